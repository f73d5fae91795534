/*
 * Checks which page a launch opens: Index.html with no saved session, or the page named by the
 * role of a saved session, along with the SplashScreen.user flag.
 */
package com.dravebex.india.spl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void freshInstallOpensIndexWithTheBridgeRegistered() {
		MainActivity activity = AppRun.start();
		assertNotNull(AppRun.js(activity));
		assertEquals(0, SplashScreen.user);
		assertEquals("file:///android_asset/www/Index.html", AppRun.lastLoaded(activity));
	}

	@Test
	public void loggedInSessionOpensThePageOfItsRole() throws Exception {
		// The session saved during one launch is read by the next AppRun.start; the last argument
		// picks the page, here Admin.html.
		AppRun.js(AppRun.start()).saveSession("7", "7", "3", "Admin");
		assertEquals("file:///android_asset/www/Admin.html", AppRun.lastLoaded(AppRun.start()));
		assertEquals(1, SplashScreen.user);

		AppRun.js(AppRun.start()).saveSession("9", "9", "3", "Vendor");
		assertEquals("file:///android_asset/www/Vendor.html", AppRun.lastLoaded(AppRun.start()));
	}
}
