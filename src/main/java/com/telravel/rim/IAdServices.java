package com.telravel.rim;

/**
 * Platform-specific implementation injected through the RimGame constructor.
 */
public interface IAdServices {

	/**
	 * Loads a interstitial ad.
	 */
	public void loadInterstitialAd();

	/**
	 * Shows the interstitial ad.
	 */
	public void showInterstitialAd();

}
