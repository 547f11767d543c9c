/*
 * Connects the native game library to the activity: native code calls callBackPlayerStatus with a
 * status code, which becomes a message for the handler. The handler then turns interstitial ads on
 * or off, may request a random one, closes the activity, opens a share chooser or vibrates.
 * onCreate prepares the vibrator, both ad networks and the handler, so status calls rely on it
 * having run.
 */
package com.AlmeVex.omZombiesStrikeBack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;

public class omZombiesStrikeBack extends gameIAct {
	private Vibrator vibrator;
	private static Handler handler;

	private static final int HANDLER_NULL = -1;
	private static final int HANDLER_NO_ADS = 0;
	private static final int HANDLER_SHOW_BANNER = 1;
	private static final int HANDLER_SHOW_INTERSTITIAL = 2;
	private static final int HANDLER_SHOW_BANNER_INTERSTITIAL = 3;
	private static final int HANDLER_SHOW_BANNER_RANDOM_INTERSTITIAL = 131;
	private static final int HANDLER_FINISH = 200;
	private static final int HANDLER_SHARE = 1000;

	private void createHandle() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what) {
				case HANDLER_SHOW_BANNER:
					setShowInterstitialAd(false);
					break;
				case HANDLER_SHOW_BANNER_INTERSTITIAL:// show ADS
					setShowInterstitialAd(true);
					break;
				case HANDLER_SHOW_INTERSTITIAL:
					setShowInterstitialAd(true);
					randomStartSmartWallAd();
					break;
				case HANDLER_NO_ADS:
					setShowInterstitialAd(false);
					break;
				case HANDLER_FINISH:
					finish();
					break;
				case HANDLER_SHOW_BANNER_RANDOM_INTERSTITIAL:
					setShowInterstitialAd(true);
					randomStartSmartWallAd();
					break;
				case HANDLER_SHARE:
					shareOther();
					break;
				default:
					break;
				}
				// values above 10000 carry a vibration length in ms
				if(msg.what > 10000) {
					// Subtracting the offset recovers the length, so status 10500 gives a 500 ms
					// vibration; no switch case matches such values.
					myVibrate(msg.what - 10000);
				}
			}
		};
	}

	static {
		System.loadLibrary("game");
	}

	private void myVibrate(int ms) {
		vibrator.vibrate(ms);
	}

	// maps a status code from native code to a handler message
	static void callBackPlayerStatus(int status) {
		// Statuses 2, 3, 7, 8 and 9 allow ads and may request one, 4 and 5 do the same through
		// another message, 6 and 11 turn ads off, 1 finishes and 10 shares. Other values up to
		// 10000 become HANDLER_NULL, which the handler ignores.
		Message msg = new Message();
		if (status == 2) {
			msg.what = HANDLER_SHOW_BANNER_RANDOM_INTERSTITIAL;
		} else if (status == 3 || status == 9 || status == 8 ||status == 7) {
			msg.what = HANDLER_SHOW_BANNER_RANDOM_INTERSTITIAL;
		} else if (status == 4 || status == 5) {

			msg.what = HANDLER_SHOW_INTERSTITIAL;

		} else if (status == 6 || status == 11) {
			msg.what = HANDLER_NO_ADS;
		} else if (status == 1) {

			msg.what = HANDLER_FINISH;


		} else if (status == 10) {
			msg.what = HANDLER_SHARE;
		} else if(status > 10000) {
			msg.what = status;
		} else {
			msg.what = HANDLER_NULL;
		}
		// Posting the message means the ad and activity calls run on the handler's thread, not on
		// the native caller's thread.
		handler.sendMessage(msg);
	}

	private void shareOther() {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "One of my favorite Android App:" + getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, "This is one of my favorite app download recently, I highly recommend it to you." + "https://play.google.com/store/apps/details?id=" + getPackageName());
		startActivity(Intent.createChooser(intent, getTitle()));
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		initMM();
		initInterstitialAds();
		// The handler is created last, so status calls work only after onCreate has finished.
		createHandle();
	}
}
