/*
 * Platform services the game calls: in-app billing purchase and inventory requests answered
 * through a PurchaseCallback, banner, full-screen and video ads, and mail.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

public interface IActivityRequestHandler {
    int requestIabPurchase(String sku,int value,EscapeGameHauntedMansionEscapeFree.PurchaseCallback action);
    int requestIabInventory(String sku,int value,EscapeGameHauntedMansionEscapeFree.PurchaseCallback action);
    void showAds(boolean show);
    void showFullAd(boolean show);
    Boolean fullAdSisplay();
    void showVideoAd(int level);
    int sendMail(int level);
}
