/*
 * Helpers shared by the test classes: launch runs the manifest's launcher activity through setup's
 * lifecycle steps, status feeds it a code, resetAds and lastAdShown rewrite the static ad state by
 * reflection, and logged counts the ad log lines that tests assert on.
 */
package com.AlmeVex.omZombiesStrikeBack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.millennialmedia.android.MMInterstitial;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app's activity the way the launcher does, and drives it as the native game does. */
final class Launcher {
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// Resolving the launch intent starts whichever activity the manifest marks as launcher,
		// not a fixed class.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup();
	}

	/** Hands a status code to the activity, as libgame does, and lets the main thread run. */
	static void status(int status) {
		omZombiesStrikeBack.callBackPlayerStatus(status);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The static ad state outlives an activity: each test starts from a fresh app. */
	static void resetAds() throws ReflectiveOperationException {
		InterstitialAd.fill = false;
		MMInterstitial.fill = false;
		lastAdShown(0);
	}

	static void lastAdShown(long ms) throws ReflectiveOperationException {
		Field shown = gameIAct.class.getDeclaredField("mShowAds");
		shown.setAccessible(true);
		// mShowAds is static, so null stands for the object; it holds the time of the last shown
		// ad in ms, and 0 means the gap passed long ago.
		shown.setLong(null, ms);
	}

	/** How many log lines the ad stand-in under tag wrote that start with what. */
	static long logged(String tag, String what) {
		return ShadowLog.getLogsForTag(tag).stream().filter(line -> line.msg.startsWith(what)).count();
	}
}
