package com.dravebex.india.spl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.Robolectric;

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
}
