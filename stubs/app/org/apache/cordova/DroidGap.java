/*
 * Stand-in for Cordova 2.x's org.apache.cordova.DroidGap, which no served Cordova release still has.
 * It is not Cordova: an Activity with only the members MainActivity uses. init() creates the WebView
 * appView and shows it, loadUrl loads a page into it, sendJavascript runs a statement in that page.
 */
package org.apache.cordova;

import android.app.Activity;
import android.webkit.WebView;

public class DroidGap extends Activity {

	protected WebView appView;

	public void init() {
		appView = new WebView(this);
		setContentView(appView);
	}

	public void loadUrl(String url) {
		appView.loadUrl(url);
	}

	/** Runs the statement in the loaded page, on the UI thread whichever thread asks. */
	public void sendJavascript(final String statement) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				appView.loadUrl("javascript:" + statement);
			}
		});
	}

	public Object onMessage(String id, Object data) {
		return null;
	}
}
