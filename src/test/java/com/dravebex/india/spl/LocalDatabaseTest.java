/*
 * Calls WebAppInterface methods directly, the way a page's script does, over the app's local
 * database, and reads their JSON string results with Gson. Each test starts the app through
 * AppRun.start and then builds the rows it needs itself, often making company 1 first with
 * trailForm. The obj and data helpers are shared with ContactsImportTest.
 */
package com.dravebex.india.spl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import com.dravebex.database.DatabaseHelper;
import com.dravebex.utils.ArrayListToJSONArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bridge calls over the local database, called on the registered JSInterface as a page does. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

	private MainActivity activity;
	private MainActivity.WebAppInterface js;

	@Before
	public void launch() {
		activity = AppRun.start();
		js = AppRun.js(activity);
	}

	/**
	 * JsonParser throws on text that is not JSON, and getAsJsonObject throws when the top level is
	 * not an object, so an error string fails the test here.
	 */
	static JsonObject obj(String json) {
		return JsonParser.parseString(json).getAsJsonObject();
	}

	/**
	 * Returns null when the result has no Data member.
	 */
	static JsonArray data(String json) {
		return obj(json).getAsJsonArray("Data");
	}

	@Test
	public void logInRememberMeAndPassword() throws Exception {
		DatabaseHelper db = new DatabaseHelper(activity);
		db.insertUsers(1, "ann@example.com", "secret", 3, 1, 11);
		db.insertUsers(2, "bob@example.com", "hunter2", 3, 2, 12);
		// A match returns the user's id as a string; a mismatch returns the error text exactly as
		// spelled.
		assertEquals("1", js.checkLogin("ann@example.com", "secret"));
		assertEquals("2", js.checkLogin("bob@example.com", "hunter2"));
		assertEquals("Invalide Username or Password", js.checkLogin("ann@example.com", "hunter2"));

		// Only the user whose current password matches has it changed; Ann can log in with
		// "better" and no longer with "secret".
		js.changePassword("secret", "better");
		assertEquals("1", js.checkLogin("ann@example.com", "better"));
		assertEquals("Invalide Username or Password", js.checkLogin("ann@example.com", "secret"));

		js.insertRemebermeData("ann@example.com", "better");
		js.insertRemebermeData("bob@example.com", "hunter2");
		// Two remember-me inserts leave one row, and it holds the later pair.
		assertEquals(1, js.getLength());
		JsonObject saved = obj(js.getLoginDetails());
		assertEquals("bob@example.com", saved.get("Username").getAsString());
		assertEquals("hunter2", saved.get("Password").getAsString());
	}

	@Test
	public void sessionModeAndLogout() throws Exception {
		js.saveSession("12", "12", "3", "PM");
		assertEquals("Yes", js.getModeStatus());
		// The first argument matches the third value passed to saveSession.
		js.updateStatus("3", "No");
		assertEquals("No", js.getModeStatus());
		// updateStatus alone leaves the user flag at 1; only updateDbMode brings it to 0.
		js.getLoginStatus();
		assertEquals(1, SplashScreen.user);
		js.updateDbMode("3", "No");
		js.getLoginStatus();
		assertEquals(0, SplashScreen.user);
	}

	@Test
	public void trialAndSignUpStoreCompanies() throws Exception {
		// The trial form returns "Inserted"; companies are listed in insert order, the trial one
		// first.
		assertEquals("Inserted", js.trailForm("Ann", "Lee", "Lee Build", "1 Main St", "", "Springfield", "IL", "62701",
				"5550100", "5550101", "ann@example.com"));
		js.signUpFrom("Bob", "Ray", "Ray Works", "2 Oak St", "Unit 4", "Salem", "OR", "97301", "5550200", "5550201",
				"bob@example.com", "1");
		JsonArray companies = data(js.showPeopleAdmin());
		assertEquals(2, companies.size());
		assertEquals("Ann", companies.get(0).getAsJsonObject().get("FirstName").getAsString());
		assertEquals("14", companies.get(0).getAsJsonObject().get("Active").getAsString());
		assertEquals("Salem", companies.get(1).getAsJsonObject().get("City").getAsString());

		DatabaseHelper helper = new DatabaseHelper(activity);
		helper.getCompanies();
		// getCompanies is called before deleteCompany, and after both the admin people list is
		// empty.
		helper.deleteCompany();
		assertEquals(0, data(js.showPeopleAdmin()).size());
	}

	@Test
	public void offlineContactBackupReadsTheThirdRow() {
		assertEquals("inserted", js.putData());
		js.addData("Cara", "5550300", "cara@example.com", "N");
		js.addData("Dan", "5550400", "dan@example.com", "Y");
		// putData adds a row of its own, so after Cara and Dan the third row is Dan's.
		assertEquals("Dan", js.getData());
	}

	@Test
	public void offlineContactBackupOpensAfterAnUpgrade() {
		// Leaves a version 1 backup_db file with both tables already in place before the app opens
		// it, so putData must still insert when the file exists.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath("backup_db"), null);
		old.execSQL("create table backup_table(id integer primary key, name text, phone text, email text, flag text)");
		old.execSQL("create table Companies(ID integer primary key, FirstName text)");
		old.setVersion(1);
		old.close();
		assertEquals("inserted", js.putData());
	}

	@Test
	public void projectManagersAndTheirProfiles() throws Exception {
		js.trailForm("Ann", "Lee", "Lee Build", "1 Main St", "", "Springfield", "IL", "62701", "5550100", "5550101",
				"ann@example.com");
		js.insertProjectManager("Pat", "Kim", "3 Elm St", "", "Springfield", "IL", "62701", "5550500", "5550501",
				"pat@example.com", "1");
		js.insertProjectManager("Sam", "Fox", "4 Ash St", "", "Springfield", "IL", "62701", "5550600", "5550601",
				"sam@example.com", "1");
		js.updatePMs("Patricia", "Kim", "3 Elm St", "", "Peoria", "IL", "61602", "5550500", "5550501",
				"pat@example.com", "1");
		// updatePMs changed Pat's row in place; the count of 2 below shows no third row was added.
		assertEquals("Patricia", obj(js.getPMS("1")).get("FirstName").getAsString());
		assertEquals("Peoria", obj(js.getPMS("1")).get("City").getAsString());
		assertEquals(2, data(js.getProjectManagers("1")).size());

		JsonObject profile = obj(js.showProfilePMs("2"));
		// A project manager's profile carries the name of the company it belongs to, here company
		// 1 from trailForm.
		assertEquals("Lee Build", profile.get("CompanyName").getAsString());
		js.updateProfilePM("2", "Samuel", "Fox", "Lee Build", "4 Ash St", "", "Joliet", "IL", "60431", "5550600",
				"5550601");
		assertEquals("Joliet", obj(js.showProfilePMs("2")).get("City").getAsString());

		js.deletePM("1");
		JsonArray people = data(js.showPeoplePMs());
		assertEquals(1, people.size());
		assertEquals("Samuel", people.get(0).getAsJsonObject().get("FirstName").getAsString());
		assertEquals(1, data(js.getProjectManagers("1")).size());
	}

	@Test
	public void vendorsAndTheirProfiles() throws Exception {
		js.insertVendor("Val", "Ng", "Ng Paint", "5 Pine St", "", "Austin", "TX", "73301", "5550700", "5550701",
				"val@example.com", "1");
		js.insertVendor("Wes", "Oh", "Oh Tile", "6 Fir St", "", "Dallas", "TX", "75201", "5550800", "5550801",
				"wes@example.com", "1");
		js.updateVendor("Val", "Ng", "Ng Painting", "5 Pine St", "", "Austin", "TX", "73301", "5550700", "5550701",
				"val@example.com", "1");
		assertEquals("Ng Painting", obj(js.getVendors("1")).get("CompanyName").getAsString());

		// Vendor profiles are looked up and updated by email address rather than by id.
		js.updateProfileVendors("wes@example.com", "Wesley", "Oh", "Oh Tile", "6 Fir St", "Suite 2", "Dallas", "TX",
				"75201", "5550800", "5550801");
		JsonObject profile = obj(js.showProfileVendor("wes@example.com"));
		assertEquals("Wesley", profile.get("FirstName").getAsString());
		assertEquals("Suite 2", profile.get("Address2").getAsString());

		js.deleteVendor("1");
		JsonArray people = data(js.showPeopleVendors());
		assertEquals(1, people.size());
		// After vendor 1 is deleted, only ID "2" remains.
		assertEquals("2", people.get(0).getAsJsonObject().get("ID").getAsString());
	}

	@Test
	public void adminProfile() throws Exception {
		// The admin row is inserted through DatabaseHelper, since no bridge call adds one, and
		// then read and changed through the bridge.
		new DatabaseHelper(activity).insertAdmin(4, 3, "Ada", "Cole", "7 Bay St", "", "Reno", "NV", "89501",
				"5550900", "5550901", "ada@example.com", "01/02/2026", true, "ON");
		js.updateProfile("4", "Ada", "Cole-Hart", "8 Bay St", "", "Reno", "NV", "89501", "5550900", "5550901");
		JsonObject profile = obj(js.showProfile("4"));
		assertEquals("Cole-Hart", profile.get("LastName").getAsString());
		assertEquals("8 Bay St", profile.get("Address1").getAsString());
	}

	@Test
	public void projectsWithLocationsTasksAndAssignedPMs() throws Exception {
		js.trailForm("Ann", "Lee", "Lee Build", "1 Main St", "", "Springfield", "IL", "62701", "5550100", "5550101",
				"ann@example.com");
		js.insertProjectManager("Pat", "Kim", "", "", "", "", "", "", "", "pat@example.com", "1");
		js.insertProject("1", "Roof", "1 Main St", "12/01/2026", "2", "3");
		js.insertProject("1", "Porch", "9 Elm St", "12/05/2026", "1", "1");
		// Projects are numbered in insert order, so Porch is 2.
		assertEquals(2, obj(js.readProject(2)).get("ProjectID").getAsInt());
		assertEquals("Porch", obj(js.readProject(2)).get("Title").getAsString());

		assertTrue(js.updateProject("1", "New roof", "1 Main St", "12/02/2026", "2", "3"));
		js.updateProjectByDate("2", "12/09/2026");
		assertEquals("12/09/2026", js.getProjectbyDate("2"));

		// The argument is a serialized form, an array of name/value pairs: ProjectID picks the
		// project, and a pair named with a PM id and valued "on" assigns that PM.
		js.updateAssignPMS("[{\"name\":\"ProjectID\",\"value\":\"1\"},{\"name\":\"1\",\"value\":\"on\"}]");
		assertTrue(data(js.showAssignedPMs("1")).get(0).getAsJsonObject().get("IsPM").getAsBoolean());
		assertFalse(data(js.showAssignedPMs("2")).get(0).getAsJsonObject().get("IsPM").getAsBoolean());

		js.insertLocations("1", "Attic");
		// A location with an empty name is not stored, so only Attic is listed below.
		js.insertLocations("1", "");
		js.insertTask("1", "1", "Fix shingles", "24/12/2026 05:00 PM");

		JsonObject summary = obj(js.viewProjects("1"));
		assertEquals("New roof", summary.get("Title").getAsString());
		assertEquals("Pat Kim", summary.getAsJsonArray("PMs").get(0).getAsString());
		JsonArray locations = summary.getAsJsonArray("Locations");
		assertEquals(1, locations.size());
		assertEquals("Fix shingles", locations.get(0).getAsJsonObject().getAsJsonArray("Tasks").get(0)
				.getAsJsonObject().get("Title").getAsString());

		JsonArray all = data(js.getAllProject("1"));
		assertEquals(2, all.size());
		// The project list joins PM names with a tab, while viewProjects gives "Pat Kim" with a
		// space.
		assertEquals("Pat\tKim", all.get(0).getAsJsonObject().get("PMs").getAsString());
		JsonArray forVendors = data(js.getAllProjectVendors());
		assertEquals("Lee Build", forVendors.get(1).getAsJsonObject().get("CompanyName").getAsString());

		DatabaseHelper helper = new DatabaseHelper(activity);
		// ArrayListToJSONArray wraps the list with a Total count beside the Data array.
		String json = new ArrayListToJSONArray().getJSONString(helper.getProjectsList(1));
		JsonArray built = data(json);
		assertEquals(2, obj(json).get("Total").getAsInt());
		assertEquals(2, built.get(1).getAsJsonObject().get("ProjectID").getAsInt());
		assertEquals("Porch", built.get(1).getAsJsonObject().get("Title").getAsString());
		assertEquals(2, helper.getProjectsList(1).size());

		assertEquals(1, js.deleteProject("2"));
		assertEquals(1, data(js.getAllProject("1")).size());
	}

	@Test
	public void locations() throws Exception {
		js.insertProject("1", "Roof", "1 Main St", "12/01/2026", "2", "3");
		js.insertLocations("1", "Attic");
		js.insertLocations("1", "Garage");
		js.insertLocations("1", "");
		js.updateLocation("2", "Carport");
		assertEquals("Carport", obj(js.getLocation(2)).get("LocationName").getAsString());
		js.deleteLocation("1");
		JsonArray left = obj(js.viewProjects("1")).getAsJsonArray("Locations");
		assertEquals(1, left.size());
		assertEquals("Carport", left.get(0).getAsJsonObject().get("LocationName").getAsString());
	}

	@Test
	public void tasksCompleteAndAssigned() throws Exception {
		js.trailForm("Ann", "Lee", "Lee Build", "1 Main St", "", "Springfield", "IL", "62701", "5550100", "5550101",
				"ann@example.com");
		js.insertProjectManager("Pat", "Kim", "", "", "", "", "", "", "", "pat@example.com", "1");
		js.insertVendor("Val", "Ng", "Ng Paint", "", "", "", "", "", "", "", "val@example.com", "1");
		js.insertProject("1", "Roof", "1 Main St", "12/01/2026", "2", "3");
		js.insertLocations("1", "Attic");
		js.insertTask("1", "1", "Fix shingles", "24/12/2026 05:00 PM");
		js.insertTask("1", "1", "Clean gutters", js.getDateandTime());
		// A task with an empty title is not stored, so the location lists 2 tasks.
		js.insertTask("1", "1", "", "24/12/2026 05:00 PM");

		JsonObject task = obj(js.getTask("1"));
		// A due date given as "24/12/2026 05:00 PM" is stored as "12-24-2026 17:00:00", month
		// first on a 24-hour clock.
		assertEquals("12-24-2026 17:00:00", task.get("DueDate").getAsString());
		assertEquals("0", task.get("Completed").getAsString());
		assertEquals(2, data(js.getTaskByLocation("1", "1")).size());
		assertEquals("0", js.getProjectStatus("1"));

		js.markAsComplete("1");
		js.updateTask("2", "Clean all gutters", "12-26-2026 09:00:00", "1");
		// The project status is "0" while a task is open and "1" once both tasks are completed,
		// the second through updateTask's last argument.
		assertEquals("1", js.getProjectStatus("1"));
		assertEquals("Clean all gutters", obj(js.getTask("2")).get("Title").getAsString());

		js.updateAssignVendorTasks("[{\"name\":\"TaskID\",\"value\":\"1\"},{\"name\":\"1\",\"value\":\"on\"}]");
		assertTrue(data(js.assignVendorTasks("1")).get(0).getAsJsonObject().get("IsVN").getAsBoolean());
		// The team key "1:2" is kept as a row with UserRole 2 marked as a team; the other row
		// stays unmarked.
		js.updateAssignTeams("[{\"name\":\"TaskID\",\"value\":\"1\"},{\"name\":\"1:2\",\"value\":\"on\"}]");
		JsonArray teams = data(js.showAssignTeams("1"));
		assertEquals(2, teams.get(1).getAsJsonObject().get("UserRole").getAsInt());
		assertTrue(teams.get(1).getAsJsonObject().get("IsTeam").getAsBoolean());
		assertFalse(teams.get(0).getAsJsonObject().get("IsTeam").getAsBoolean());
		JsonObject listed = data(js.getTaskByLocation("1", "1")).get(0).getAsJsonObject();
		assertEquals("Val Ng", listed.get("AssignedTo").getAsString());
		assertEquals("Pat Kim", listed.get("AssignedTeam").getAsString());

		// The prefixed keys "VEN," and "TEM," assign a vendor and a team inside a single details
		// update, and each count becomes 1.
		js.updateTaskDetails("[{\"name\":\"TaskID\",\"value\":\"2\"},{\"name\":\"Title\",\"value\":\"x\"},"
				+ "{\"name\":\"DueDate\",\"value\":\"y\"},{\"name\":\"VEN,1\",\"value\":\"on\"},"
				+ "{\"name\":\"TEM,1:1\",\"value\":\"on\"}]");
		JsonObject second = obj(js.getTask("2"));
		assertEquals(1, second.get("VendorsCount").getAsInt());
		assertEquals(1, second.get("TeamsCount").getAsInt());

		js.deleteTask("2");
		assertEquals(1, data(js.getTaskByLocation("1", "1")).size());
		assertEquals(1, obj(js.viewProjects("1")).getAsJsonArray("Locations").get(0).getAsJsonObject()
				.getAsJsonArray("Tasks").size());
	}

	@Test
	public void taskNotesAndCounts() throws Exception {
		js.insertNote("5", "Bring ladder");
		js.insertNote("5", "Check flashing");
		// An empty note is not stored, so only 2 notes are listed and counted.
		js.insertNote("5", "");
		JsonArray notes = data(js.getTaskNotes("5"));
		assertEquals(2, notes.size());
		assertEquals("Check flashing", js.openTaskNote("2"));
		assertEquals(2, obj(js.getImageNotesCount("5")).get("NoteCount").getAsInt());
		js.deleteNote("1");
		assertEquals(1, data(js.getTaskNotes("5")).size());
		assertEquals(1, obj(js.getImageNotesCount("5")).get("NoteCount").getAsInt());
	}

	@Test
	public void connectionState() {
		// The test environment starts with an active network; clearing it makes the bridge report
		// "false".
		assertEquals("true", js.getConnectionState());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("false", js.getConnectionState());
	}
}
