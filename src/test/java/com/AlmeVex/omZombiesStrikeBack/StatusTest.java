/*
 * Checks what each status code from the native game makes the launched activity do: quit, share
 * the store link, vibrate, switch ads off or on, or nothing. Each test starts a fresh app with the
 * ad state reset and reads the outcome from the Robolectric shadows and the activity's ad fields.
 */
package com.AlmeVex.omZombiesStrikeBack;

import static com.AlmeVex.omZombiesStrikeBack.Launcher.logged;
import static com.AlmeVex.omZombiesStrikeBack.Launcher.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The status codes that the native game sends to callBackPlayerStatus. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
	private gameIAct activity;

	@Before
	public void launch() throws Exception {
		Launcher.resetAds();
		activity = (gameIAct) Launcher.launch().get();
	}

	@Test
	public void oneQuits() {
		status(1);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tenSharesTheStoreLink() {
		status(10);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getTitle(), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains(activity.getString(R.string.app_name)));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.AlmeVex.omZombiesStrikeBack"));
	}

	@Test
	public void aboveTenThousandVibratesForTheRest() {
		// Codes above 10000 vibrate for the code minus 10000 ms, so 10250 gives 250.
		status(10250);
		assertEquals(250, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void unknownStatusesChangeNothing() {
		long requests = logged("AdMob", "loadAd");
		// 10000 itself is not above the threshold, so it must not vibrate.
		for (int unknown : new int[] {0, 12, 10000}) {
			status(unknown);
		}
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		// 1 is the value after launch, so ads start on and unknown codes leave them on.
		assertEquals(1, activity.mShowInterstitialAd);
		assertEquals(requests, logged("AdMob", "loadAd"));
	}

	@Test
	public void adsOffKeepTheLoadedAdAndAdsOnShowIt() throws Exception {
		InterstitialAd.fill = true;
		int shown = 0;
		for (int on : new int[] {2, 3, 7, 8, 9, 4, 5}) {
			// Even codes go off with 6 and load under 11, odd codes the other way round, so both
			// off codes are checked before and during a load.
			status(on % 2 == 0 ? 6 : 11);
			assertEquals(0, activity.mShowInterstitialAd);
			// Resetting the last ad time each round keeps the three-minute gap from blocking the
			// show.
			Launcher.lastAdShown(0);
			activity.createAdmobInterstitialAdAndSendRequest();
			status(on % 2 == 0 ? 11 : 6);
			assertEquals("loaded, waiting", 1, activity.mAdsCurrentlyStatus);
			assertEquals(shown, logged("AdMob", "show"));
			status(on);
			assertEquals(1, activity.mShowInterstitialAd);
			assertEquals("status " + on, ++shown, logged("AdMob", "show"));
		}
	}

	@Test
	public void adsOnRequestANewAdAboutOneTimeInTen() {
		InterstitialAd.fill = true;
		for (int on : new int[] {2, 4}) {
			long before = logged("AdMob", "loadAd");
			for (int i = 0; i < 500; i++) {
				status(on);
			}
			long requests = logged("AdMob", "loadAd") - before;
			// About 50 requests are expected from 500 codes; the bounds of 21 to 89 leave room for
			// chance.
			assertTrue("status " + on + ": " + requests + " requests", requests > 20 && requests < 90);
		}
	}
}
