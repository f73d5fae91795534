package com.dravebex.india.spl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravebex.database.DatabaseHelper;

/**
 * Launcher: counts the logged-in sessions (the first database call copies the database asset) and
 * opens MainActivity with that count as UID.
 */
public class SplashScreen extends Activity {
	public static int user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = new DatabaseHelper(this).getDbUsers();
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("UID", user);
		startActivity(intent);
		finish();
	}
}
