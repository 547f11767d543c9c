/*
 * Drives gameIAct's interstitial flow in the launched app, with AdMob loads failing unless
 * InterstitialAd.fill is set and Millennial Media fetches failing unless MMInterstitial.fill is
 * set, each answered on the main looper. Each test counts AdMob and MMedia log lines and reads the
 * activity's ad fields to check the retry limit, the fallback to Millennial Media, the
 * three-minute gap between shown ads and what pausing and resuming do. The fill flags and the time
 * of the last ad are static, so reset runs before every test.
 */
package com.AlmeVex.omZombiesStrikeBack;

import static com.AlmeVex.omZombiesStrikeBack.Launcher.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.millennialmedia.android.MMInterstitial;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The interstitial ad cycle of gameIAct, as the ad SDKs call back. */
@RunWith(RobolectricTestRunner.class)
public class AdCycleTest {
	/**
	 * 180000 ms; the gap test sets the last ad one second further back than this.
	 */
	private static final long THREE_MINUTES = 3 * 60 * 1000;

	@Before
	public void reset() throws Exception {
		Launcher.resetAds();
	}

	@Test
	public void fourFailedLoadsInARowTurnToMillennialMedia() throws Exception {
		// With both fills off, every load fails: the activity is expected to try AdMob four times,
		// then fetch once from Millennial Media, which also fails, so nothing is displayed.
		gameIAct activity = (gameIAct) Launcher.launch().get();
		assertEquals(4, logged("AdMob", "loadAd"));
		assertEquals(4, activity.mAdsRequest);
		assertEquals(1, logged("MMedia", "fetch"));
		assertEquals(0, logged("MMedia", "display"));
	}

	@Test
	public void aLoadedAdShowsAtMostOnceInThreeMinutes() throws Exception {
		InterstitialAd.fill = true;
		gameIAct activity = (gameIAct) Launcher.launch().get();
		assertEquals(1, logged("AdMob", "show"));
		assertEquals(0, activity.mAdsRequest);

		activity.createAdmobInterstitialAdAndSendRequest();
		// The load result is posted to the main looper, so it arrives only once the looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("loaded, waiting", 1, activity.mAdsCurrentlyStatus);
		assertEquals(1, logged("AdMob", "show"));

		// The last ad is now 181000 ms back, past the three-minute gap, so turning ads on shows
		// the waiting one.
		Launcher.lastAdShown(System.currentTimeMillis() - THREE_MINUTES - 1000);
		activity.setShowInterstitialAd(true);
		assertEquals(2, logged("AdMob", "show"));
	}

	@Test
	public void aMillennialMediaAdShowsAtOnceAndCountsForTheGap() throws Exception {
		MMInterstitial.fill = true;
		gameIAct activity = (gameIAct) Launcher.launch().get();
		assertEquals(1, logged("MMedia", "display"));

		InterstitialAd.fill = true;
		// The Millennial Media ad displayed at launch started the gap, so this AdMob ad loads but
		// is not shown.
		activity.createAdmobInterstitialAdAndSendRequest();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("loaded, waiting", 1, activity.mAdsCurrentlyStatus);
		assertEquals(0, logged("AdMob", "show"));
	}

	@Test
	public void aFetchedMillennialMediaAdWaitsForAdsOnAndTheGap() throws Exception {
		gameIAct activity = (gameIAct) Launcher.launch().get();
		MMInterstitial.fill = true;
		// Status 6 turns ads off, so the fetched ad must stay hidden; status 3 turns them back on
		// below.
		Launcher.status(6);
		activity.requestMMAds();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ads off", 0, logged("MMedia", "display"));

		Launcher.lastAdShown(System.currentTimeMillis());
		Launcher.status(3);
		activity.requestMMAds();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("an ad shown just now", 0, logged("MMedia", "display"));
	}

	@Test
	public void aRecreatedActivityGetsItsOwnAd() throws Exception {
		ActivityController<? extends Activity> controller = Launcher.launch();
		// The ad object is in a private field, so it is read by reflection before and after
		// recreate.
		Field ad = gameIAct.class.getDeclaredField("interstitialAd");
		ad.setAccessible(true);
		Object first = ad.get(controller.get());
		controller.recreate();
		assertNotSame(first, ad.get(controller.get()));
	}

	@Test
	public void backInTheGameShowsTheLoadedAd() throws Exception {
		InterstitialAd.fill = true;
		ActivityController<? extends Activity> controller = Launcher.launch();
		gameIAct activity = (gameIAct) controller.get();
		activity.createAdmobInterstitialAdAndSendRequest();
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause();
		// 0 puts the last ad at the epoch, so the gap has passed by the time the game resumes.
		Launcher.lastAdShown(0);
		controller.resume();
		assertEquals(2, logged("AdMob", "show"));
	}

	@Test
	public void backInTheGameWithNoAdRequestsOneAfterTenMinutes() throws Exception {
		ActivityController<? extends Activity> controller = Launcher.launch();
		gameIAct activity = (gameIAct) controller.get();
		controller.pause().resume();
		assertEquals(4, logged("AdMob", "loadAd"));

		controller.pause();
		// A pause of 601000 ms, just over ten minutes; the quick pause and resume above requested
		// nothing.
		activity.mPauseMs = System.currentTimeMillis() - 10 * 60 * 1000 - 1000;
		controller.resume();
		assertEquals(5, logged("AdMob", "loadAd"));
	}
}
