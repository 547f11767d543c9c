// Stand-in for the Millennial Media SDK's interstitial ad: there is no ad network here, so a
// fetch fails, answered later on the main thread. Only a test may set fill, and then a fetch
// succeeds.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MMInterstitial implements MMAd {
	public static boolean fill = false;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String apid;
	private RequestListener listener;

	public MMInterstitial(Context context) {}

	public void setMMRequest(MMRequest request) {}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public void fetch() {
		Log.i("MMedia", "fetch " + apid);
		final RequestListener to = listener;
		if (fill) {
			mainHandler.post(() -> to.requestCompleted(this));
		} else {
			mainHandler.post(() -> to.requestFailed(this, new MMException("no ad network")));
		}
	}

	/**
	 * Only logs, unlike the SDK, which shows the fetched ad full screen.
	 */
	public void display() {
		Log.i("MMedia", "display " + apid);
	}
}
