package com.AlmeVex.omZombiesStrikeBack;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class gameIAct extends Cocos2dxActivity {
	// Admob
	private InterstitialAd interstitialAd;
	// Admob ID
	private String myAdmobInterstitialid = "ca-app-pub-0000000000000000/0000000000";
	// myadmob flag
	public int mShowInterstitialAd = 1;
	// Ads status
	private Object adsLockObj = new Object();
	/**
	 * Only ADS_STATUS_onAdLoaded lets an ad show. The listener callbacks move the value forward,
	 * and callShowAdsIAction moves it to ADS_STATUS_onAdStartShowing.
	 */
	protected int mAdsCurrentlyStatus = ADS_STATUS_INIT;
	private static final int ADS_STATUS_INIT = -1;
	private static final int ADS_STATUS_onAdFailedToLoad = 0;
	private static final int ADS_STATUS_onAdLoaded = 1;
	private static final int ADS_STATUS_onAdStartShowing = 2;
	private static final int ADS_STATUS_onAdOpened = 10;
	private static final int ADS_STATUS_onAdClosed = 20;
	private static final int ADS_STATUS_onAdLeftApplication = 30;
	// Ads controler
	private static long mShowAds = 0;
	// delay controler
	protected long mPauseMs = 0;
	protected long mTmpMs = 0;
	/**
	 * Counts Admob requests since the last successful load. onAdLoaded resets it to 0.
	 */
	protected long mAdsRequest = 0;
	// mm interstitial
	MMInterstitial mmMyInterstitial;
	String mmMyApid = "YOUR_MM_APID";


	/**
	 * MM Ads Init
	 */
	protected void initMMInterstitial() {
		// Replaces any earlier instance, which drops its listener. initMM therefore calls
		// initMMAdListener right after this.
		mmMyInterstitial = new MMInterstitial(this);
		MMRequest request = new MMRequest();
		request.setIncome("65000");
		mmMyInterstitial.setMMRequest(request);
		mmMyInterstitial.setApid(mmMyApid);
	}

	protected void initMMAdListener() {
		if(mmMyInterstitial == null) {
			initMMInterstitial();
		}
		mmMyInterstitial.setListener(new RequestListener.RequestListenerImpl() {
			public void requestCompleted(MMAd mmAd) {
				// A fetched MM ad is displayed only while ads are on and outside the 3-minute gap.
				// Stamping mShowAds makes the gap cover MM ads too.
				if(mShowInterstitialAd == 1 && System.currentTimeMillis() - mShowAds > 3 * 60 * 1000) {
					mmMyInterstitial.display();
					mShowAds = System.currentTimeMillis();
				}
			}
			
			@Override
			public void MMAdOverlayLaunched(MMAd mmAd) {}
			@Override
			public void MMAdOverlayClosed(MMAd mmAd) {}
			@Override
			public void MMAdRequestIsCaching(MMAd mmAd) {}
			@Override
			public void onSingleTap(MMAd mmAd) {}
			@Override
			public void requestFailed(MMAd mmAd, MMException exception) {}
		});
		
	}

	protected void requestMMAds() {
		if(mmMyInterstitial == null) {
			initMMInterstitial();
			initMMAdListener();
		}
		mmMyInterstitial.fetch();
	}
	
	/**
	 * MM Init
	 */
	protected void initMM() {
		initMMInterstitial();
		initMMAdListener();
	}


	/**
	 * Admob Interstitial Ad Init
	 */
	protected void addAdmobInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(myAdmobInterstitialid);
	}

	/**
	 * Admob Create Ads and add AdListener
	 */
	protected void createAdmobInterstitialAdAndSendRequest() {
		if (interstitialAd == null) {
			addAdmobInterstitialAd();
		}
		// Each request gets a new listener, and its constructor resets the status to
		// ADS_STATUS_INIT. A request still in flight is therefore never treated as loaded.
		interstitialAd.setAdListener(new gameAdmobIAdLister(this));
		mAdsRequest++;
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Admob Show Ads (check Status)
	 */
	private void callShowAdsIAction() {
		synchronized(adsLockObj) {
			if(mAdsCurrentlyStatus == ADS_STATUS_onAdLoaded && interstitialAd != null && mShowInterstitialAd == 1) {
				// The gap is 180000 ms. mShowAds starts at 0, so the first loaded ad always passes
				// this check.
				if(System.currentTimeMillis() - mShowAds > 3 * 60 * 1000) {// at most one ad every 3 min.
					interstitialAd.show();
					// Leaving the loaded state stops a later call from showing the same ad twice.
					mAdsCurrentlyStatus = ADS_STATUS_onAdStartShowing;// change status
				}
			}
		}
	}

	/**
	 * Turns showing interstitial ads on or off, then tries to show a loaded one.
	 * @param mOn true to allow showing ads
	 */
	protected void setShowInterstitialAd(Boolean mOn) {
		if (mOn) mShowInterstitialAd = 1;
		else mShowInterstitialAd = 0;
		// Turning ads on shows an already loaded ad at once. Turning them off keeps the ad loaded
		// for later.
		callShowAdsIAction();
	}


	/**
	 * Requests an Admob interstitial ad with a 1 in 10 chance.
	 */
	private void randomStartSmartWallAdAdmob() {
		int randomAD = (int)(Math.random()*20); // random Ads
		if(randomAD < 2) {
			createAdmobInterstitialAdAndSendRequest();
		}
	}

	/**
	 * Randomly requests an interstitial ad.
	 */
	protected void randomStartSmartWallAd() {
		randomStartSmartWallAdAdmob();
	}

	/**
	 * Admob Init Call
	 */
	protected void initInterstitialAds() {
		createAdmobInterstitialAdAndSendRequest();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mPauseMs = System.currentTimeMillis();
	}

	@Override
	protected void onPause() {
		super.onPause();

		mPauseMs = System.currentTimeMillis();

	}

	@Override
	protected void onResume() {
		mTmpMs = System.currentTimeMillis();
		if(mAdsCurrentlyStatus == ADS_STATUS_onAdLoaded && interstitialAd != null) {
			callShowAdsIAction();
			mPauseMs = mTmpMs;
		}
		else {
			// 600000 ms away without a loaded ad triggers a new request.
			if(mTmpMs - mPauseMs > 10 * 60 * 1000) {
				createAdmobInterstitialAdAndSendRequest();
			}
			mPauseMs = mTmpMs;
		}
		super.onResume();
	}



	// Admob Listener
	protected class gameAdmobIAdLister extends AdListener {
		private Context mContext;
		public gameAdmobIAdLister(Context context) {
			this.mContext = context;
			mAdsCurrentlyStatus = ADS_STATUS_INIT;
		}

		@Override
		public void onAdLoaded() {
			mAdsCurrentlyStatus = ADS_STATUS_onAdLoaded;
			mAdsRequest = 0;
			callShowAdsIAction();

		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			mAdsCurrentlyStatus = ADS_STATUS_onAdFailedToLoad;
			// retry Admob a few times, then fall back to MM
			switch(errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
			case AdRequest.ERROR_CODE_NO_FILL:
			default:
				// The first request sets the count to 1, and failures at 1, 2 and 3 retry. After
				// four failed Admob loads in a row, MM is used instead.
				if(mAdsRequest <= 3) {
					createAdmobInterstitialAdAndSendRequest();
				}
				else {
					requestMMAds();
				}
				break;
			}
		}

		@Override
		public void onAdOpened() {
			mAdsCurrentlyStatus = ADS_STATUS_onAdOpened;
			mShowAds = System.currentTimeMillis();
		}

		@Override
		public void onAdClosed() {
			mAdsCurrentlyStatus = ADS_STATUS_onAdClosed;
		}

		@Override
		public void onAdLeftApplication() {
			mAdsCurrentlyStatus = ADS_STATUS_onAdLeftApplication;
		}
	}

}
