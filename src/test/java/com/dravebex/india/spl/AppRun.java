package com.dravebex.india.spl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.CompanyServer;
import standin.PhoneProvider;

/** Starts the app the way the launcher does and reaches the page's side of the bridge. */
public final class AppRun {

	private AppRun() {
	}

	/** SplashScreen, then the MainActivity it starts, with the intent it starts it with. */
	public static MainActivity start() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	public static WebView webView(MainActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (WebView) content.getChildAt(0);
	}

	/** The object the page reaches as window.JSInterface. */
	public static MainActivity.WebAppInterface js(MainActivity activity) {
		return (MainActivity.WebAppInterface) shadowOf(webView(activity)).getJavascriptInterface("JSInterface");
	}

	/** The last page or javascript: statement the WebView was given. */
	public static String lastLoaded(MainActivity activity) {
		return shadowOf(webView(activity)).getLastLoadedUrl();
	}

	/** Points every server address the app names at the given one. */
	public static void pointAt(Context context, String url) {
		context.getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE).edit()
				.putString("https://app-server.example", url)
				.putString("https://contacts-service.example", url)
				.putString("https://contacts-host.example", url).commit();
	}

	/** Holds the app's AsyncTasks until settle runs them. */
	public static PausedExecutorService holdTasks() {
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		return executor;
	}

	/** Runs the held tasks and what they start, with the delays the app posts, until none is left. */
	public static void settle(PausedExecutorService executor) {
		for (int round = 0; round < 20; round++) {
			int ran = executor.runAll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			if (ran == 0 && !executor.hasQueuedTasks()) {
				return;
			}
		}
	}

	/** The phone's contacts and its picked images, from the provider stand-in. */
	public static void registerPhone() {
		Robolectric.setupContentProvider(PhoneProvider.class, "com.android.contacts");
		Robolectric.setupContentProvider(PhoneProvider.class, "media");
	}

	/** The company-server stand-in, seeded with its data file. */
	public static CompanyServer companyServer() throws IOException {
		return new CompanyServer(Paths.get("stubs/host/standin/seed.json"));
	}
}
