// Stand-in for the AdMob SDK's interstitial ad: there is no ad network here, so a load fails
// with a network error, answered later on the main thread as the SDK does. Only a test may set
// fill, and then a load succeeds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	public static boolean fill = false;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "loadAd " + adUnitId);
		final AdListener to = listener;
		if (fill) {
			mainHandler.post(to::onAdLoaded);
		} else {
			mainHandler.post(() -> to.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR));
		}
	}

	/**
	 * Unlike the SDK, this shows nothing: it only logs and reports onAdOpened, and never
	 * onAdClosed.
	 */
	public void show() {
		Log.i("AdMob", "show " + adUnitId);
		mainHandler.post(listener::onAdOpened);
	}
}
