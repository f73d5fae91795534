/*
 * Drives MainActivity's WebAppInterface against a local CompanyServer and checks both sides after
 * each call: the server's rows for company 1 and what the local tables return afterwards. launch
 * gives each test a fresh server and activity and points the activity at the server's url.
 * Background work goes to tasks, a Robolectric PausedExecutorService, which runs nothing until the
 * test asks, so each call that reaches the server is followed by AppRun.settle before anything is
 * asserted. The failure tests stop the server first, then check the toast and that local rows
 * survive.
 */
package com.dravebex.india.spl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dravebex.database.DatabaseHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowToast;

import standin.CompanyServer;

/** The bridge calls that reach the company's server, against the stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

	private CompanyServer server;
	private PausedExecutorService tasks;
	private MainActivity activity;
	private MainActivity.WebAppInterface js;

	@Before
	public void launch() throws Exception {
		// The server has to exist first, because its url is what the activity is pointed at two
		// lines down.
		server = AppRun.companyServer();
		activity = AppRun.start();
		AppRun.pointAt(activity, server.url());
		tasks = AppRun.holdTasks();
		js = AppRun.js(activity);
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Where downloaded and picked task images are kept; TaskImagesTest reuses this path, so
	 * changing it changes both tests.
	 */
	static File splFolder() {
		return new File(Environment.getExternalStorageDirectory(), "SPL/SPL-SubFolder");
	}

	/**
	 * Saves a session for the user and login type and asks for it back, then settles the held
	 * tasks, so any download getSession starts has finished before the caller asserts; the third
	 * session value is always "1".
	 */
	private void download(String userID, String loginUser, String loginType) throws Exception {
		js.saveSession(userID, loginUser, "1", loginType);
		js.getSession(loginType);
		AppRun.settle(tasks);
	}

	/**
	 * Linear search that returns the first row whose field, read as a string, equals value. Rows
	 * without the field are skipped, and null comes back when nothing matches, so a caller that
	 * chains .get fails with a NullPointerException rather than a clear assertion.
	 */
	static JsonObject find(JsonArray rows, String field, String value) {
		for (int i = 0; i < rows.size(); i++) {
			JsonObject row = rows.get(i).getAsJsonObject();
			if (row.has(field) && value.equals(row.get(field).getAsString())) {
				return row;
			}
		}
		return null;
	}

	@Test
	public void adminDownloadReplacesTheLocalTablesAndFetchesImages() throws Exception {
		// A company row entered before the download; the single-row assertion below shows the
		// download replaced the table rather than appending to it.
		js.trailForm("Old", "Row", "Gone Co", "", "", "", "", "", "", "", "old@example.com");
		download("1", "1", "Admin");
		// Login succeeding offline shows the downloaded user rows were stored.
		assertEquals("1", js.checkLogin("ann@leebuild.example", "admin-pass"));
		JsonArray companies = LocalDatabaseTest.data(js.showPeopleAdmin());
		assertEquals(1, companies.size());
		assertEquals("ann@leebuild.example", companies.get(0).getAsJsonObject().get("Email").getAsString());
		JsonObject project = LocalDatabaseTest.data(js.getAllProject("1")).get(0).getAsJsonObject();
		assertEquals("Roof", project.get("Title").getAsString());
		// A project's managers arrive as one tab-separated string.
		assertEquals("Pat\tKim", project.get("PMs").getAsString());
		assertEquals("Fix shingles", LocalDatabaseTest.obj(js.getTask("1")).get("Title").getAsString());
		assertEquals("Ann", LocalDatabaseTest.obj(js.showProfile("1")).get("FirstName").getAsString());
		// The file in splFolder shows the download also fetched task images.
		assertTrue(new File(splFolder(), "roof-1.jpg").exists());
	}

	@Test
	public void vendorDownloadStoresItsCompanyAndFetchesImages() throws Exception {
		// User 3 as a vendor: the vendor download lists the contracting company, which
		// getAllProjectVendors reads, while showProfileVendor reads the vendor's own company.
		download("1", "3", "Vendor");
		assertEquals("3", js.checkLogin("val@ngpaint.example", "vendor-pass"));
		assertEquals("Lee Build",
				LocalDatabaseTest.data(js.getAllProjectVendors()).get(0).getAsJsonObject().get("CompanyName").getAsString());
		assertEquals("Ng Paint", LocalDatabaseTest.obj(js.showProfileVendor("val@ngpaint.example")).get("CompanyName")
				.getAsString());
		assertTrue(new File(splFolder(), "roof-1.jpg").exists());
	}

	@Test
	public void adminSyncSendsOfflineWorkAndDownloadsItBack() throws Exception {
		download("1", "1", "Admin");
		// The new project takes local ID 2, after downloaded project 1, and the location, task and
		// note inserted below refer to it by that ID.
		js.insertProject("1", "Porch", "9 Elm St", "12/05/2026", "1", "1");
		js.insertLocations("2", "Steps");
		js.insertTask("2", "2", "Sand rails", "24/12/2026 05:00 PM");
		js.insertNote("2", "Use fine grit");
		// These three edit rows that came from the download, so the server must change its
		// existing rows, not add new ones.
		js.markAsComplete("1");
		js.updateLocation("1", "Loft");
		js.deleteVendor("1");
		// The sync both sends and, as the local checks further down show, downloads again, so
		// settle must run before either side is read.
		js.syncOfflineData();
		AppRun.settle(tasks);

		assertEquals("Steps", find(server.rows(1, "ProjectLocations"), "ProjectID", "2").get("LocationName")
				.getAsString());
		assertEquals("Sand rails", find(server.rows(1, "Tasks"), "LocationID", "2").get("Title").getAsString());
		assertEquals("Use fine grit", find(server.rows(1, "TaskNotes"), "TaskID", "2").get("Note").getAsString());
		assertTrue(find(server.rows(1, "Tasks"), "ID", "1").get("Completed").getAsBoolean());
		assertEquals("Loft", find(server.rows(1, "ProjectLocations"), "ID", "1").get("LocationName").getAsString());
		// The vendor deleted offline is gone from the server's list.
		assertEquals(0, server.rows(1, "Vendors").size());

		// Local side after the sync's download: both projects, the completed task, and the new
		// task under location 2 of project 2.
		assertEquals(2, LocalDatabaseTest.data(js.getAllProject("1")).size());
		assertEquals("1", LocalDatabaseTest.obj(js.getTask("1")).get("Completed").getAsString());
		assertEquals("Sand rails", LocalDatabaseTest.data(js.getTaskByLocation("2", "2")).get(0).getAsJsonObject()
				.get("Title").getAsString());
	}

	@Test
	public void rowsAddedThenEditedOfflineReachTheServerAndStay() throws Exception {
		download("1", "1", "Admin");
		// Every row here is added and then edited before any sync, so the server first meets each
		// one as an edited row it has never stored; the assertions check each is kept once, with
		// its later values.
		js.insertProject("1", "Kitchen remodel", "4 Oak St", "12/05/2026", "1", "1");
		js.updateProjectByDate("2", "02/01/2027");
		js.insertLocations("2", "Pantry");
		js.updateLocation("2", "Larder");
		js.insertTask("2", "2", "Fit shelves", "24/12/2026 05:00 PM");
		js.markAsComplete("2");
		js.insertProjectManager("Lou", "Diaz", "7 Oak St", "", "Springfield", "IL", "62701", "5550900", "5550901",
				"lou@leebuild.example", "1");
		js.updatePMs("Lou", "Diaz", "7 Oak St", "", "Peoria", "IL", "61602", "5550900", "5550901",
				"lou@leebuild.example", "2");
		js.syncOfflineData();
		AppRun.settle(tasks);

		// Found by title, the project must still carry ID 2, the ID the local location and task
		// rows point at.
		assertEquals("2", find(server.rows(1, "Projects"), "Title", "Kitchen remodel").get("ID").getAsString());
		assertEquals("Larder", find(server.rows(1, "ProjectLocations"), "ProjectID", "2").get("LocationName")
				.getAsString());
		assertTrue(find(server.rows(1, "Tasks"), "LocationID", "2").get("Completed").getAsBoolean());
		assertEquals("Peoria", find(server.rows(1, "ProjectManagers"), "FirstName", "Lou").get("City").getAsString());

		// After the sync's download the local tables hold the edited values, not the first ones.
		assertEquals(2, LocalDatabaseTest.data(js.getAllProject("1")).size());
		assertEquals("1", LocalDatabaseTest.data(js.getTaskByLocation("2", "2")).get(0).getAsJsonObject()
				.get("Completed").getAsString());
		assertEquals("Peoria", LocalDatabaseTest.obj(js.getPMS("2")).get("City").getAsString());
	}

	@Test
	public void aFailedDownloadKeepsTheLocalTables() throws Exception {
		js.trailForm("Ann", "Lee", "Lee Build", "1 Main St", "", "Springfield", "IL", "62701", "5550100", "5550101",
				"ann@example.com");
		// With the server stopped the download fails, and the one company row entered above must
		// remain.
		server.stop();
		download("1", "1", "Admin");
		assertEquals("Data not downloaded.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, LocalDatabaseTest.data(js.showPeopleAdmin()).size());
	}

	@Test
	public void aFailedSyncKeepsTheOfflineWork() throws Exception {
		download("1", "1", "Admin");
		js.insertProject("1", "Porch", "9 Elm St", "12/05/2026", "1", "1");
		server.stop();
		js.syncOfflineData();
		// runAll runs the work queued so far, so the send meets the stopped server.
		tasks.runAll();
		// the server is back before anything downloads again
		CompanyServer again = AppRun.companyServer();
		AppRun.pointAt(activity, again.url());
		AppRun.settle(tasks);
		again.stop();
		assertEquals("Offline data not sent.", ShadowToast.getTextOfLatestToast());
		// Two projects: the downloaded one and the unsent offline one.
		assertEquals(2, LocalDatabaseTest.data(js.getAllProject("1")).size());
	}

	@Test
	public void projectManagerSyncSendsItsChanges() throws Exception {
		// User 2 with login type PM; checkLogin gives that user's ID.
		download("1", "2", "PM");
		assertEquals("2", js.checkLogin("pat@leebuild.example", "pm-pass"));
		js.updateProfilePM("1", "Patricia", "Kim", "Lee Build", "3 Elm St", "", "Peoria", "IL", "61602", "5550500",
				"5550501");
		// Managers sync through their own call, not syncOfflineData.
		js.syncPMOfflineData();
		AppRun.settle(tasks);
		assertEquals("Peoria", server.rows(1, "ProjectManagers").get(0).getAsJsonObject().get("City").getAsString());
		assertEquals("Patricia", LocalDatabaseTest.obj(js.getPMS("1")).get("FirstName").getAsString());
	}

	@Test
	public void vendorSyncSendsItsProfile() throws Exception {
		download("1", "3", "Vendor");
		js.updateProfileVendors("val@ngpaint.example", "Val", "Ng", "Ng Painting", "5 Pine St", "", "Austin", "TX",
				"73301", "5550700", "5550701");
		js.syncVendorOfflineData();
		AppRun.settle(tasks);
		assertEquals("Ng Painting", server.rows(1, "Vendors").get(0).getAsJsonObject().get("CompanyName")
				.getAsString());
	}

	@Test
	public void newImagesAreUploadedAndFetchedBackButNotFromOutsideTheFolder() throws Exception {
		download("1", "1", "Admin");
		// One image inside the SPL folder, and one beside it whose database name climbs out with
		// "../".
		Files.write(new File(splFolder(), "porch-1.jpg").toPath(), new byte[] { 1, 2, 3 });
		Files.write(new File(splFolder().getParentFile(), "outside.jpg").toPath(), new byte[] { 4, 5, 6 });
		DatabaseHelper db = new DatabaseHelper(activity);
		db.insertImage(1, "porch-1.jpg");
		db.insertImage(1, "../outside.jpg");
		js.syncOfflineData();
		AppRun.settle(tasks);
		// Only the image inside the folder is uploaded; afterwards task 1 lists three image rows:
		// the downloaded one and both inserted.
		assertTrue(server.hasImage("porch-1.jpg"));
		assertFalse(server.hasImage("outside.jpg"));
		assertEquals(3, LocalDatabaseTest.data(js.getTaskImages("1")).size());

		// Deleting the local copy and starting the session again must fetch it back from the
		// server.
		assertTrue(new File(splFolder(), "porch-1.jpg").delete());
		js.getSession("Admin");
		AppRun.settle(tasks);
		assertTrue(new File(splFolder(), "porch-1.jpg").exists());
		// nothing was fetched outside the folder: SPL still holds just the folder and outside.jpg
		assertEquals(2, splFolder().getParentFile().list().length);
	}

	@Test
	public void anImageTheServerCannotServeIsNotLeftEmpty() throws Exception {
		download("1", "1", "Admin");
		// lost.jpg is listed but has no file, so the server answers 404 for it; no empty file may
		// be left, and the other images must still arrive.
		new DatabaseHelper(activity).insertImage(1, "lost.jpg");
		js.syncOfflineData();
		AppRun.settle(tasks);
		assertFalse(new File(splFolder(), "lost.jpg").exists());
		assertTrue(new File(splFolder(), "roof-1.jpg").exists());
	}

	@Test
	public void loginAndLogoutStatusReachTheServer() {
		// Both status calls post in the background, so each is settled before the status recorded
		// for user 2 is read.
		js.LoginStatus("2", "Online");
		AppRun.settle(tasks);
		assertEquals("Online", server.loginStatus(2));
		js.LogOutStatus("2", "Offline");
		AppRun.settle(tasks);
		assertEquals("Offline", server.loginStatus(2));
	}
}
