package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in handler, noting what the game asks of it. Only a test may have billing answer that
 * both products are owned.
 */
class RecordingHandler extends DesktopRequestHandler {

	final List<String> asked = new CopyOnWriteArrayList<>();
	volatile boolean paid;

	@Override
	protected String[] ownedProducts() {
		return paid ? new String[] {"1", "1"} : super.ownedProducts();
	}

	@Override
	public int requestIabPurchase(String sku, int value, EscapeGameHauntedMansionEscapeFree.PurchaseCallback action) {
		asked.add("purchase " + value);
		return super.requestIabPurchase(sku, value, action);
	}

	@Override
	public void showAds(boolean show) {
		asked.add("ads " + show);
		super.showAds(show);
	}

	@Override
	public void showFullAd(boolean show) {
		asked.add("full ad");
		super.showFullAd(show);
	}

	@Override
	public void showVideoAd(int level) {
		asked.add("video " + level);
		super.showVideoAd(level);
	}

	@Override
	public int sendMail(int level) {
		asked.add("mail");
		return super.sendMail(level);
	}
}
