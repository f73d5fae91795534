/*
 * Hosts a Cordova web view whose bundled HTML pages call back into native code through the
 * WebAppInterface bridge, which reads and writes local data through DatabaseHelper and returns
 * Gson-built JSON strings or empty strings. For sync, a bridge call gathers the local tables into
 * one model, posts it as JSON, and on a successful post starts a role-specific download task that
 * stores the reply in the response field. Two seconds after that download, the local tables are
 * cleared and refilled from the reply, and the parsed model is left in serverData so
 * AsyncTaskImages can fetch missing image files. Picking a task image takes two steps: getURI
 * stores the mode and task id in fields and opens a chooser, and onActivityResult later either
 * hands the file path to the page or copies the file into the local image folder and records it.
 * Results reach the page only through sendJavascript callbacks, and the static instance lets other
 * code reach the running activity.
 */
package com.dravebex.india.spl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.dravebex.database.DatabaseHelper;
import com.dravebex.database.OfflineDB;
import com.dravebex.database.OfflineDataModel;
import com.dravebex.database.sync.models.AdminModel;
import com.dravebex.database.sync.models.AssignPMs;
import com.dravebex.database.sync.models.AssignTeam;
import com.dravebex.database.sync.models.AssignVendorModel;
import com.dravebex.database.sync.models.AssignVendors;
import com.dravebex.database.sync.models.CompanyViewModel;
import com.dravebex.database.sync.models.ImageNoteCountModel;
import com.dravebex.database.sync.models.NativeSyncModel;
import com.dravebex.database.sync.models.NativeVendorSyncModel;
import com.dravebex.database.sync.models.ProjectLocationViewModel;
import com.dravebex.database.sync.models.ProjectManagerViewModel;
import com.dravebex.database.sync.models.ProjectUserViewModel;
import com.dravebex.database.sync.models.ProjectViewModel;
import com.dravebex.database.sync.models.SendData;
import com.dravebex.database.sync.models.TaskImagesOffline;
import com.dravebex.database.sync.models.TaskImagesViewModel;
import com.dravebex.database.sync.models.TaskNotesViewModel;
import com.dravebex.database.sync.models.TaskUserViewModel;
import com.dravebex.database.sync.models.TaskViewModel;
import com.dravebex.database.sync.models.TeamUserViewModel;
import com.dravebex.database.sync.models.UserViewModel;
import com.dravebex.database.sync.models.VendorViewModel;
import com.dravebex.models.DataAssignTeam;
import com.dravebex.models.DataAssignVendors;
import com.dravebex.models.DataPms;
import com.dravebex.models.DataTaskImages;
import com.dravebex.models.DataVar;
import com.dravebex.models.LoginDetails;
import com.dravebex.models.LoginModel;
import com.dravebex.models.MobileProjectSummaryViewModel;
import com.dravebex.models.PeopleReadAdminModel;
import com.dravebex.models.PeopleReadPMsModel;
import com.dravebex.models.PeopleReadVendorsModel;
import com.dravebex.models.ProjectLocationModel;
import com.dravebex.models.ProjectManagerModel;
import com.dravebex.models.ProjectModel;
import com.dravebex.models.ProjectsModel;
import com.dravebex.models.ShowTasksModel;
import com.dravebex.models.TaskJSONModel;
import com.dravebex.models.TaskNotes;
import com.dravebex.models.UserStatusModel;
import com.dravebex.models.VendorModel;
import com.dravebex.web.contacts.ContactsActivity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.cordova.DroidGap;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends DroidGap {
	/**
	 * tskID and type are written by getURI and read back in onActivityResult when the picker
	 * returns, so they must survive the round trip to the other activity; picturePath is written
	 * in onActivityResult; response carries the raw body of the latest role download from a
	 * runner's background thread to the get*DataFromServer method that parses it.
	 */
	String tskID, picturePath, type, response;
	/**
	 * Taken from the "UID" extra in onCreate; a value of 0 selects the index page instead of a
	 * role page.
	 */
	public int userValue;
	/**
	 * Request code sent with the camera intent in startDialog and matched in onActivityResult to
	 * tell camera results from gallery results.
	 */
	private static final int CAMERA_REQUEST = 1313;
	/**
	 * Request code for the gallery picker, compared against requestCode in onActivityResult; it is
	 * static and not final, so a change would affect every instance.
	 */
	private static int GALLERY_PICTURE = 1;
	/**
	 * Set by getAdminDataFromServer and getPMDataFromServer from the downloaded JSON, and replaced
	 * in getVendorsDataFromServer by a model holding only the task images; AsyncTaskImages reads
	 * its task image list on a background thread, so it must be assigned before that task is
	 * started.
	 */
	NativeSyncModel serverData;
	/**
	 * Assigned at the end of onCreate; getIstance and showPeoples hand it out, and it is null
	 * until the first onCreate has finished.
	 */
	public static MainActivity instance;
	SharedPreferences sharedpreferences;
	/**
	 * Name of the private preferences file that server() reads address overrides from.
	 */
	public static final String MyPREFERENCES = "MyPrefs";
	/**
	 * Written by getConnectionState each time the page asks; it is a boxed Boolean, so it stays
	 * null until that first call.
	 */
	Boolean isInternetPresent;

	/**
	 * Builds the web view, registers the bridge, and chooses the first page from the launch extras
	 * and the stored login type.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init() runs before appView is touched; the settings and bridge registration below use
		// the view it sets up.
		super.init();
		appView.getSettings().setJavaScriptEnabled(true);
		// The bridge is exposed to page scripts as window.JSInterface; on current API levels only
		// the methods annotated with @JavascriptInterface are callable from the page.
		appView.addJavascriptInterface(new WebAppInterface(), "JSInterface");
		// getInt returns 0 when the "UID" key is absent, but getExtras() returns null when the
		// intent carries no extras at all, and the call then throws, so the launching intent must
		// always include an extras bundle.
		userValue = getIntent().getExtras().getInt("UID");
		// A zero id loads the index page; any other id loads the page for the stored role.
		if (userValue == 0) {
			super.loadUrl("file:///android_asset/www/Index.html");
		} else {
			DatabaseHelper databaseHelper = new DatabaseHelper(this);
			LoginModel login = databaseHelper.getLoginType();
			// Only the exact strings "Admin", "PM" and "Vendor" select a page; any other value,
			// including a different letter case, loads nothing, and a null redirect value throws
			// on equals.
			if (login.getRedirectUrl().equals("Admin")) {
				super.loadUrl("file:///android_asset/www/Admin.html");
			} else if (login.getRedirectUrl().equals("PM")) {
				super.loadUrl("file:///android_asset/www/ProjectManager.html");
			} else if (login.getRedirectUrl().equals("Vendor")) {
				super.loadUrl("file:///android_asset/www/Vendor.html");
			}
		}
		// The static handle is published only after a page load has been requested, so static
		// callers that arrive earlier see null.
		instance = this;
	}

	/**
	 * Bridge object for page scripts. Android calls its methods on a WebView background thread,
	 * not the UI thread. Each method opens its own DatabaseHelper and turns string ids into ints
	 * with Integer.parseInt, so an empty or non-numeric id throws NumberFormatException back
	 * across the bridge. Replies are JSON text, a plain value, or an empty string.
	 */
	public class WebAppInterface {
		WebAppInterface() {

		}

		@JavascriptInterface
		public String getData() {
			OfflineDB dataBase = new OfflineDB(MainActivity.this);
			OfflineDataModel ofm = dataBase.getAllCotacts().get(2);
			String data = ofm.getName();
			return data;
		}

		@JavascriptInterface
		public String openImage(String type, String TaskID) {
			return getURI(type, TaskID);
		}

		@JavascriptInterface
		public String LoginStatus(String loginUserID, String status) {
			UserStatusModel userStatus = new UserStatusModel();
			userStatus.setUserid(Integer.parseInt(loginUserID));
			userStatus.setStatus(status);
			Gson gson = new Gson();
			String op = gson.toJson(userStatus);
			postLoginStaus(op);
			return "";
		}

		@JavascriptInterface
		public String LogOutStatus(String loginUserID, String status) {
			UserStatusModel userStatus = new UserStatusModel();
			userStatus.setUserid(Integer.parseInt(loginUserID));
			userStatus.setStatus(status);
			Gson gson = new Gson();
			String op = gson.toJson(userStatus);
			postLoginStaus(op);
			return "";
		}

		@JavascriptInterface
		public String openTaskNote(String noteID) {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			String data = databaseHelper
					.getTaskNote(Integer.parseInt(noteID));
			return data;
		}

		@JavascriptInterface
		public String deleteTaskImage(String TaskID) {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			databaseHelper.deleteImage(Integer.parseInt(TaskID));
			return "";
		}

		@JavascriptInterface
		public String getIndividualImageTask(String ImageID) {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			String data = databaseHelper.getTaskImagesSingle(Integer
					.parseInt(ImageID));
			return data;
		}

		@JavascriptInterface
		public String getTaskImages(String TaskID) {
			DatabaseHelper database = new DatabaseHelper(MainActivity.this);

			ArrayList<TaskImagesOffline> listImages = database
					.getTaskImages(Integer.parseInt(TaskID));

			DataTaskImages dataImages = new DataTaskImages();
			dataImages.setData(listImages);
			Gson gson = new Gson();
			String op = gson.toJson(dataImages);
			Log.e("Vale", op);

			return op;
		}

		@JavascriptInterface
		public String assignVendorTasks(String taskID) {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			ArrayList<AssignVendors> assignListVendors = dataBase
					.assignVendors(Integer.parseInt(taskID));
			DataAssignVendors dataAssigned = new DataAssignVendors();
			dataAssigned.setData(assignListVendors);
			Gson gson = new Gson();
			String op = gson.toJson(dataAssigned);
			return op;
		}

		@JavascriptInterface
		public String getImageNotesCount(String taskID) {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			ImageNoteCountModel model = dataBase
					.getImageNoteCount(Integer.parseInt(taskID));
			Gson gson = new Gson();
			String op = gson.toJson(model);
			return op;
		}

		@JavascriptInterface
		public String updateAssignVendorTasks(String data) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			JSONArray jsonArray = new JSONArray(data);
			List<AssignVendorModel> list = new ArrayList<AssignVendorModel>();
			JSONObject json;
			// Each element is read as text and parsed again, so every element must be a JSON
			// object with both "name" and "value", or JSONException is thrown.
			for (int i = 0; i < jsonArray.length(); i++) {
				json = new JSONObject(jsonArray.getString(i));
				AssignVendorModel vendorModel = new AssignVendorModel();
				vendorModel.setName(json.getString("name"));
				vendorModel.setValue(json.getString("value"));
				list.add(vendorModel);
			}
			// Deleting before inserting makes the array replace the stored set instead of adding
			// to it; an array holding only element 0 clears every vendor for that key.
			dataBase.deleteAssignVendors(Integer.parseInt(list.get(0).getValue()));
			for (int j = 1; j < list.size(); j++) {
				dataBase.insertAssignVendors(Integer.parseInt(list.get(j).getName()), Integer.parseInt(list.get(0).getValue()));
			}
			return "";
		}

		@JavascriptInterface
		public String updateAssignPMS(String data) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			JSONArray jsonArray = new JSONArray(data);
			List<AssignVendorModel> list = new ArrayList<AssignVendorModel>();
			JSONObject json;
			for (int i = 0; i < jsonArray.length(); i++) {
				json = new JSONObject(jsonArray.getString(i));
				AssignVendorModel vendorModel = new AssignVendorModel();
				vendorModel.setName(json.getString("name"));
				vendorModel.setValue(json.getString("value"));
				list.add(vendorModel);
			}
			// Existing rows for the key are removed first, so the array replaces the stored set.
			dataBase.deleteAssignPMS(Integer.parseInt(list.get(0).getValue()));
			for (int j = 1; j < list.size(); j++) {
				dataBase.insertAssignedPMS(Integer.parseInt(list.get(j)
						.getName()), Integer.parseInt(list.get(0).getValue()));
			}
			return "";
		}

		@JavascriptInterface
		public String updateAssignTeams(String data) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String op = "";
			JSONArray jsonArray = new JSONArray(data);
			JSONObject MainJson = new JSONObject(jsonArray.getString(0));
			String Tas = MainJson.getString("value");
			int TaskID = Integer.parseInt(Tas);
			// The task's team rows are cleared before the loop inserts, so the array replaces the
			// stored set.
			dataBase.deleteAssignTeams(TaskID);
			for (int i = 1; i < jsonArray.length(); i++) {
				JSONObject json = new JSONObject(jsonArray.getString(i));
				// The text before the first ':' is the team id; the text after it is the role, so
				// "12:3:1" gives a role string of "3:1", which parseInt rejects.
				int TeamID = Integer.parseInt(json.getString("name").substring(
						0, json.getString("name").indexOf(":")));
				int UserRole = Integer.parseInt(json.getString("name")
						.substring(
								json.getString("name").indexOf(":") + 1,
								json.getString("name").length()));
				dataBase.insertAssignTeams(TeamID, TaskID, UserRole);
			}
			return op;
		}

		@JavascriptInterface
		public String updateTaskDetails(String data) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			Log.i("DATAA", data);
			JSONArray jsonArray = new JSONArray(data);
			List<AssignVendorModel> list = new ArrayList<AssignVendorModel>();
			JSONObject json;
			for (int i = 0; i < jsonArray.length(); i++) {
				json = new JSONObject(jsonArray.getString(i));
				AssignVendorModel vendorModel = new AssignVendorModel();
				vendorModel.setName(json.getString("name"));
				vendorModel.setValue(json.getString("value"));
				list.add(vendorModel);
			}
			// Both deletions run before any insert, so an array with no marked entries leaves the
			// task with no teams and no vendors.
			dataBase.deleteAssignTeams(Integer.parseInt(list.get(0).getValue()));
			dataBase.deleteAssignVendors(Integer.parseInt(list.get(0)
					.getValue()));
			// Index 3 is the first entry read for assignments; entries 1 and 2 are parsed into the
			// list but never used for assignments here.
			for (int j = 3; j < list.size(); j++) {
				// "VEN," is tested first, so a name holding both markers counts as a vendor; a
				// name holding neither is skipped.
				if (list.get(j).getName().indexOf("VEN,") > -1) {
					// The id is everything after the marker: "VEN,15" gives "15", which must parse
					// as an int.
					String vendorID = list.get(j).getName()
							.substring(list.get(j).getName().indexOf("VEN,") + 4);
					dataBase.insertAssignVendors(Integer.parseInt(vendorID),
							Integer.parseInt(list.get(0).getValue()));
				} else if (list.get(j).getName().indexOf("TEM,") > -1) {
					// The team id lies between the end of "TEM," and the first ':', so "TEM,4:2"
					// gives "4"; without a ':', indexOf returns -1 and substring throws.
					String teamID = list.get(j)
							.getName()
							.substring(
									list.get(j).getName().indexOf("TEM,") + 4,
									list.get(j).getName().indexOf(":"));
					Log.e("UserRole",
							list.get(j)
									.getName()
									.substring(
											list.get(j).getName().indexOf(":") + 1,
											list.get(j).getName().length()));
					// The role is everything after the first ':', so "TEM,4:2" gives "2".
					String userRole = list.get(j)
							.getName()
							.substring(
									list.get(j).getName().indexOf(":") + 1,
									list.get(j).getName().length());
					dataBase.insertAssignTeams(Integer.parseInt(teamID), Integer
							.parseInt(list.get(0).getValue()), Integer
							.parseInt(userRole));
				}
			}
			return "";
		}

		@JavascriptInterface
		public String showAssignTeams(String TaskID) {
			DatabaseHelper database = new DatabaseHelper(MainActivity.this);
			List<AssignTeam> listAssignTeam = database
					.showAssignTeams(Integer.parseInt(TaskID));
			DataAssignTeam assignTeam = new DataAssignTeam();
			assignTeam.setData(listAssignTeam);
			Gson gson = new Gson();
			String op = gson.toJson(assignTeam);
			return op;
		}

		@JavascriptInterface
		public String showAssignedPMs(String ProjectID) {
			DatabaseHelper database = new DatabaseHelper(MainActivity.this);
			List<AssignPMs> listAssignTeam = database
					.assignPMs(Integer.parseInt(ProjectID));
			DataPms assignTeam = new DataPms();
			assignTeam.setData(listAssignTeam);
			Gson gson = new Gson();
			String op = gson.toJson(assignTeam);
			return op;
		}

		@JavascriptInterface
		public String getProjectStatus(String ProjectID) {
			DatabaseHelper database = new DatabaseHelper(MainActivity.this);
			String op = database.getTaskCompleteStatus(Integer
					.parseInt(ProjectID));
			return op;
		}

		@JavascriptInterface
		public String insertRemebermeData(String username, String password) {
			DatabaseHelper database = new DatabaseHelper(MainActivity.this);
			String op;
			if (database.numberOfRows() > 0) {
				database.deleteRemeberMe();
				op = database.insertUnamePwd(username, password);
			} else {
				op = database.insertUnamePwd(username, password);
			}
			return op;
		}

		@JavascriptInterface
		public int getLength() {
			DatabaseHelper database = new DatabaseHelper(MainActivity.this);
			int len = database.numberOfRows();
			return len;
		}

		@JavascriptInterface
		public String getLoginDetails() {
			DatabaseHelper database = new DatabaseHelper(MainActivity.this);
			LoginDetails details = database.getAllContacts();
			Gson gson = new Gson();
			String op = gson.toJson(details);
			return op;
		}

		@JavascriptInterface
		public String getConnectionState() {

			ConnectionDetector cd = new ConnectionDetector(MainActivity.this);

			isInternetPresent = cd.isConnectingToInternet();

			return "" + isInternetPresent;
		}

		@JavascriptInterface
		public String getSession(String loginType) {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			LoginModel login = databaseHelper.getDbMode();
			Gson gson = new Gson();
			String op = gson.toJson(login);
			// SplashScreen.user is written by getLoginStatus, so a page that wants this check to
			// reflect the database calls getLoginStatus first.
			if (SplashScreen.user > 0) {
			} else {
				// The admin download is keyed by company id, while the PM and vendor downloads are
				// keyed by user id; any other login type starts nothing.
				if (loginType.equals("Admin")) {
					AdminAsyncTaskRunner asyn = new AdminAsyncTaskRunner();
					asyn.execute("" + login.getCompanyID());
				} else if (loginType.equals("PM")) {
					ProjectManagersAsyncTaskRunner asyn = new ProjectManagersAsyncTaskRunner();
					asyn.execute("" + login.getUserID());
				} else if (loginType.equals("Vendor")) {
					VendorsAsyncTaskRunner asyn = new VendorsAsyncTaskRunner();
					asyn.execute("" + login.getUserID());
				}
			}
			return op;
		}

		@JavascriptInterface
		public String getLoginStatus() {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			SplashScreen.user = databaseHelper.getDbUsers();
			return "";
		}

		@JavascriptInterface
		public String getModeStatus() {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			LoginModel login = databaseHelper.getDbMode();
			String mode = login.getCheckMode();
			return mode;
		}

		@JavascriptInterface
		public String updateStatus(String CompanyID, String Status) {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			databaseHelper
					.updateStatus(Integer.parseInt(CompanyID), Status);
			return "";
		}

		@JavascriptInterface()
		public String syncOfflineData() throws ParseException {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			ArrayList<ProjectManagerViewModel> PMs = databaseHelper
					.getPMs();
			CompanyViewModel company = databaseHelper.getOfflineCmpy();
			ArrayList<VendorViewModel> Vendors = databaseHelper
					.getOfflineVendors();
			ArrayList<ProjectViewModel> Projects = databaseHelper
					.getOfflineProjects();
			ArrayList<ProjectLocationViewModel> ProjectLocations = databaseHelper
					.getOfflineProjectLocations();
			ArrayList<ProjectUserViewModel> ProjectUsers = databaseHelper
					.getOfflineProjectUsers();
			ArrayList<TaskViewModel> Tasks = databaseHelper.getOfflineTasks();
			ArrayList<TaskUserViewModel> TaskUsers = databaseHelper
					.getOfflineTaskUsers();
			ArrayList<TeamUserViewModel> TeamUsers = databaseHelper
					.getOfflineTeamUsers();
			ArrayList<TaskImagesViewModel> TaskImages = databaseHelper
					.getOfflineTaskImages();
			ArrayList<TaskNotesViewModel> TaskNotes = databaseHelper
					.getOfflineTaskNotes();
			UserViewModel Users = databaseHelper.getOfflineUser();
			// Admins are set only in this admin sync; the PM sync below does not call setAdmins.
			NativeSyncModel syncModel = new NativeSyncModel();
			ArrayList<AdminModel> adminList = databaseHelper.getAdmins();
			syncModel.setAdmins(adminList);
			syncModel.setCompany(company);
			syncModel.setProjectManagers(PMs);
			syncModel.setVendors(Vendors);
			syncModel.setUsers(Users);
			syncModel.setProjects(Projects);
			syncModel.setProjectLocations(ProjectLocations);
			syncModel.setProjectUsers(ProjectUsers);
			syncModel.setTasks(Tasks);
			syncModel.setTaskUsers(TaskUsers);
			syncModel.setTeamUsers(TeamUsers);
			syncModel.setTaskImages(TaskImages);
			syncModel.setTaskNotes(TaskNotes);
			Gson gson = new Gson();
			String outPut = gson.toJson(syncModel);
			// The post runs in the background, so this method replies "" before the server
			// answers; the reload runs only when the post returns a non-null result.
			postAdminDataToServer(outPut);
			ImageUploader uploadImages = new ImageUploader();
			uploadImages.execute();
			return "";
		}

		@JavascriptInterface()
		public String syncVendorOfflineData() {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			ArrayList<ProjectManagerViewModel> PMs = new ArrayList<ProjectManagerViewModel>();
			ArrayList<CompanyViewModel> company = new ArrayList<CompanyViewModel>();
			ArrayList<VendorViewModel> Vendors = databaseHelper
					.getOfflineVendors();
			ArrayList<ProjectViewModel> Projects = new ArrayList<ProjectViewModel>();
			ArrayList<ProjectLocationViewModel> ProjectLocations = new ArrayList<ProjectLocationViewModel>();
			ArrayList<ProjectUserViewModel> ProjectUsers = new ArrayList<ProjectUserViewModel>();
			ArrayList<TaskViewModel> Tasks = new ArrayList<TaskViewModel>();
			ArrayList<TaskUserViewModel> TaskUsers = new ArrayList<TaskUserViewModel>();
			ArrayList<TeamUserViewModel> TeamUsers = new ArrayList<TeamUserViewModel>();
			ArrayList<TaskImagesViewModel> TaskImages = new ArrayList<TaskImagesViewModel>();
			ArrayList<TaskNotesViewModel> TaskNotes = new ArrayList<TaskNotesViewModel>();
			UserViewModel Users = databaseHelper.getOfflineUser();
			NativeVendorSyncModel syncModel = new NativeVendorSyncModel();
			syncModel.setCompany(company);
			syncModel.setProjectManagers(PMs);
			syncModel.setVendors(Vendors);
			syncModel.setUsers(Users);
			syncModel.setProjects(Projects);
			syncModel.setProjectLocations(ProjectLocations);
			syncModel.setProjectUsers(ProjectUsers);
			syncModel.setTasks(Tasks);
			syncModel.setTaskUsers(TaskUsers);
			syncModel.setTeamUsers(TeamUsers);
			syncModel.setTaskImages(TaskImages);
			syncModel.setTaskNotes(TaskNotes);
			Gson gson = new Gson();
			String outPut = gson.toJson(syncModel);
			// On success, the vendor post starts VendorsAsyncTaskRunner keyed by the stored user
			// id.
			postVendorOfflineData(outPut);
			ImageUploader uploadImages = new ImageUploader();
			uploadImages.execute();
			return "";
		}

		@JavascriptInterface()
		public String syncPMOfflineData() throws ParseException {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			ArrayList<ProjectManagerViewModel> PMs = databaseHelper
					.getPMs();
			CompanyViewModel company = databaseHelper.getOfflineCmpy();
			ArrayList<VendorViewModel> Vendors = databaseHelper
					.getOfflineVendors();
			ArrayList<ProjectViewModel> Projects = databaseHelper
					.getOfflineProjects();
			ArrayList<ProjectLocationViewModel> ProjectLocations = databaseHelper
					.getOfflineProjectLocations();
			ArrayList<ProjectUserViewModel> ProjectUsers = databaseHelper
					.getOfflineProjectUsers();
			ArrayList<TaskViewModel> Tasks = databaseHelper.getOfflineTasks();
			ArrayList<TaskUserViewModel> TaskUsers = databaseHelper
					.getOfflineTaskUsers();
			ArrayList<TeamUserViewModel> TeamUsers = databaseHelper
					.getOfflineTeamUsers();
			ArrayList<TaskImagesViewModel> TaskImages = databaseHelper
					.getOfflineTaskImages();
			ArrayList<TaskNotesViewModel> TaskNotes = databaseHelper
					.getOfflineTaskNotes();
			UserViewModel Users = databaseHelper.getOfflineUser();
			NativeSyncModel syncModel = new NativeSyncModel();
			syncModel.setCompany(company);
			syncModel.setProjectManagers(PMs);
			syncModel.setVendors(Vendors);
			syncModel.setUsers(Users);
			syncModel.setProjects(Projects);
			syncModel.setProjectLocations(ProjectLocations);
			syncModel.setProjectUsers(ProjectUsers);
			syncModel.setTasks(Tasks);
			syncModel.setTaskUsers(TaskUsers);
			syncModel.setTeamUsers(TeamUsers);
			syncModel.setTaskImages(TaskImages);
			syncModel.setTaskNotes(TaskNotes);
			Gson gson = new Gson();
			String outPut = gson.toJson(syncModel);
			postPMOfflineData(outPut);
			ImageUploader uploadImages = new ImageUploader();
			uploadImages.execute();
			return "";
		}

		@JavascriptInterface
		public String openContactsScreen(String companyID, String types,
				String online) {
			Intent intent = new Intent(MainActivity.this, ContactsActivity.class);
			intent.putExtra("CompanyID", companyID);
			intent.putExtra("Type", types);
			intent.putExtra("Online", online);
			startActivity(intent);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
			return "";
		}

		@JavascriptInterface
		public String deletePM(String PMID) {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			dataBase.deletePMs(Integer.parseInt(PMID));
			return "";
		}

		@JavascriptInterface
		public String getPMS(String PMID) {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			ProjectManagerViewModel op = dataBase.getProjectManager(Integer
					.parseInt(PMID));
			Gson gson = new Gson();
			String op1 = gson.toJson(op);
			return op1;

		}

		@JavascriptInterface
		public String getVendors(String VendorID) {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			VendorViewModel op = dataBase.getVendor(Integer
					.parseInt(VendorID));
			Gson gson = new Gson();
			String op1 = gson.toJson(op);
			return op1;

		}

		@JavascriptInterface
		public String deleteVendor(String PMID) {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			dataBase.deleteVendor(Integer.parseInt(PMID));
			return "";
		}

		// Session works for admin , pm's and vendors
		@JavascriptInterface
		public String saveSession(String userID, String loginUser,
				String cmpanyID, String loginType) throws JSONException {
			// deleteDbMode runs before insertDbMode, so the new mode is written after the old one
			// is removed; the two "Yes" arguments are fixed values, and the reply is always "".
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			databaseHelper.deleteDbMode();
			databaseHelper.insertDbMode(cmpanyID, userID, loginUser, "Yes",
					"Yes", loginType);
			return "";
		}

		@JavascriptInterface
		public String showPeoplePMs() throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			PeopleReadPMsModel pMsData = dataBase.peoplePMs();
			Gson gson = new Gson();
			String op = gson.toJson(pMsData);
			return op;
		}

		@JavascriptInterface
		public String showPeopleVendors() throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			PeopleReadVendorsModel vendorData = dataBase.peopleVendors();
			Gson gson = new Gson();
			String op = gson.toJson(vendorData);
			return op;
		}

		@JavascriptInterface
		public String showPeopleAdmin() throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			PeopleReadAdminModel adminData = dataBase.peopleAdmin();
			Gson gson = new Gson();
			String op = gson.toJson(adminData);
			return op;
		}

		@JavascriptInterface
		public String putData() {
			OfflineDB dataBase = new OfflineDB(MainActivity.this);
			dataBase.insertContact("Sample User", "5550100100", "sample.user@example.com",
					"Y");
			return "inserted";
		}

		@JavascriptInterface
		public String addData(String name, String mobile, String email,
				String flag) {
			OfflineDB dataBase = new OfflineDB(MainActivity.this);
			dataBase.insertContact(name, mobile, email, flag);
			return "inserted";
		}

		@JavascriptInterface
		public String signup(String firstname, String lastname,
				String companyname, String addressone, String addresstwo,
				String city, String state, String zipcode, String phone,
				String mobile, String email) {
			return "inserted";
		}

		@JavascriptInterface
		public String updateDbMode(String id, String status) {
			DatabaseHelper databaseHelper = new DatabaseHelper(
					MainActivity.this);
			databaseHelper.updateDbMode(Integer.parseInt(id), status);
			return "update";
		}

		@JavascriptInterface
		public String trailForm(String firstname, String lastname,
				String companyname, String addressone, String addresstwo,
				String city, String state, String zipcode, String phone,
				String mobile, String email) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String quote = dataBase.inserData(firstname, lastname, companyname,
					addressone, addresstwo, city, state, zipcode, phone, mobile,
					email, "14");
			return quote;
		}

		@JavascriptInterface
		public String signUpFrom(String firstname, String lastname,
				String companyname, String addressone, String addresstwo,
				String city, String state, String zipcode, String phone,
				String mobile, String email, String active) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);

			String quote = dataBase.inserData(firstname, lastname, companyname,
					addressone, addresstwo, city, state, zipcode, phone, mobile,
					email, active);
			return quote;
		}

		@JavascriptInterface
		public String checkLogin(String username, String password)
				throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			int len = dataBase.checkLogin(username, password);
			String quote = "";
			if (len == 0) {
				quote = "Invalide Username or Password";
			} else {
				quote = "" + len;
			}
			return quote;
		}

		@JavascriptInterface
		public String insertVendor(String firstname, String lastname,
				String companyname, String addressone, String addresstwo,
				String city, String state, String zipcode, String phone,
				String mobile, String email, String companyD)
				throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String quote = dataBase.insertVendor(firstname, lastname,
					companyname, addressone, addresstwo, city, state, zipcode,
					phone, mobile, email, companyD);

			return quote;
		}

		@JavascriptInterface
		public String updateVendor(String firstname, String lastname,
				String companyname, String addressone, String addresstwo,
				String city, String state, String zipcode, String phone,
				String mobile, String email, String vendorID)
				throws JSONException {
			String quote2 = firstname + "\t" + lastname + "\t" + companyname
					+ "\t" + addressone + "\t" + addresstwo + "\t" + city
					+ "\t" + state + "\t" + zipcode + "\t" + phone + "\t"
					+ mobile + "\t" + email + "\t" + vendorID;
			Log.e("updateVendor", quote2);
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String quote = dataBase.updateVendor(firstname, lastname,
					companyname, addressone, addresstwo, city, state, zipcode,
					phone, mobile, email, vendorID);

			return quote;
		}

		@JavascriptInterface
		public String insertProjectManager(String firstname, String lastname,
				String addressone, String addresstwo, String city,
				String state, String zipcode, String phone, String mobile,
				String email, String companyD) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String quote = dataBase.insertProjectManagerData(firstname,
					lastname, addressone, addresstwo, city, state, zipcode,
					phone, mobile, email, companyD);
			return quote;

		}

		@JavascriptInterface
		public String updatePMs(String firstname, String lastname,
				String addressone, String addresstwo, String city,
				String state, String zipcode, String phone, String mobile,
				String email, String projectID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String quote = dataBase.updateProjectManagerData(firstname,
					lastname, addressone, addresstwo, city, state, zipcode,
					phone, mobile, email, projectID);
			return quote;

		}

		@JavascriptInterface
		public String insertProject(String companyID, String title,
				String address, String duedate, String advancereminder,
				String past) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String quote = dataBase.insertProject(
					Integer.parseInt(companyID), title, address, duedate,
					advancereminder, past, "CH");
			return quote;
		}

		@JavascriptInterface
		public String readProject(int id) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			ProjectModel pm = dataBase.readProjectData(id);
			Gson gson = new Gson();
			String op = gson.toJson(pm);
			return op;
		}

		@JavascriptInterface
		public int deleteProject(String id) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			int affectedrows = dataBase.deleteProject(Integer.parseInt(id));
			return affectedrows;
		}

		@JavascriptInterface
		public String getProjectManagers(String companyID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			List<ProjectManagerViewModel> data = dataBase
					.getProjectManagers(Integer.parseInt(companyID));
			SendData dataModel = new SendData();
			dataModel.setData(data);
			Gson gson = new Gson();
			String pms = gson.toJson(dataModel);
			return pms;
		}

		@JavascriptInterface
		public boolean updateProject(String id, String title, String address,
				String duedate, String advancereminder, String past)
				throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			Boolean affectedrows = dataBase.updateProjectData(
					Integer.parseInt(id), title, address, duedate,
					advancereminder, past, "CH");
			return affectedrows;
		}

		@JavascriptInterface
		public String viewProjects(String projectID) throws JSONException,
				IOException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			MobileProjectSummaryViewModel quote = dataBase
					.getProjectByID(Integer.parseInt(projectID));
			Gson gson = new Gson();
			String op = gson.toJson(quote);
			return op;
		}

		@JavascriptInterface
		public String getAllProject(String companyID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			ArrayList<ProjectsModel> projects = dataBase
					.getProjectsList(Integer.parseInt(companyID));
			DataVar da = new DataVar();
			da.setData(projects);
			Gson gson = new Gson();
			String data = gson.toJson(da);
			return data;
		}

		@JavascriptInterface
		public String getAllProjectVendors() throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			ArrayList<ProjectsModel> projects = dataBase
					.getProjectsListForVendors();
			DataVar da = new DataVar();
			da.setData(projects);
			Gson gson = new Gson();
			String data = gson.toJson(da);
			return data;
		}

		@JavascriptInterface
		public String insertLocations(String ProjectID, String Location1)
				throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String data = "";

			if (Location1.length() > 0) {
				data = dataBase.insertLocation(ProjectID, Location1);
			}
			return data;
		}

		@JavascriptInterface
		public String updateLocation(String ID, String Location)
				throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String data = "";
			dataBase.updateLocation(Integer.parseInt(ID), Location);
			return data;
		}

		@JavascriptInterface
		public String deleteLocation(String ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String data = "";
			dataBase.deleteLocation(Integer.parseInt(ID));
			return data;
		}

		@JavascriptInterface
		public String getLocation(int ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			ProjectLocationModel plm = dataBase.getLocations(ID);
			Gson gson = new Gson();
			String op = gson.toJson(plm);
			return op;
		}

		@JavascriptInterface
		public String getTask(String ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			TaskJSONModel plm = dataBase.getTasks(Integer.parseInt(ID));
			Gson gson = new Gson();
			String op = gson.toJson(plm);
			return op;
		}

		@JavascriptInterface
		public String getTaskNotes(String ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			TaskNotes plm = dataBase.getTasksNotes(Integer.parseInt(ID));
			Gson gson = new Gson();
			String op = gson.toJson(plm);
			return op;
		}

		@JavascriptInterface
		public String updateProfile(String id, String firstName,
				String lastName, String address1, String address2, String city,
				String state, String zipCode, String phone, String Mobile)
				throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			dataBase.updateAdminProfile(Integer.parseInt(id), firstName,
					lastName, address1, address2, city, state, zipCode, phone,
					Mobile);
			return "";
		}

		@JavascriptInterface
		public String updateProfilePM(String id, String firstName,
				String lastName, String companyName, String address1,
				String address2, String city, String state, String zipCode,
				String phone, String Mobile) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			dataBase.updateProfilePM(Integer.parseInt(id), firstName, lastName,
					companyName, address1, address2, city, state, zipCode,
					phone, Mobile);
			return "";
		}

		@JavascriptInterface
		public String updateProfileVendors(String id, String firstName,
				String lastName, String companyName, String address1,
				String address2, String city, String state, String zipCode,
				String phone, String Mobile) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			dataBase.updateProfileVendor(id, firstName, lastName, companyName,
					address1, address2, city, state, zipCode, phone, Mobile);
			return "";
		}

		@JavascriptInterface
		public String showProfile(String ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			AdminModel plm = dataBase.profileMainAdmin(Integer.parseInt(ID));
			Gson gson = new Gson();
			String op = gson.toJson(plm);
			return op;
		}

		@JavascriptInterface
		public String showProfilePMs(String ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			ProjectManagerModel plm = dataBase.profilePMs(Integer.parseInt(ID));
			Gson gson = new Gson();
			String op = gson.toJson(plm);
			return op;
		}

		@JavascriptInterface
		public String showProfileVendor(String ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			VendorModel plm = dataBase.profileVendors(ID);
			Gson gson = new Gson();
			String op = gson.toJson(plm);
			return op;
		}

		@JavascriptInterface
		public String getProjectbyDate(String ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String data = dataBase.getProjectByDate(Integer.parseInt(ID));
			return data;
		}

		@JavascriptInterface
		public String getTaskByLocation(String projID, String locID)
				throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			ShowTasksModel plm = dataBase.getTaskByLoc(Integer.parseInt(projID),
					Integer.parseInt(locID));
			Gson gson = new Gson();
			String op = gson.toJson(plm);
			return op;
		}

		@JavascriptInterface
		public String changePassword(String oldPWD, String newPWD)
				throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			dataBase.changePassword(oldPWD, newPWD);
			return "";
		}

		@JavascriptInterface
		public String insertTask(String projectID, String locationID,
				String title1, String duedate1) throws JSONException {

			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
			DateFormat outputformat = new SimpleDateFormat(
					"MM-dd-yyyy HH:mm:ss");
			String output = null;
			try {
				// An empty title stores nothing.
				if (title1.length() > 0) {
					{
						Date date;
						// A due date that does not match the input pattern throws ParseException
						// before insertTask, so the task is not stored and the reply is still "".
						date = df.parse(duedate1);
						output = outputformat.format(date);

					}
					dataBase.insertTask(projectID, locationID, title1, output);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			return "";
		}

		@JavascriptInterface
		public String getDateandTime() {
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy 05:00 a");
			Date date = new Date();
			String dateOp = dateFormat.format(date);
			return dateOp;
		}

		@JavascriptInterface
		public String insertNote(String noteID, String note) throws JSONException {

			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			if (note.length() > 0) {
				dataBase.insertNote(Integer.parseInt(noteID), note);
			}
			return "";
		}

		@JavascriptInterface
		public String deleteTask(String ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String data = "";
			dataBase.deleteTask(Integer.parseInt(ID));
			return data;
		}

		@JavascriptInterface
		public String deleteNote(String ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			String data = "";
			dataBase.deleteNote(Integer.parseInt(ID));
			return data;
		}

		@JavascriptInterface
		public String updateTask(String ID, String title, String DueDate,
				String Completed) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			dataBase.updateTask(Integer.parseInt(ID), title, DueDate, Completed);
			return "";
		}

		@JavascriptInterface
		public String markAsComplete(String ID) throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			dataBase.markAsCompleted(Integer.parseInt(ID));
			return "";
		}

		@JavascriptInterface
		public String updateProjectByDate(String ID, String date)
				throws JSONException {
			DatabaseHelper dataBase = new DatabaseHelper(MainActivity.this);
			dataBase.updateProjectByDate(Integer.parseInt(ID), date);
			return "";
		}

		@JavascriptInterface()
		public String data(String data) throws JSONException {

			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = new JSONObject(jsonArray.getString(i));
				if (json.getString("name").equals("Completed")) {
				}
			}
			return "";
		}

	}

	/**
	 * Receives the gallery or camera result started by startDialog. In "Online" mode, it only
	 * passes the file path to the page. Otherwise, it copies the file into the local image folder
	 * under a random name, records it for the task id saved by getURI, and notifies the page.
	 */
	@SuppressWarnings("deprecation")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A gallery result counts only when it succeeded and carries an intent; a cancelled pick
		// falls through and does nothing.
		if (requestCode == GALLERY_PICTURE && resultCode == RESULT_OK
				&& null != data) {
			Uri selectedImage = data.getData();
			// The media store's DATA column gives a file-system path for the picked content URI;
			// the query must return a row for getString to succeed.
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			picturePath = cursor.getString(columnIndex);
			// type was set by getURI before the chooser opened; any value other than "Online"
			// takes the copy path.
			if (type.equals("Online")) {
				// JSONObject.quote wraps the path in double quotes and escapes quotes and
				// backslashes, so it reaches uploaded() as one string argument.
				sendJavascript("uploaded(" + JSONObject.quote(picturePath) + ");");
			} else {
				try {
					String extr = Environment.getExternalStorageDirectory()
							.toString();
					// Same folder that AsyncTaskImages fills and ImageUploader reads from; it must
					// already exist, or opening the destination stream throws and the "Image not
					// stored." toast shows.
					String path = extr + "/SPL/" + "SPL-SubFolder" + "/";

					// A random UUID gives each copy its own file name, so repeated picks of one
					// image never overwrite each other.
					UUID uuid = UUID.randomUUID();
					String randomUUIDString = uuid.toString();

					File sd = Environment.getExternalStorageDirectory();

					// Checks only that the storage root is writable, not the subfolder itself.
					if (sd.canWrite()) {
						File source = new File(picturePath);
						File destination = new File(path, randomUUIDString
								+ ".jpg");
						// A missing source file skips the copy, the database row and the page
						// callback without any message.
						if (source.exists()) {

							FileChannel src = new FileInputStream(source)
									.getChannel();
							FileChannel dst = new FileOutputStream(destination)
									.getChannel();
							// Copies src.size() bytes starting at position 0, which is the whole
							// file.
							dst.transferFrom(src, 0, src.size());
							src.close();
							dst.close();
							DatabaseHelper databaseHelper = new DatabaseHelper(
									this);
							// Only the file name is stored, and tskID must be numeric;
							// ImageUploader later resolves the name against the same folder.
							databaseHelper.insertImage(Integer.parseInt(tskID),
									randomUUIDString + ".jpg");
							// The task id is embedded between single quotes, so the page callback
							// receives it as a string.
							sendJavascript("offlineUploaded('" + tskID + "');");
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"SDCARD Not writable.", Toast.LENGTH_LONG)
								.show();
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Image not stored.",
							Toast.LENGTH_LONG).show();
				}
			}

			// The cursor is closed only after the copy, whichever branch ran.
			cursor.close();

		} else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
			// A camera result with no intent data is ignored.
			if (null != data) {
				try {
					Uri selectedImage = data.getData();
					// Without an output location the camera hands back only its thumbnail, which the
					// media store keeps.
					if (selectedImage == null)
						selectedImage = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
								(Bitmap) data.getExtras().get("data"), null, null));
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					picturePath = cursor.getString(columnIndex);
					// Same two branches as the gallery result: hand the path to the page, or copy
					// the file and record it.
					if (type.equals("Online")) {
						sendJavascript("uploaded(" + JSONObject.quote(picturePath) + ");");
					} else {
						// Add it to offline storage
						try {
							String extr = Environment
									.getExternalStorageDirectory().toString();
							String path = extr + "/SPL/" + "SPL-SubFolder"
									+ "/";

							String randomUUIDString = UUID.randomUUID()
									.toString();

							File sd = Environment.getExternalStorageDirectory();

							// The offline copy below mirrors the gallery branch: random UUID name,
							// whole-file channel copy, then the database row and the page
							// callback.
							if (sd.canWrite()) {
								File source = new File(picturePath);
								File destination = new File(path,
										randomUUIDString + ".jpg");
								if (source.exists()) {

									FileChannel src = new FileInputStream(
											source).getChannel();
									FileChannel dst = new FileOutputStream(
											destination).getChannel();
									dst.transferFrom(src, 0, src.size());
									src.close();
									dst.close();
									DatabaseHelper databaseHelper = new DatabaseHelper(
											this);
									databaseHelper.insertImage(
											Integer.parseInt(tskID),
											randomUUIDString + ".jpg");
									sendJavascript("offlineUploaded('" + tskID
											+ "');");
								}
							} else {
								Toast.makeText(getApplicationContext(),
										"SDCARD Not writable.",
										Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(), "Image not stored.",
									Toast.LENGTH_LONG).show();
						}
					}

					cursor.close();

				} catch (Exception e) {
					// Any failure outside the inner copy, such as a null cursor or missing extras,
					// is only printed, and the page gets no callback.
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Builds a path under a folder named after the package on external storage; only that folder
	 * is created, with mkdir (one level), and the returned file itself does not exist yet.
	 */
	public File getTempFile(Context context) {
		final String imageFileName = UUID.randomUUID().toString() + ".jpg";
		File path = new File(Environment.getExternalStorageDirectory(),
				context.getPackageName());

		if (!path.exists()) {
			path.mkdir();

		}
		return new File(path, imageFileName);
	}

	/**
	 * A server address the code names, as set under that address in MyPREFERENCES; the address
	 * itself when nothing is set there.
	 */
	public static String server(Context context, String address) {
		return context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)
				.getString(address, address);
	}

	/**
	 * Shows the alert on the page through statused(...) and returns the static instance, which is
	 * null if onCreate has not run.
	 */
	public Activity getIstance(String alert) {
		sendAlert(alert);
		return instance;
	}

	/**
	 * Asks the page to reload its people list, then returns the static instance.
	 */
	public Activity showPeoples() {
		getPeopleReload();
		return instance;
	}

	public void getPeopleReload() {
		// Calls the page function showreloadpeople() with no arguments.
		sendJavascript("showreloadpeople();");
	}

	public void sendAlert(String alert) {
		// The alert text is quoted and escaped so it reaches statused() as one string argument.
		sendJavascript("statused(" + JSONObject.quote(alert) + ");");
	}

	@Override
	public Object onMessage(String id, Object data) {
		if ("onPageFinished".equals(id)) {
		}
		return super.onMessage(id, data);
	}

	public Bitmap downloadBitmap(String url) throws IOException {
		// Fetches the URL with a blocking GET, so callers must be off the UI thread
		// (AsyncTaskImages calls it from doInBackground).
		HttpUriRequest request = new HttpGet(url);
		HttpClient httpClient = new DefaultHttpClient();
		HttpResponse response = httpClient.execute(request);

		StatusLine statusLine = response.getStatusLine();
		int statusCode = statusLine.getStatusCode();
		// Only status 200 is decoded; every other code, including other 2xx codes, throws
		// IOException with the code and reason phrase.
		if (statusCode == 200) {
			HttpEntity entity = response.getEntity();
			byte[] bytes = EntityUtils.toByteArray(entity);

			// decodeByteArray returns null when the bytes are not an image, and that null is
			// returned to the caller.
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0,
					bytes.length);
			return bitmap;
		} else {
			throw new IOException("Download failed, HTTP response code "
					+ statusCode + " - " + statusLine.getReasonPhrase());
		}
	}

	private void startDialog() {
		// Offers two items whose positions matter: index 0 opens a content picker for any image
		// type, and index 1 opens the camera; each starts an activity for result with the request
		// code that onActivityResult matches.
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setTitle("Choose");
		myAlertDialog.setItems(new String[] { "Gallery", "Camera" },
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							Intent pictureActionIntent = new Intent(
									Intent.ACTION_GET_CONTENT, null);
							pictureActionIntent.setType("image/*");
							pictureActionIntent.putExtra("return-data", true);
							startActivityForResult(pictureActionIntent,
									GALLERY_PICTURE);
							break;
						case 1:
							Intent camera = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							// No output location is given, so the camera returns its result in the
							// intent, which onActivityResult handles.
							startActivityForResult(camera, CAMERA_REQUEST);
							break;

						}
					}
				});

		myAlertDialog.show();
	}

	public String getURI(String type, String TaskID) {
		// The mode and task id go into fields because the result arrives later, in
		// onActivityResult, after this method has returned.
		this.type = type;
		tskID = TaskID;
		startDialog();
		// Returns before the user picks, so the value is the previous pick's path, or null on the
		// first call.
		return picturePath;
	}

	/**
	 * Parses response into serverData, then inserts admins, the company, PMs, projects, vendors,
	 * tasks, locations, project users, notes, image rows, team users, task users and the user.
	 * Every list must be present in the JSON: Gson leaves absent fields null, and size() on null
	 * throws. Finally it starts AsyncTaskImages, which downloads the image files.
	 */
	public void getAdminDataFromServer() {
		Gson gson = new Gson();
		// response is the field written by AdminAsyncTaskRunner; the runner calls this only after
		// checking it is not null.
		serverData = gson.fromJson(response, NativeSyncModel.class);
		CompanyViewModel companyViewModel = serverData.getCompany();
		DatabaseHelper database = new DatabaseHelper(this);
		List<AdminModel> admindata = serverData.getAdmins();
		String adminDate;
		DateFormat adminFormatter;
		long adminMilliSeconds;
		Calendar adminCalendar;
		int i;
		// An empty list skips its insert loop; the same size check guards every list below.
		if (admindata.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < admindata.size(); i++) {
				AdminModel admin = admindata.get(i);
				// Server dates arrive as text with milliseconds between parentheses: for
				// "x(1500)y", the digits "1500" are read as milliseconds since the epoch. Any
				// other character between the parentheses, such as a time-zone suffix, makes
				// Long.parseLong throw NumberFormatException.
				adminDate = admin
						.getRegisterDate()
						.substring(
								admin.getRegisterDate().indexOf("(") + 1,
								admin.getRegisterDate().indexOf(")"));
				// The timestamp is formatted as "MM/dd/yyyy" in the device's default time zone, so
				// the stored day can differ from the server's day near midnight.
				adminFormatter = new SimpleDateFormat("MM/dd/yyyy");
				adminMilliSeconds = Long.parseLong(adminDate);
				adminCalendar = Calendar.getInstance();
				adminCalendar.setTimeInMillis(adminMilliSeconds);
				database.insertAdmin(admin.getID(), admin.getCompanyId(),
						admin.getFirstName(), admin.getLastName(),
						admin.getAddress1(), admin.getAddress2(),
						admin.getCity(), admin.getState(), admin.getZipCode(),
						admin.getPhone(), admin.getMobile(), admin.getEmail(),
						adminFormatter.format(adminCalendar.getTime()),
						admin.isActive(), admin.getDbStatus());
			}
		}

		// The company is a single object here, not a list; the same parenthesised-milliseconds
		// parsing applies.
		String companyDate = companyViewModel
				.getRegisteredDate()
				.substring(
						companyViewModel.getRegisteredDate().indexOf("(") + 1,
						companyViewModel.getRegisteredDate().indexOf(")"));
		DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		long milliSeconds = Long.parseLong(companyDate);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliSeconds);
		database.insertCompany(companyViewModel.getID(),
				companyViewModel.getPlanId(), companyViewModel.getFirstName(),
				companyViewModel.getLastName(),
				companyViewModel.getCompanyName(),
				companyViewModel.getAddress1(), companyViewModel.getAddress2(),
				companyViewModel.getCity(), companyViewModel.getState(),
				companyViewModel.getZipCode(), companyViewModel.getPhone(),
				companyViewModel.getMobile(), companyViewModel.getEmail(),
				companyViewModel.getBillingAddress1(),
				companyViewModel.getBillingAddress2(),
				companyViewModel.getBillingCity(),
				companyViewModel.getBillingState(),
				companyViewModel.getBillingZipCode(),
				formatter.format(calendar.getTime()),
				companyViewModel.isActive());
		// Project managers are stored with their register date converted the same way.
		List<ProjectManagerViewModel> listOfProjectManagers = serverData
				.getProjectManagers();
		String pmDate;
		DateFormat pmFormatter;
		long pmMilliSeconds;
		Calendar pmCalendar;
		if (listOfProjectManagers.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < listOfProjectManagers.size(); i++) {
				ProjectManagerViewModel projectManager = listOfProjectManagers
						.get(i);
				pmDate = projectManager
						.getRegisterDate()
						.substring(
								projectManager.getRegisterDate().indexOf("(") + 1,
								projectManager.getRegisterDate().indexOf(")"));
				pmFormatter = new SimpleDateFormat("MM/dd/yyyy");
				pmMilliSeconds = Long.parseLong(pmDate);
				pmCalendar = Calendar.getInstance();
				pmCalendar.setTimeInMillis(pmMilliSeconds);

				database.insertPms(projectManager.getID(),
						projectManager.getCompanyId(),
						projectManager.getFirstName(),
						projectManager.getLastName(),
						projectManager.getAddress1(),
						projectManager.getAddress2(), projectManager.getCity(),
						projectManager.getState(), projectManager.getZipCode(),
						projectManager.getPhone(), projectManager.getMobile(),
						projectManager.getEmail(),
						pmFormatter.format(pmCalendar.getTime()),
						projectManager.isActive());
			}

		}
		List<ProjectViewModel> listOfProjects = serverData.getProjects();
		String projectDate;
		DateFormat projectFormatter;
		long projectMilliSeconds;
		Calendar projectCalendar;
		if (listOfProjects.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < listOfProjects.size(); i++) {
				ProjectViewModel projects = listOfProjects.get(i);
				// Projects use their due date, not a register date, in the same millisecond
				// format.
				projectDate = projects.getDueDate().substring(
						projects.getDueDate().indexOf("(") + 1,
						projects.getDueDate().indexOf(")"));
				projectFormatter = new SimpleDateFormat("MM/dd/yyyy");
				projectMilliSeconds = Long.parseLong(projectDate);
				projectCalendar = Calendar.getInstance();
				projectCalendar.setTimeInMillis(projectMilliSeconds);
				database.insertProjects(projects.getProjectID(),
						projects.getCompanyId(), projects.getTitle(),
						projects.getAddress(),
						projectFormatter.format(projectCalendar.getTime()),
						projects.getAdvanceReminder(),
						projects.getPastUnCompleteReminder());
			}

		}
		List<VendorViewModel> listOfVendors = serverData.getVendors();
		String vendorDate;
		DateFormat vendorFormatter;
		long vendorMilliSeconds;
		Calendar vendorCalendar;
		if (listOfVendors.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < listOfVendors.size(); i++) {
				VendorViewModel vendor = listOfVendors.get(i);
				vendorDate = vendor
						.getRegisterDate()
						.substring(
								vendor.getRegisterDate().indexOf("(") + 1,
								vendor.getRegisterDate().indexOf(")"));
				vendorFormatter = new SimpleDateFormat("MM/dd/yyyy");
				vendorMilliSeconds = Long.parseLong(vendorDate);
				vendorCalendar = Calendar.getInstance();
				vendorCalendar.setTimeInMillis(vendorMilliSeconds);
				database.insertVendors(vendor.getID(), vendor.getCompanyId(),
						vendor.getFirstName(), vendor.getLastName(),
						vendor.getCompanyName(), vendor.getAddress1(),
						vendor.getAddress2(), vendor.getCity(),
						vendor.getState(), vendor.getZipCode(),
						vendor.getPhone(), vendor.getMobile(),
						vendor.getEmail(),
						vendorFormatter.format(vendorCalendar.getTime()),
						vendor.isActive());
			}

		}

		List<TaskViewModel> listOfTAsks = serverData.getTasks();
		String taskDate;
		DateFormat taskFormatter;
		long taskMilliSeconds;
		Calendar taskCalendar;
		if (listOfTAsks.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < listOfTAsks.size(); i++) {
				TaskViewModel task = listOfTAsks.get(i);
				// Tasks also convert their due date from the parenthesised milliseconds.
				taskDate = task.getDueDate().substring(
						task.getDueDate().indexOf("(") + 1,
						task.getDueDate().indexOf(")"));
				taskFormatter = new SimpleDateFormat("MM/dd/yyyy");
				taskMilliSeconds = Long.parseLong(taskDate);
				taskCalendar = Calendar.getInstance();
				taskCalendar.setTimeInMillis(taskMilliSeconds);
				database.insertTask(task.getID(), task.getProjectID(),
						task.getLocationID(), task.getTitle(),
						taskFormatter.format(taskCalendar.getTime()),
						task.isCompleted());

			}

		}
		// Locations, project users, notes, image rows, team users and task users are inserted as
		// received, with no date conversion.
		List<ProjectLocationViewModel> listOfProjectLOcations = serverData
				.getProjectLocations();
		if (listOfProjectLOcations.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < listOfProjectLOcations.size(); i++) {
				ProjectLocationViewModel projectLocations = listOfProjectLOcations
						.get(i);
				database.insertProjectLocations(projectLocations.getID(),
						projectLocations.getProjectID(),
						projectLocations.getLocationName());
			}

		}
		List<ProjectUserViewModel> listOfProjectUsers = serverData
				.getProjectUsers();
		if (listOfProjectUsers.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < listOfProjectUsers.size(); i++) {
				ProjectUserViewModel projectUsers = listOfProjectUsers.get(i);
				database.insertProjectUsers(projectUsers.getID(),
						projectUsers.getProjectID(), projectUsers.getPMID());
			}

		}
		List<TaskNotesViewModel> listTaskNotes = serverData.getTaskNotes();
		if (listTaskNotes.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < listTaskNotes.size(); i++) {
				TaskNotesViewModel taskNote = listTaskNotes.get(i);
				database.insertTaskNote(taskNote.getID(), taskNote.getTaskID(),
						taskNote.getNote(), taskNote.getNoteDate());
			}

		}
		List<TaskImagesViewModel> listOFTaskImages = serverData
				.getTaskImages();
		if (listOFTaskImages.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < listOFTaskImages.size(); i++) {
				TaskImagesViewModel taskImages = listOFTaskImages.get(i);
				database.insertTaskImages(taskImages.getID(),
						taskImages.getTaskID(), taskImages.getImage());
			}

		}
		List<TeamUserViewModel> lsitTeamUser = serverData.getTeamUsers();
		if (lsitTeamUser.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < lsitTeamUser.size(); i++) {
				TeamUserViewModel teamUsers = lsitTeamUser.get(i);
				database.insertTeamUsers(teamUsers.getID(),
						teamUsers.getTaskID(), teamUsers.getTeamID(),
						teamUsers.getUserRole());
			}

		}
		List<TaskUserViewModel> listtaskUsers = serverData.getTaskUsers();
		if (listtaskUsers.size() > 0) {
			database = new DatabaseHelper(this);
			for (i = 0; i < listtaskUsers.size(); i++) {
				TaskUserViewModel taskUsers = listtaskUsers.get(i);
				database.insertTaskUsers(taskUsers.getID(),
						taskUsers.getTaskID(), taskUsers.getVendor());
			}

		}
		// The user is a single object; a missing user makes the getters throw.
		UserViewModel users = serverData.getUsers();
		DatabaseHelper dataBaseHelper = new DatabaseHelper(this);
		dataBaseHelper.insertUsers(users.getID(), users.getEmail(),
				users.getPassword(), users.getCompanyID(),
				users.getUserRoleID(), users.getUserID());
		// The image download task reads serverData, which was assigned at the top of this method.
		AsyncTaskImages asyncImages = new AsyncTaskImages();
		asyncImages.execute();
	}

	/**
	 * Same parsing and inserts as getAdminDataFromServer, minus the admin list; it is called by
	 * ProjectManagersAsyncTaskRunner after the tables are cleared.
	 */
	public void getPMDataFromServer() {
		Gson gson = new Gson();
		serverData = gson.fromJson(response, NativeSyncModel.class);
		CompanyViewModel companyViewModel = serverData.getCompany();
		DatabaseHelper database = new DatabaseHelper(this);
		// Register dates use the parenthesised milliseconds format described for the admin import.
		String companyDate = companyViewModel
				.getRegisteredDate()
				.substring(
						companyViewModel.getRegisteredDate().indexOf("(") + 1,
						companyViewModel.getRegisteredDate().indexOf(")"));
		DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		long milliSeconds = Long.parseLong(companyDate);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliSeconds);
		database.insertCompany(companyViewModel.getID(),
				companyViewModel.getPlanId(), companyViewModel.getFirstName(),
				companyViewModel.getLastName(),
				companyViewModel.getCompanyName(),
				companyViewModel.getAddress1(), companyViewModel.getAddress2(),
				companyViewModel.getCity(), companyViewModel.getState(),
				companyViewModel.getZipCode(), companyViewModel.getPhone(),
				companyViewModel.getMobile(), companyViewModel.getEmail(),
				companyViewModel.getBillingAddress1(),
				companyViewModel.getBillingAddress2(),
				companyViewModel.getBillingCity(),
				companyViewModel.getBillingState(),
				companyViewModel.getBillingZipCode(),
				formatter.format(calendar.getTime()),
				companyViewModel.isActive());
		List<ProjectManagerViewModel> listOfProjectManagers = serverData
				.getProjectManagers();
		int i;
		String pmDate;
		DateFormat pmFormatter;
		long pmMilliSeconds;
		Calendar pmCalendar;
		DatabaseHelper dataBaseHelper;
		if (listOfProjectManagers.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfProjectManagers.size(); i++) {
				ProjectManagerViewModel projectManager = listOfProjectManagers
						.get(i);
				pmDate = projectManager
						.getRegisterDate()
						.substring(
								projectManager.getRegisterDate().indexOf("(") + 1,
								projectManager.getRegisterDate().indexOf(")"));
				pmFormatter = new SimpleDateFormat("MM/dd/yyyy");
				pmMilliSeconds = Long.parseLong(pmDate);
				pmCalendar = Calendar.getInstance();
				pmCalendar.setTimeInMillis(pmMilliSeconds);

				dataBaseHelper.insertPms(projectManager.getID(),
						projectManager.getCompanyId(),
						projectManager.getFirstName(),
						projectManager.getLastName(),
						projectManager.getAddress1(),
						projectManager.getAddress2(), projectManager.getCity(),
						projectManager.getState(), projectManager.getZipCode(),
						projectManager.getPhone(), projectManager.getMobile(),
						projectManager.getEmail(),
						pmFormatter.format(pmCalendar.getTime()),
						projectManager.isActive());
			}

		}
		List<ProjectViewModel> listOfProjects = serverData.getProjects();
		String projectDate;
		DateFormat projectFormatter;
		long projectMilliSeconds;
		Calendar projectCalendar;
		if (listOfProjects.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfProjects.size(); i++) {
				ProjectViewModel projects = listOfProjects.get(i);
				projectDate = projects.getDueDate().substring(
						projects.getDueDate().indexOf("(") + 1,
						projects.getDueDate().indexOf(")"));
				projectFormatter = new SimpleDateFormat("MM/dd/yyyy");
				projectMilliSeconds = Long.parseLong(projectDate);
				projectCalendar = Calendar.getInstance();
				projectCalendar.setTimeInMillis(projectMilliSeconds);
				dataBaseHelper.insertProjects(projects.getProjectID(),
						projects.getCompanyId(), projects.getTitle(),
						projects.getAddress(),
						projectFormatter.format(projectCalendar.getTime()),
						projects.getAdvanceReminder(),
						projects.getPastUnCompleteReminder());
			}

		}
		List<VendorViewModel> listOfVendors = serverData.getVendors();
		String vendorDate;
		DateFormat vendorFormatter;
		long vendorMilliSeconds;
		Calendar vendorCalendar;
		if (listOfVendors.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfVendors.size(); i++) {
				VendorViewModel vendor = listOfVendors.get(i);
				vendorDate = vendor
						.getRegisterDate()
						.substring(
								vendor.getRegisterDate().indexOf("(") + 1,
								vendor.getRegisterDate().indexOf(")"));
				vendorFormatter = new SimpleDateFormat("MM/dd/yyyy");
				vendorMilliSeconds = Long.parseLong(vendorDate);
				vendorCalendar = Calendar.getInstance();
				vendorCalendar.setTimeInMillis(vendorMilliSeconds);
				dataBaseHelper.insertVendors(vendor.getID(),
						vendor.getCompanyId(), vendor.getFirstName(),
						vendor.getLastName(), vendor.getCompanyName(),
						vendor.getAddress1(), vendor.getAddress2(),
						vendor.getCity(), vendor.getState(),
						vendor.getZipCode(), vendor.getPhone(),
						vendor.getMobile(), vendor.getEmail(),
						vendorFormatter.format(vendorCalendar.getTime()),
						vendor.isActive());
			}

		}

		List<TaskViewModel> listOfTAsks = serverData.getTasks();
		String taskDate;
		DateFormat taskFormatter;
		long taskMilliSeconds;
		Calendar taskCalendar;
		if (listOfTAsks.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfTAsks.size(); i++) {
				TaskViewModel task = listOfTAsks.get(i);
				taskDate = task.getDueDate().substring(
						task.getDueDate().indexOf("(") + 1,
						task.getDueDate().indexOf(")"));
				taskFormatter = new SimpleDateFormat("MM/dd/yyyy");
				taskMilliSeconds = Long.parseLong(taskDate);
				taskCalendar = Calendar.getInstance();
				taskCalendar.setTimeInMillis(taskMilliSeconds);
				dataBaseHelper.insertTask(task.getID(), task.getProjectID(),
						task.getLocationID(), task.getTitle(),
						taskFormatter.format(taskCalendar.getTime()),
						task.isCompleted());

			}

		}
		List<ProjectLocationViewModel> listOfProjectLOcations = serverData
				.getProjectLocations();
		if (listOfProjectLOcations.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfProjectLOcations.size(); i++) {
				ProjectLocationViewModel projectLocations = listOfProjectLOcations
						.get(i);
				dataBaseHelper.insertProjectLocations(projectLocations.getID(),
						projectLocations.getProjectID(),
						projectLocations.getLocationName());
			}

		}
		List<ProjectUserViewModel> listOfProjectUsers = serverData
				.getProjectUsers();
		if (listOfProjectUsers.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfProjectUsers.size(); i++) {
				ProjectUserViewModel projectUsers = listOfProjectUsers.get(i);
				dataBaseHelper.insertProjectUsers(projectUsers.getID(),
						projectUsers.getProjectID(), projectUsers.getPMID());
			}

		}
		List<TaskNotesViewModel> listTaskNotes = serverData.getTaskNotes();
		if (listTaskNotes.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listTaskNotes.size(); i++) {
				TaskNotesViewModel taskNote = listTaskNotes.get(i);
				dataBaseHelper.insertTaskNote(taskNote.getID(),
						taskNote.getTaskID(), taskNote.getNote(),
						taskNote.getNoteDate());
			}

		}
		List<TaskImagesViewModel> listOFTaskImages = serverData
				.getTaskImages();
		if (listOFTaskImages.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOFTaskImages.size(); i++) {
				TaskImagesViewModel taskImages = listOFTaskImages.get(i);
				dataBaseHelper.insertTaskImages(taskImages.getID(),
						taskImages.getTaskID(), taskImages.getImage());
			}

		}
		List<TeamUserViewModel> lsitTeamUser = serverData.getTeamUsers();
		if (lsitTeamUser.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < lsitTeamUser.size(); i++) {
				TeamUserViewModel teamUsers = lsitTeamUser.get(i);
				dataBaseHelper.insertTeamUsers(teamUsers.getID(),
						teamUsers.getTaskID(), teamUsers.getTeamID(),
						teamUsers.getUserRole());
			}

		}
		List<TaskUserViewModel> listtaskUsers = serverData.getTaskUsers();
		if (listtaskUsers.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listtaskUsers.size(); i++) {
				TaskUserViewModel taskUsers = listtaskUsers.get(i);
				dataBaseHelper.insertTaskUsers(taskUsers.getID(),
						taskUsers.getTaskID(), taskUsers.getVendor());
			}

		}
		UserViewModel users = serverData.getUsers();
		dataBaseHelper = new DatabaseHelper(this);
		dataBaseHelper.insertUsers(users.getID(), users.getEmail(),
				users.getPassword(), users.getCompanyID(),
				users.getUserRoleID(), users.getUserID());
		AsyncTaskImages asyncImages = new AsyncTaskImages();
		asyncImages.execute();
	}

	/**
	 * Parses response as NativeVendorSyncModel, whose company section is a list, so each company
	 * is inserted in a loop; the rest follows the same order as the other imports. Only the task
	 * images are then placed into a new serverData, because AsyncTaskImages reads that field
	 * rather than the vendor model.
	 */
	public void getVendorsDataFromServer() {
		Gson gson = new Gson();
		NativeVendorSyncModel vendorData = gson.fromJson(response,
				NativeVendorSyncModel.class);
		List<CompanyViewModel> companyViewModel = vendorData.getCompany();
		DatabaseHelper database = new DatabaseHelper(this);
		String companyDate;
		DateFormat formatter;
		long milliSeconds;
		Calendar calendar;
		int i;
		if (companyViewModel.size() > 0) {

			for (i = 0; i < companyViewModel.size(); i++) {
				// Each company's registered date goes through the same parenthesised-milliseconds
				// parsing as the other imports.
				companyDate = companyViewModel
						.get(i)
						.getRegisteredDate()
						.substring(
								companyViewModel.get(i).getRegisteredDate()
										.indexOf("(") + 1,
								companyViewModel.get(i).getRegisteredDate()
										.indexOf(")"));
				formatter = new SimpleDateFormat("MM/dd/yyyy");
				milliSeconds = Long.parseLong(companyDate);
				calendar = Calendar.getInstance();
				calendar.setTimeInMillis(milliSeconds);
				database.insertCompany(
						companyViewModel.get(i).getID(),
						companyViewModel.get(i).getPlanId(),
						companyViewModel.get(i).getFirstName(),
						companyViewModel.get(i).getLastName(),
						companyViewModel.get(i).getCompanyName(),
						companyViewModel.get(i).getAddress1(),
						companyViewModel.get(i).getAddress2(),
						companyViewModel.get(i).getCity(),
						companyViewModel.get(i).getState(),
						companyViewModel.get(i).getZipCode(),
						companyViewModel.get(i).getPhone(),
						companyViewModel.get(i).getMobile(),
						companyViewModel.get(i).getEmail(),
						companyViewModel.get(i).getBillingAddress1(),
						companyViewModel.get(i).getBillingAddress2(),
						companyViewModel.get(i).getBillingCity(),
						companyViewModel.get(i).getBillingState(),
						companyViewModel.get(i).getBillingZipCode(),
						formatter.format(calendar.getTime()),
						companyViewModel.get(i).isActive());
			}

		}
		List<ProjectManagerViewModel> listOfProjectManagers = vendorData
				.getProjectManagers();
		String pmDate;
		DateFormat pmFormatter;
		long pmMilliSeconds;
		Calendar pmCalendar;
		DatabaseHelper dataBaseHelper;
		if (listOfProjectManagers.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfProjectManagers.size(); i++) {
				ProjectManagerViewModel projectManager = listOfProjectManagers
						.get(i);
				pmDate = projectManager
						.getRegisterDate()
						.substring(
								projectManager.getRegisterDate().indexOf("(") + 1,
								projectManager.getRegisterDate().indexOf(")"));
				pmFormatter = new SimpleDateFormat("MM/dd/yyyy");
				pmMilliSeconds = Long.parseLong(pmDate);
				pmCalendar = Calendar.getInstance();
				pmCalendar.setTimeInMillis(pmMilliSeconds);

				dataBaseHelper.insertPms(projectManager.getID(),
						projectManager.getCompanyId(),
						projectManager.getFirstName(),
						projectManager.getLastName(),
						projectManager.getAddress1(),
						projectManager.getAddress2(), projectManager.getCity(),
						projectManager.getState(), projectManager.getZipCode(),
						projectManager.getPhone(), projectManager.getMobile(),
						projectManager.getEmail(),
						pmFormatter.format(pmCalendar.getTime()),
						projectManager.isActive());
			}

		}
		List<ProjectViewModel> listOfProjects = vendorData.getProjects();
		String projectDate;
		DateFormat projectFormatter;
		long projectMilliSeconds;
		Calendar projectCalendar;
		if (listOfProjects.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfProjects.size(); i++) {
				ProjectViewModel projects = listOfProjects.get(i);
				projectDate = projects.getDueDate().substring(
						projects.getDueDate().indexOf("(") + 1,
						projects.getDueDate().indexOf(")"));
				projectFormatter = new SimpleDateFormat("MM/dd/yyyy");
				projectMilliSeconds = Long.parseLong(projectDate);
				projectCalendar = Calendar.getInstance();
				projectCalendar.setTimeInMillis(projectMilliSeconds);
				dataBaseHelper.insertProjects(projects.getProjectID(),
						projects.getCompanyId(), projects.getTitle(),
						projects.getAddress(),
						projectFormatter.format(projectCalendar.getTime()),
						projects.getAdvanceReminder(),
						projects.getPastUnCompleteReminder());
			}

		}
		List<VendorViewModel> listOfVendors = vendorData.getVendors();
		String vendorDate;
		DateFormat vendorFormatter;
		long vendorMilliSeconds;
		Calendar vendorCalendar;
		if (listOfVendors.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfVendors.size(); i++) {
				VendorViewModel vendor = listOfVendors.get(i);
				vendorDate = vendor
						.getRegisterDate()
						.substring(
								vendor.getRegisterDate().indexOf("(") + 1,
								vendor.getRegisterDate().indexOf(")"));
				vendorFormatter = new SimpleDateFormat("MM/dd/yyyy");
				vendorMilliSeconds = Long.parseLong(vendorDate);
				vendorCalendar = Calendar.getInstance();
				vendorCalendar.setTimeInMillis(vendorMilliSeconds);
				dataBaseHelper.insertVendors(vendor.getID(),
						vendor.getCompanyId(), vendor.getFirstName(),
						vendor.getLastName(), vendor.getCompanyName(),
						vendor.getAddress1(), vendor.getAddress2(),
						vendor.getCity(), vendor.getState(),
						vendor.getZipCode(), vendor.getPhone(),
						vendor.getMobile(), vendor.getEmail(),
						vendorFormatter.format(vendorCalendar.getTime()),
						vendor.isActive());
			}

		}

		List<TaskViewModel> listOfTAsks = vendorData.getTasks();
		String taskDate;
		DateFormat taskFormatter;
		long taskMilliSeconds;
		Calendar taskCalendar;
		if (listOfTAsks.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfTAsks.size(); i++) {
				TaskViewModel task = listOfTAsks.get(i);
				taskDate = task.getDueDate().substring(
						task.getDueDate().indexOf("(") + 1,
						task.getDueDate().indexOf(")"));
				taskFormatter = new SimpleDateFormat("MM/dd/yyyy");
				taskMilliSeconds = Long.parseLong(taskDate);
				taskCalendar = Calendar.getInstance();
				taskCalendar.setTimeInMillis(taskMilliSeconds);
				dataBaseHelper.insertTask(task.getID(), task.getProjectID(),
						task.getLocationID(), task.getTitle(),
						taskFormatter.format(taskCalendar.getTime()),
						task.isCompleted());

			}

		}
		List<ProjectLocationViewModel> listOfProjectLOcations = vendorData
				.getProjectLocations();
		if (listOfProjectLOcations.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfProjectLOcations.size(); i++) {
				ProjectLocationViewModel projectLocations = listOfProjectLOcations
						.get(i);
				dataBaseHelper.insertProjectLocations(projectLocations.getID(),
						projectLocations.getProjectID(),
						projectLocations.getLocationName());
			}

		}
		List<ProjectUserViewModel> listOfProjectUsers = vendorData
				.getProjectUsers();
		if (listOfProjectUsers.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOfProjectUsers.size(); i++) {
				ProjectUserViewModel projectUsers = listOfProjectUsers.get(i);
				dataBaseHelper.insertProjectUsers(projectUsers.getID(),
						projectUsers.getProjectID(), projectUsers.getPMID());
			}

		}
		List<TaskNotesViewModel> listTaskNotes = vendorData.getTaskNotes();
		if (listTaskNotes.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listTaskNotes.size(); i++) {
				TaskNotesViewModel taskNote = listTaskNotes.get(i);
				dataBaseHelper.insertTaskNote(taskNote.getID(),
						taskNote.getTaskID(), taskNote.getNote(),
						taskNote.getNoteDate());
			}

		}
		List<TaskImagesViewModel> listOFTaskImages = vendorData
				.getTaskImages();
		if (listOFTaskImages.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listOFTaskImages.size(); i++) {
				TaskImagesViewModel taskImages = listOFTaskImages.get(i);
				dataBaseHelper.insertTaskImages(taskImages.getID(),
						taskImages.getTaskID(), taskImages.getImage());
			}

		}
		List<TeamUserViewModel> lsitTeamUser = vendorData.getTeamUsers();
		if (lsitTeamUser.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < lsitTeamUser.size(); i++) {
				TeamUserViewModel teamUsers = lsitTeamUser.get(i);
				dataBaseHelper.insertTeamUsers(teamUsers.getID(),
						teamUsers.getTaskID(), teamUsers.getTeamID(),
						teamUsers.getUserRole());
			}

		}
		List<TaskUserViewModel> listtaskUsers = vendorData.getTaskUsers();
		if (listtaskUsers.size() > 0) {
			dataBaseHelper = new DatabaseHelper(this);
			for (i = 0; i < listtaskUsers.size(); i++) {
				TaskUserViewModel taskUsers = listtaskUsers.get(i);
				dataBaseHelper.insertTaskUsers(taskUsers.getID(),
						taskUsers.getTaskID(), taskUsers.getVendor());
			}

		}
		// Replacing serverData with a model that holds only the vendor image list lets
		// AsyncTaskImages find the image names.
		this.serverData = new NativeSyncModel();
		this.serverData.setTaskImages(vendorData.getTaskImages());
		UserViewModel users = vendorData.getUsers();
		DatabaseHelper dataBaseHelper1 = new DatabaseHelper(this);
		dataBaseHelper1.insertUsers(users.getID(), users.getEmail(),
				users.getPassword(), users.getCompanyID(),
				users.getUserRoleID(), users.getUserID());
		AsyncTaskImages asyncImages = new AsyncTaskImages();
		asyncImages.execute();
	}

	/**
	 * Posts the PM offline JSON in the background; on success, it starts
	 * ProjectManagersAsyncTaskRunner with the stored user id to reload the local tables from the
	 * server.
	 */
	private void postPMOfflineData(String data) {
		class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... params) {

				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(
							server(MainActivity.this, "https://app-server.example") + "/NativeSync/ProjectManagerOfflineData");
					// setting HTTP POST entity from json string
					StringEntity se = new StringEntity(params[0]);
					httpPost.setEntity(se);
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					// The request blocks, so it runs only inside doInBackground.
					HttpResponse httpResponse = httpclient.execute(httpPost);
					InputStream inputStream = httpResponse.getEntity()
							.getContent();

					// convert inputstream to string
					if (inputStream != null)
						convertInputStreamToString(inputStream);
				} catch (Exception e) {
					Log.d("InputStream", "" + e.getLocalizedMessage());
					// null is the only failure signal; it appears only when an exception is
					// thrown.
					return null;
				}

				// The reply body is read and discarded, and any HTTP status counts as sent, since
				// only an exception yields null.
				return "";
			}

			@Override
			protected void onPostExecute(String result) {
				// A failed post keeps the offline data: no download replaces it.
				if (result == null) {
					Toast.makeText(getApplicationContext(), "Offline data not sent.",
							Toast.LENGTH_LONG).show();
					return;
				}
				DatabaseHelper databaseHelper = new DatabaseHelper(
						MainActivity.this);
				// The reload is keyed by the user id in the stored login mode.
				LoginModel login = databaseHelper.getDbMode();
				ProjectManagersAsyncTaskRunner asyn = new ProjectManagersAsyncTaskRunner();
				asyn.execute("" + login.getUserID());
			}

		}

		SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
		sendPostReqAsyncTask.execute(data);
	}

	/**
	 * Posts the vendor offline JSON in the background; on success, it starts
	 * VendorsAsyncTaskRunner keyed by the stored user id.
	 */
	private void postVendorOfflineData(String data) {
		class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... params) {
				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(
							server(MainActivity.this, "https://app-server.example") + "/NativeSync/VendorOfflineData");
					// setting HTTP POST entity from json string
					StringEntity se = new StringEntity(params[0]);
					httpPost.setEntity(se);
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					HttpResponse httpResponse = httpclient.execute(httpPost);
					InputStream inputStream = httpResponse.getEntity()
							.getContent();

					// convert inputstream to string
					if (inputStream != null)
						convertInputStreamToString(inputStream);

				} catch (Exception e) {
					Log.d("InputStream", "" + e.getLocalizedMessage());
					// Any exception, including a network failure, turns into null, which
					// onPostExecute reports as "Offline data not sent.".
					return null;
				}

				// An empty string marks success, whatever the server replied.
				return "";

			}

			@Override
			protected void onPostExecute(String result) {
				// A failed post keeps the offline data: no download replaces it.
				if (result == null) {
					Toast.makeText(getApplicationContext(), "Offline data not sent.",
							Toast.LENGTH_LONG).show();
					return;
				}
				DatabaseHelper databaseHelper = new DatabaseHelper(
						MainActivity.this);
				LoginModel login = databaseHelper.getDbMode();
				VendorsAsyncTaskRunner asyn = new VendorsAsyncTaskRunner();
				asyn.execute("" + login.getUserID());
			}

		}

		SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
		sendPostReqAsyncTask.execute(data);
	}

	/**
	 * Posts the admin offline JSON in the background and, on success, starts AdminAsyncTaskRunner
	 * keyed by the stored company id.
	 */
	private void postAdminDataToServer(String data) {
		class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... params) {

				String result = "";

				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(
							server(MainActivity.this, "https://app-server.example") + "/NativeSync/AdminOfflineData");
					// setting HTTP POST entity from json string
					StringEntity se = new StringEntity(params[0]);
					httpPost.setEntity(se);
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					HttpResponse httpResponse = httpclient.execute(httpPost);
					InputStream inputStream = httpResponse.getEntity()
							.getContent();

					// convert inputstream to string
					if (inputStream != null) {
						// Here the reply body becomes the result, and the text "Did not work!" is
						// used when there is no content stream; either way it is non-null, so the
						// reload still runs.
						result = convertInputStreamToString(inputStream);

					} else {
						result = "Did not work!";

					}

				} catch (Exception e) {
					// Only an exception returns null and blocks the reload.
					return null;
				}
				Log.i("Result Office Line Data", result);
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				// A failed post keeps the offline data: no download replaces it.
				if (result == null) {
					Toast.makeText(getApplicationContext(), "Offline data not sent.",
							Toast.LENGTH_LONG).show();
					return;
				}
				DatabaseHelper databaseHelper = new DatabaseHelper(
						MainActivity.this);
				LoginModel login = databaseHelper.getDbMode();
				AdminAsyncTaskRunner asyn = new AdminAsyncTaskRunner();
				// The admin reload is keyed by company id, unlike the PM and vendor reloads, which
				// use the user id.
				asyn.execute("" + login.getCompanyID());
			}

		}

		SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
		sendPostReqAsyncTask.execute(data);
	}

	/**
	 * Fires the login-status post in the background; errors are swallowed and onPostExecute does
	 * nothing.
	 */
	private void postLoginStaus(String data) {
		class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... params) {

				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(
							server(MainActivity.this, "https://app-server.example") + "/Home/NativeLoginStatus");
					// setting HTTP POST entity from json string
					StringEntity se = new StringEntity(params[0]);
					httpPost.setEntity(se);
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					HttpResponse httpResponse = httpclient.execute(httpPost);
					InputStream inputStream = httpResponse.getEntity()
							.getContent();

					// convert inputstream to string
					if (inputStream != null)
						convertInputStreamToString(inputStream);

				} catch (Exception e) {

				}

				// Always null, whatever happened, so the outcome is never reported.
				return null;
			}

			@Override
			protected void onPostExecute(String result) {

			}

		}

		SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
		sendPostReqAsyncTask.execute(data);
	}

	/**
	 * Tests whether file lies inside folder after resolving ".." and links with canonical paths.
	 * The separator is appended so that a sibling such as "SPL-SubFolder2" does not match
	 * "SPL-SubFolder". A name such as "../x.jpg" resolves outside and returns false, and a failure
	 * to resolve also returns false.
	 */
	private static boolean isWithinFolder(File folder, File file) {
		try {
			String base = folder.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Joins all lines with their line breaks removed, so "a\nb" becomes "ab", and closes the
	 * stream. It reads with the platform default charset.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;

		inputStream.close();
		return result;
	}

	/**
	 * Appends one line to log.file in the local image folder; the folder must already exist,
	 * otherwise createNewFile and the writer fail and only a stack trace is printed.
	 */
	public void appendLog(String text) {
		String extr = Environment.getExternalStorageDirectory().toString();
		String path = extr + "/SPL/" + "SPL-SubFolder" + "/";

		File logFile = new File(path + "log.file");
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			// BufferedWriter for performance, true to set append to file flag
			BufferedWriter buf = new BufferedWriter(new FileWriter(logFile,
					true));
			buf.append(text);
			buf.newLine();
			buf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Downloads the vendor's server data by user id. On success, it waits 2000 ms on the UI
	 * thread, clears the local tables, and refills them through getVendorsDataFromServer. A failed
	 * download leaves the tables untouched.
	 */
	private class VendorsAsyncTaskRunner extends AsyncTask<String, Void, Void> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread, so the indeterminate progress dialog appears
			// before the request starts.
			dialog = ProgressDialog.show(MainActivity.this, "Simple Punch List",
					"Loading ........", true);
		}

		@Override
		protected Void doInBackground(final String... args) {
			try {
				HttpClient httpclient = new DefaultHttpClient();
				// Prepare a request object
				HttpGet httpget = new HttpGet(
						server(MainActivity.this, "https://app-server.example") + "/NativeSync/VendorOnlineData?uid="
								+ args[0]);
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// BasicResponseHandler throws for any status of 300 or above, so error replies
				// take the catch path and set response to null.
				response = httpclient.execute(httpget, responseHandler);

			} catch (Exception ex) {
				ex.printStackTrace();
				response = null;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A failed download keeps the local tables.
			if (response == null) {
				dialog.dismiss();
				Toast.makeText(getApplicationContext(), "Data not downloaded.",
						Toast.LENGTH_LONG).show();
				return;
			}
			// The Handler is created in onPostExecute on the UI thread, so the clear-and-refill
			// runs there 2000 ms later and reads response at that moment.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					DatabaseHelper database = new DatabaseHelper(
							MainActivity.this);
					// Every table is cleared before the refill, so a parse failure inside
					// getVendorsDataFromServer leaves the tables empty or partly filled.
					database.deleteCompanyRecords();
					database.deletePMRecords();
					database.deleteVendorRecords();
					database.deleteProjectLocationRecords();
					database.deleteProjectRecords();
					database.deleteProjectUsersRecords();
					database.deleteTaskNotesRecords();
					database.deleteTaskImagesRecords();
					database.deleteTaskUsersRecords();
					database.deleteUserRecords();
					database.deleteTaskRecords();
					database.deleteTeamUsersRecords();
					getVendorsDataFromServer();
				}
			}, 2000);
			// The dialog closes as soon as the runnable is scheduled, before the tables are
			// cleared and refilled.
			dialog.dismiss();
		}
	}

	/**
	 * Same flow as VendorsAsyncTaskRunner, but it calls the PM endpoint with the user id and
	 * refills through getPMDataFromServer.
	 */
	private class ProjectManagersAsyncTaskRunner extends
			AsyncTask<String, Void, Void> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(MainActivity.this, "Simple Punch List",
					"Loading ........", true);
		}

		@Override
		protected Void doInBackground(final String... args) {
			try {
				HttpClient httpclient = new DefaultHttpClient();
				// Prepare a request object
				HttpGet httpget = new HttpGet(
						server(MainActivity.this, "https://app-server.example") + "/NativeSync/ProjectManagerOnlineData?uid="
								+ args[0]);
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Writes the shared response field from the background thread; the delayed
				// runnable reads it on the UI thread.
				response = httpclient.execute(httpget, responseHandler);

			} catch (Exception ex) {
				ex.printStackTrace();
				response = null;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A failed download keeps the local tables.
			if (response == null) {
				dialog.dismiss();
				Toast.makeText(getApplicationContext(), "Data not downloaded.",
						Toast.LENGTH_LONG).show();
				return;
			}
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					DatabaseHelper database = new DatabaseHelper(
							MainActivity.this);
					database.deleteCompanyRecords();
					database.deletePMRecords();
					database.deleteVendorRecords();
					database.deleteProjectLocationRecords();
					database.deleteProjectRecords();
					database.deleteProjectUsersRecords();
					database.deleteTaskNotesRecords();
					database.deleteTaskImagesRecords();
					database.deleteTaskUsersRecords();
					database.deleteUserRecords();
					database.deleteTaskRecords();
					database.deleteTeamUsersRecords();
					getPMDataFromServer();
				}
			}, 2000);
			dialog.dismiss();
		}
	}

	/**
	 * Same flow as the other runners, but keyed by company id; it also clears the admin table
	 * before getAdminDataFromServer refills it.
	 */
	private class AdminAsyncTaskRunner extends AsyncTask<String, Void, Void> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(MainActivity.this, "Simple Punch List",
					"Loading ........", true);
		}

		@Override
		protected Void doInBackground(final String... args) {
			try {
				HttpClient httpclient = new DefaultHttpClient();
				// Prepare a request object
				HttpGet httpget = new HttpGet(
						server(MainActivity.this, "https://app-server.example") + "/NativeSync/AdminOnlineData?cid="
								+ args[0]);
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				response = httpclient.execute(httpget, responseHandler);

			} catch (Exception ex) {
				ex.printStackTrace();
				response = null;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A failed download keeps the local tables.
			if (response == null) {
				dialog.dismiss();
				Toast.makeText(getApplicationContext(), "Data not downloaded.",
						Toast.LENGTH_LONG).show();
				return;
			}
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					DatabaseHelper database = new DatabaseHelper(
							MainActivity.this);
					database.deleteCompanyRecords();
					database.deletePMRecords();
					database.deleteVendorRecords();
					database.deleteProjectLocationRecords();
					database.deleteProjectRecords();
					database.deleteProjectUsersRecords();
					database.deleteTaskNotesRecords();
					database.deleteTaskImagesRecords();
					database.deleteTaskUsersRecords();
					database.deleteUserRecords();
					database.deleteTaskRecords();
					database.deleteTeamUsersRecords();
					// Admins are cleared only in this runner, matching the admin list that only
					// the admin import inserts.
					database.deleteAdminsRecords();
					getAdminDataFromServer();
				}
			}, 2000);
			dialog.dismiss();
		}
	}

	/**
	 * Uploads each image file listed by addImagestoServer from the local image folder, one
	 * multipart POST per file.
	 */
	private class ImageUploader extends AsyncTask<String, String, String> {

		protected String doInBackground(String... args) {
			DatabaseHelper databaseHelper = new DatabaseHelper(MainActivity.this);
			ArrayList<String> images = databaseHelper.addImagestoServer();
			String path;
			int len = images.size();
			if (len > 0) {
				for (int i = 0; i < images.size(); i++) {
					String extr = Environment.getExternalStorageDirectory()
							.toString();
					path = extr + "/SPL/" + "SPL-SubFolder";
					File file = new File(path, images.get(i));
					// Names that resolve outside the image folder are skipped without being sent.
					if (!isWithinFolder(new File(path), file)) {
						continue;
					}
					HttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPostRequest = new HttpPost(
							server(MainActivity.this, "https://app-server.example") + "/Project/NativeUploadTaskImages");
					try {
						FileBody bin = new FileBody(file);
						MultipartEntityBuilder multiPartEntityBuilder = MultipartEntityBuilder
								.create();
						// Every file is sent under the same part name, "images[1]".
						multiPartEntityBuilder.addPart("images[1]", bin);

						httpPostRequest.setEntity(multiPartEntityBuilder
								.build());
						HttpResponse httpresponse = httpClient
								.execute(httpPostRequest);
						InputStream inputStream = httpresponse.getEntity()
								.getContent();
						// Read response to string
						String result = "";
						if (inputStream != null) {

							result = convertInputStreamToString(inputStream);

						} else {
							result = "Did not work!";

						}
						// Only an exact "Success" body moves on to the next image.
						if (result.equals("Success")) {

						} else {

							// Any other reply makes the same request go out once more, and that
							// second reply is returned, which ends the loop; images later in the
							// list wait for the next sync.
							inputStream = httpClient
									.execute(httpPostRequest).getEntity()
									.getContent();
							// Read response to string
							result = convertInputStreamToString(inputStream);
							return result;

						}

					} catch (Exception e) {
					}
				}

			}
			// Returned when every image got "Success", when the list is empty, or when each
			// failure was an exception (those are swallowed per image).
			return null;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Downloads the task images named in serverData into the local image folder, skipping names
	 * that already exist as files, so repeated syncs fetch only missing ones.
	 */
	private class AsyncTaskImages extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				// serverData must already be assigned; the import methods set it before starting
				// this task.
				List<TaskImagesViewModel> images = serverData.getTaskImages();

				String extr = Environment.getExternalStorageDirectory()
						.toString();
				File mFolder = new File(extr + "/SPL");

				if (!mFolder.exists()) {
					// mkdir creates one level, so the outer folder is made before the subfolder;
					// if the storage root is missing, both calls fail.
					mFolder.mkdir();
				}
				String strF = mFolder.getAbsolutePath();
				File mSubFolder = new File(strF + "/SPL-SubFolder");
				if (!mSubFolder.exists()) {
					mSubFolder.mkdir();
				}

				for (int k = 0; k < images.size(); k++) {
					// new file created for every image
					File f = new File(mSubFolder.getAbsolutePath(), images.get(
							k).getImage());
					// Image names from the server that resolve outside the subfolder are skipped.
					if (!isWithinFolder(mSubFolder, f)) {
						continue;
					}
					// Check if file already exists
					if (!f.exists()) {

						try {

							// Opening the stream creates the file before the download, which is
							// why the failure path below deletes it.
							FileOutputStream fos = new FileOutputStream(f);
							Bitmap bitmap = downloadBitmap(server(MainActivity.this, "https://app-server.example") + "/TaskImages/"
									+ images.get(k).getImage());
							// The downloaded bitmap is re-encoded as JPEG at quality 100, not
							// saved as the original bytes; a null bitmap throws here and reaches
							// the delete below.
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
									fos);
							fos.flush();
							fos.close();

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
							// no empty file, so the next sync fetches it again
							f.delete();
						}

					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

		}

	}

}
