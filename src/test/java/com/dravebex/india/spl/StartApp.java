/*
 * Starts the app from its launcher against a local CompanyServer and prints the server's url and
 * the page MainActivity loaded, asserting nothing; the server url is set on the application before
 * the activity starts, and the server stops in finally.
 */
package com.dravebex.india.spl;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CompanyServer;

/** The README's start: the app from its launcher, on Robolectric, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		CompanyServer server = AppRun.companyServer();
		try {
			AppRun.pointAt(RuntimeEnvironment.getApplication(), server.url());
			AppRun.registerPhone();
			MainActivity activity = AppRun.start();
			System.out.println("Company server stand-in at " + server.url());
			System.out.println("MainActivity loaded " + AppRun.lastLoaded(activity));
		} finally {
			server.stop();
		}
	}
}
