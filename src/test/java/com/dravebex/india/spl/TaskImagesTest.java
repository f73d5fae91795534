/*
 * Exercises openImage end to end: a test clicks Gallery or Camera in the chooser dialog, registers
 * the picked file with the content resolver, and returns the result to the activity. Offline picks
 * must copy the image into the SPL folder, list it for the task and tell the page offlineUploaded
 * with the task ID. Online picks pass the file path to the page's uploaded function and store
 * nothing. launch creates the SPL folder and a three-byte photo before each test.
 */
package com.dravebex.india.spl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.JsonArray;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A page picks a task image from the gallery or the camera; offline it is kept in the SPL folder. */
@RunWith(RobolectricTestRunner.class)
public class TaskImagesTest {

	private MainActivity activity;
	private MainActivity.WebAppInterface js;
	private File picked;

	@Before
	public void launch() throws Exception {
		AppRun.registerPhone();
		activity = AppRun.start();
		js = AppRun.js(activity);
		// the folder the image download makes after a session starts
		assertTrue(ServerSyncTest.splFolder().mkdirs());
		picked = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg");
		picked.getParentFile().mkdirs();
		Files.write(picked.toPath(), new byte[] { 7, 8, 9 });
	}

	/** The page asks, the user chooses Gallery (0) or Camera (1), and the picker hands back the image. */
	private Intent pick(String type, String taskId, int choice) {
		js.openImage(type, taskId);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
		ContentValues image = new ContentValues();
		// The inserted row's DATA column holds the picked file's absolute path.
		image.put(MediaStore.Images.Media.DATA, picked.getAbsolutePath());
		Uri uri = activity.getContentResolver().insert(Uri.parse("content://media/external/images/media"), image);
		// The started intent is returned so a test can check which picker its choice opened.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// The result carries the inserted row's Uri as its data, as a picker's result would.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
		return request.intent;
	}

	@Test
	public void galleryImageIsKeptOfflineListedCountedAndDeleted() throws Exception {
		assertEquals(Intent.ACTION_GET_CONTENT, pick("Offline", "5", 0).getAction());
		assertEquals("javascript:offlineUploaded('5');", AppRun.lastLoaded(activity));
		JsonArray images = LocalDatabaseTest.data(js.getTaskImages("5"));
		assertEquals(1, images.size());
		String kept = images.get(0).getAsJsonObject().get("Image").getAsString();
		// The copy lies in the SPL folder and holds the picked file's three bytes.
		assertTrue(kept.startsWith(ServerSyncTest.splFolder().getPath() + "/"));
		assertEquals(3, Files.size(Paths.get(kept)));
		// The image row gets ID 1, the first in a fresh database.
		assertEquals(kept, js.getIndividualImageTask("1"));
		assertEquals(1, LocalDatabaseTest.obj(js.getImageNotesCount("5")).get("ImageCount").getAsInt());

		// Deleting image 1 empties the task's list and brings its image count to zero.
		js.deleteTaskImage("1");
		assertEquals(0, LocalDatabaseTest.data(js.getTaskImages("5")).size());
		assertEquals(0, LocalDatabaseTest.obj(js.getImageNotesCount("5")).get("ImageCount").getAsInt());
	}

	@Test
	public void cameraImageIsKeptOffline() {
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick("Offline", "6", 1).getAction());
		assertEquals("javascript:offlineUploaded('6');", AppRun.lastLoaded(activity));
		assertEquals(1, LocalDatabaseTest.data(js.getTaskImages("6")).size());
	}

	@Test
	public void cameraThumbnailWithoutAUriIsKeptOffline() throws Exception {
		// This time the camera result has no Uri, only an 8x8 bitmap in the data extra, and the
		// app must still write a non-empty file for task 6.
		js.openImage("Offline", "6");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		assertEquals("javascript:offlineUploaded('6');", AppRun.lastLoaded(activity));
		JsonArray images = LocalDatabaseTest.data(js.getTaskImages("6"));
		assertEquals(1, images.size());
		assertTrue(Files.size(Paths.get(images.get(0).getAsJsonObject().get("Image").getAsString())) > 0);
	}

	@Test
	public void onlineImageGoesBackToThePage() {
		pick("Online", "5", 0);
		// Online, the page gets the picked path as a JSON-quoted string, and task 5 gets no local
		// image row.
		assertEquals("javascript:uploaded(" + JSONObject.quote(picked.getAbsolutePath()) + ");",
				AppRun.lastLoaded(activity));
		assertEquals(0, LocalDatabaseTest.data(js.getTaskImages("5")).size());
	}

	@Test
	public void unwritableStorageKeepsNothing() {
		// External storage pointed at a path that does not exist, so the offline copy cannot be
		// written: the app shows a toast and stores no row.
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/nonexistent-sdcard"));
		pick("Offline", "5", 0);
		assertEquals("SDCARD Not writable.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, LocalDatabaseTest.data(js.getTaskImages("5")).size());
	}
}
