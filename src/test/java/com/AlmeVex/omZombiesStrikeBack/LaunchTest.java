/*
 * Checks that the app's launcher entry starts omZombiesStrikeBack and that starting it sends at
 * least one AdMob load request.
 */
package com.AlmeVex.omZombiesStrikeBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherStartsTheGameWithAnAdRequest() throws Exception {
		Launcher.resetAds();
		assertEquals(omZombiesStrikeBack.class, Launcher.launch().get().getClass());
		assertTrue(Launcher.logged("AdMob", "loadAd") > 0);
	}
}
