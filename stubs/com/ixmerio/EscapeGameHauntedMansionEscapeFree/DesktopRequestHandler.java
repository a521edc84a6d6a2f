package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the phone's platform services, which are not rebuilt here: in-app billing, banner,
 * full-screen and video ads, and mail. Billing always answers that nothing is owned; ads and mail
 * only print what was asked.
 */
public class DesktopRequestHandler implements IActivityRequestHandler {

	public int requestIabPurchase(String sku, int value, EscapeGameHauntedMansionEscapeFree.PurchaseCallback action) {
		System.out.println("requestIabPurchase " + value);
		answer(action);
		return 0;
	}

	public int requestIabInventory(String sku, int value, EscapeGameHauntedMansionEscapeFree.PurchaseCallback action) {
		System.out.println("requestIabInventory " + value);
		answer(action);
		return 0;
	}

	/**
	 * One entry for each product, "1" when it is owned: here none is.
	 */
	protected String[] ownedProducts() {
		return new String[] {"0", "0"};
	}

	// Billing answers later, on the render thread, as the phone's billing does.
	private void answer(final EscapeGameHauntedMansionEscapeFree.PurchaseCallback action) {
		final String[] owned = ownedProducts();
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				action.setPurchaseResult(owned);
			}
		});
	}

	public void showAds(boolean show) {
		System.out.println("showAds " + show);
	}

	public void showFullAd(boolean show) {
		System.out.println("showFullAd " + show);
	}

	public Boolean fullAdSisplay() {
		return false;
	}

	public void showVideoAd(int level) {
		System.out.println("showVideoAd " + level);
	}

	public int sendMail(int level) {
		System.out.println("sendMail " + level);
		return 0;
	}
}
