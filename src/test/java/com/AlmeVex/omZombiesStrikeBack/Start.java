/*
 * Prints, for each status code, any started activity, any vibration, whether the activity is
 * finishing and its three ad fields, asserting nothing.
 */
package com.AlmeVex.omZombiesStrikeBack;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Starts the app as the launcher does and hands it the status codes in -Dstatus, as the native
 * game would, printing what the activity does with each:
 * mvn test -Dtest=Start -Dstatus=10,10250,6,1
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Sends Log output, including the AdMob and MMedia lines, to the console.
		ShadowLog.stream = System.out;
		gameIAct activity = (gameIAct) Launcher.launch().get();
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		// Defaults to 10,10250,6,1; codes are trimmed, and one that is not an integer makes
		// parseInt throw, ending the run.
		for (String status : System.getProperty("status", "10,10250,6,1").split(",")) {
			Launcher.status(Integer.parseInt(status.trim()));
			System.out.println("== status " + status.trim());
			// Takes the started intent off the queue, so each one prints once.
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null) {
				System.out.println("started " + describe(started));
			}
			if (vibrator.isVibrating()) {
				System.out.println("vibrating " + vibrator.getMilliseconds() + " ms");
			}
			System.out.println("finishing " + activity.isFinishing());
			System.out.println("mShowInterstitialAd " + activity.mShowInterstitialAd + ", mAdsCurrentlyStatus "
					+ activity.mAdsCurrentlyStatus + ", mAdsRequest " + activity.mAdsRequest);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}

	private static String describe(Intent intent) {
		// A chooser carries its target intent as an extra, so describe recurses and indents each
		// nested level by two more spaces; a missing type prints as null.
		StringBuilder text = new StringBuilder(intent.getAction() + " " + intent.getType());
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				text.append("\n  ").append(key).append(" = ")
						.append(value instanceof Intent ? describe((Intent) value).replace("\n", "\n  ") : value);
			}
		}
		return text.toString();
	}
}
