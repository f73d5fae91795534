/*
 * Keeps the app's SQLite data in a prebuilt database file. On first use createDataBase copies that
 * file from the app assets into the database folder. Reads run raw queries on the shared handle
 * myDataBase, which each read opens on demand through createDataBase then openDataBase. Writes go
 * through SQLiteOpenHelper's own writable connection to the same file. Every table carries a
 * DbStatus column: local inserts write 'IN', local edits 'CH', soft deletes 'RM' (which many reads
 * exclude), and inserts that carry a given ID write 'ON'. The getOffline* readers return rows of
 * every status, while the delete*Records methods empty whole tables.
 */
package com.dravebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.dravebex.database.sync.models.AssignPMs;
import com.dravebex.database.sync.models.AssignTeam;
import com.dravebex.database.sync.models.AssignVendors;
import com.dravebex.database.sync.models.CompanyViewModel;
import com.dravebex.database.sync.models.ImageNoteCountModel;
import com.dravebex.database.sync.models.ProjectLocationViewModel;
import com.dravebex.database.sync.models.ProjectManagerViewModel;
import com.dravebex.database.sync.models.ProjectUserViewModel;
import com.dravebex.database.sync.models.ProjectViewModel;
import com.dravebex.database.sync.models.TaskImagesOffline;
import com.dravebex.database.sync.models.TaskImagesViewModel;
import com.dravebex.database.sync.models.TaskNotesViewModel;
import com.dravebex.database.sync.models.TaskUserViewModel;
import com.dravebex.database.sync.models.TaskViewModel;
import com.dravebex.database.sync.models.TeamUserViewModel;
import com.dravebex.database.sync.models.UserViewModel;
import com.dravebex.database.sync.models.VendorViewModel;
import com.dravebex.models.AdminModel;
import com.dravebex.models.LoginDetails;
import com.dravebex.models.LoginModel;
import com.dravebex.models.MobileProjectSummaryViewModel;
import com.dravebex.models.NoteModel;
import com.dravebex.models.PLTasks;
import com.dravebex.models.PLocations;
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
import com.dravebex.models.VendorModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Database Helper class for all operations 
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	// The Android's default system path of your application database; the constructor takes the
	// folder the context really uses.
	private static String DB_PATH = "/data/data/com.dravebex.india.spl/databases/";
	/**
	 * Names both the asset that copyDataBase reads and the file under DB_PATH. The constructor
	 * passes the same name to SQLiteOpenHelper, so the helper's connections and myDataBase open
	 * one file.
	 */
	private static String DB_NAME = "mobilespl";
	/**
	 * Shared handle opened directly by openDataBase, separate from the helper's
	 * getReadableDatabase/getWritableDatabase connection. Null means not open. Most readers reopen
	 * it on demand, and getProjectsList, getTaskImages and close() set it back to null.
	 */
	private SQLiteDatabase myDataBase;
	/**
	 * Used only by copyDataBase to reach the application assets.
	 */
	private final Context myContext;

	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to
	 * the application assets and resources.
	 * 
	 * @param context Context
	 */
	public DatabaseHelper(Context context) {

		// Version 5 is passed, but onCreate and onUpgrade are empty, so the helper never builds or
		// alters tables; the schema comes entirely from the copied asset.
		super(context, DB_NAME, null, 5);
		this.myContext = context;
		// DB_PATH is static, so each new helper overwrites it for every instance. Deriving it from
		// getDatabasePath makes checkDataBase, copyDataBase and openDataBase use the folder the
		// helper itself opens. For example, a database path ending in "/databases/mobilespl"
		// yields a DB_PATH ending in "/databases/".
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * 
	 * @throws IOException
	 */
	public void createDataBase() throws IOException {

		// Almost every method below calls this first, so the common case must cost little: when
		// the file already opens, nothing else happens.
		boolean dbExist = checkDataBase();
		Log.e("DatabaseExist", "" + dbExist);

		if (!dbExist) {
			// By calling this method and empty database will be created into
			// the default system path of your application so we are going be
			// able to overwrite that database with our database.
			this.getReadableDatabase();
			try {
				// The copy overwrites the file that getReadableDatabase has just created, which
				// replaces its empty contents with the asset bytes.
				copyDataBase();
			} catch (IOException e) {
				// Error is not an Exception, so it passes through the catch (IOException) blocks
				// of every caller in this class, and a failed copy reaches the caller's caller.
				throw new Error("Error copying database");

			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		// Opening read-only is only a probe. SQLiteException means the file is absent or cannot be
		// opened, and the result is false. Any file that opens counts as present, even one without
		// the expected tables.
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			// database doesn't exist yet.

		}

		if (checkDB != null) {

			// The probe handle is closed at once, so only openDataBase and the helper keep
			// connections to the file.
			checkDB.close();

		}

		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 */
	private void copyDataBase() throws IOException {
		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, and the loop stops on any value of 0 or less. A
		// 2500-byte asset is written as 1024, 1024 and 452 bytes.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * This method is used to check login credentials
	 * 
	 * @param uname - Username
	 * @param pwd - Password
	 * @return - UserRoleID
	 */
	public int checkLogin(String uname, String pwd) {
		Cursor c = null;
		// Email and Password are bound as arguments rather than spliced in. The result is the
		// UserRoleID of the last matching row, or 0 when nothing matches.
		String sql = "SELECT *";
		sql += " FROM " + "Users" + " where " + "Email" + "=?" + " AND "
				+ "Password" + "=?";

		// Lazy open: while the shared handle is null, createDataBase makes sure the file exists
		// and openDataBase assigns myDataBase. An IOException is only printed, and execution
		// continues to the query.
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, new String[] { uname, pwd });
		}

		int id = 0;
		// If several rows match, each overwrites id, so the role of the row the cursor visits last
		// is returned.
		c.moveToFirst();
		while (!c.isAfterLast()) {

			id = c.getInt(c.getColumnIndex("UserRoleID"));
			c.moveToNext();
		}
		return id;
	}

	/**
	 * This method is used to get Projectslist of passed CompanyID
	 * 
	 * @param cid - CompanyID
	 * @return ProjectsList
	 */
	public ArrayList<ProjectsModel> getProjectsList(int cid) {
		Cursor c = null;
		String sql = "SELECT *";
		// Only projects of company cid whose DbStatus is not 'RM' are listed. cid is an int, so
		// the concatenated SQL holds a plain number.
		sql += " FROM " + "Projects" + " WHERE " + "CompanyID" + "=" + cid
				+ " AND " + "DbStatus" + " != " + "'RM'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<ProjectsModel> projectList = new ArrayList<ProjectsModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			ProjectsModel p = new ProjectsModel();
			p.setProjectID(c.getString(c.getColumnIndex("ID")));
			p.setCompanyID(c.getString(c.getColumnIndex("CompanyID")));
			p.setTitle(c.getString(c.getColumnIndex("Title")));
			p.setAddress(c.getString(c.getColumnIndex("Address")));
			p.setDueDate(c.getString(c.getColumnIndex("DueDate")));
			p.setAdvanceReminder(c.getString(c.getColumnIndex("AdvanceReminder")));
			p.setPastUnCompleteReminder(c.getString(c.getColumnIndex("PastUnCompleteReminder")));
			// The project ID is read as text and parsed. A non-numeric ID throws
			// NumberFormatException and ends the whole listing.
			int p_id=Integer.parseInt(c.getString(c.getColumnIndex("ID")));
			// Manager names come from ProjectUsers link rows of this project. Each PMID is then
			// looked up in ProjectManagers, and rows marked 'RM' are skipped at both steps.
			String sql1="SELECT * FROM "+"ProjectUsers"+" WHERE " + "ProjectID" + "=" + p_id+ " AND " + "DbStatus" + " != " + "'RM'";
			Cursor pmsList = myDataBase.rawQuery(sql1,	null);
			StringBuilder appendData=new StringBuilder();
			pmsList.moveToFirst();
			while (!pmsList.isAfterLast()) {
				int pm_id=Integer.parseInt(pmsList.getString(pmsList.getColumnIndex("PMID")));
				String pmsName="SELECT * FROM "+"ProjectManagers"+" WHERE " + "ID" + "=" + pm_id+" AND "+ "DbStatus" + " != " + "'RM'";
                Cursor pms=myDataBase.rawQuery(pmsName, null);
                pms.moveToFirst();
                while(!pms.isAfterLast()){
                	String fname=pms.getString(pms.getColumnIndex("FirstName"));
                	String lname=pms.getString(pms.getColumnIndex("LastName"));
                	// Each manager adds "First<TAB>Last,". A manager linked twice is added twice.
                	appendData.append(fname+"\t"+lname+",");
                pms.moveToNext();
                }
                pms.close();
                pmsList.moveToNext();
			}
			pmsList.close();
			// The trailing comma is cut: "F1\tL1,F2\tL2," becomes "F1\tL1,F2\tL2". An empty
			// builder yields "" through the else branch.
			if(appendData.toString().length()>1){
			p.setPMs(appendData.toString().substring(0,
					appendData.toString().length() - 1));
			}
			else
			{
				p.setPMs("");
			}
			projectList.add(p);

			c.moveToNext();
		}
		c.close();
		// The shared handle is closed and cleared here, so the next reader reopens the file
		// through createDataBase and openDataBase.
		myDataBase.close();
		myDataBase = null;
		return projectList;
	}

	/**
	 * This method returns the count of saved login credentials
	 * 
	 * @return Count of saved login credentials
	 */
	public int numberOfRows() {
		// Counts rows of rememberme through the helper's readable connection, not through
		// myDataBase, so it needs no lazy open.
		int numRows = (int) DatabaseUtils.queryNumEntries(getReadableDatabase(),
				"rememberme");
		return numRows;
	}

	/**
	 * This method is used to insert user selected credentials
	 * 
	 * @param uname - Username
	 * @param pwd - Password
	 * @return Inserted
	 */
	public String insertUnamePwd(String uname, String pwd) {
		// Every call adds a new row and keeps earlier ones. getAllContacts and getCredentials
		// therefore return the values of the row their cursor visits last. The "Inserted" result
		// does not depend on what insert returned.
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("username", uname);
		values.put("password", pwd);

		db.insert("rememberme", null, values);
		return "Inserted";
	}

	/**
	 * This method is used to clear saved credentials
	 * 
	 */
	public void deleteRemeberMe() {
		// The shared handle is opened even though the delete runs on the helper's writable
		// connection. With null arguments, delete removes every rememberme row.
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("rememberme", null, null);

	}

	/**
	 * This method returns the last saved credentials of users who checked
	 * Remember me
	 * 
	 * @return LoginDetails
	 */
	public LoginDetails getAllContacts() {

		String selectQuery = "SELECT  * FROM rememberme";

		SQLiteDatabase db = this.getWritableDatabase();
		// Columns are read by position, so username must be the first column of rememberme and
		// password the second.
		Cursor cursor = db.rawQuery(selectQuery, null);
		LoginDetails model = null;
		// looping through all rows, keeping the last one
		if (cursor.moveToFirst()) {
			do {
				model = new LoginDetails();
				model.setUsername(cursor.getString(0));
				model.setPassword(cursor.getString(1));

			} while (cursor.moveToNext());
		}

		// Null when the table is empty; otherwise the values of the last row visited, since each
		// row replaces the model.
		return model;
	}

	/**
	 * This method is used to get saved user credentials
	 * 
	 * @return LoginDetails
	 */
	public LoginDetails getCredentials() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "rememberme";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}
		// Unlike getAllContacts, this reads columns by name and returns an empty LoginDetails,
		// never null, when rememberme has no rows.
		LoginDetails lm = new LoginDetails();
		c.moveToFirst();
		while (!c.isAfterLast()) {

			lm.setUsername(c.getString(c.getColumnIndex("username")));
			lm.setPassword(c.getString(c.getColumnIndex("password")));
			c.moveToNext();
		}
		return lm;
	}

	/**
	 * Same walk as getProjectsList, with three differences: it covers projects of every company,
	 * applies no 'RM' filter to projects, links or managers, and also fills CompanyName. It leaves
	 * the shared handle open.
	 */
	public ArrayList<ProjectsModel> getProjectsListForVendors() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Projects";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<ProjectsModel> projectList = new ArrayList<ProjectsModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			ProjectsModel p = new ProjectsModel();
			p.setProjectID(c.getString(c.getColumnIndex("ID")));
			p.setCompanyID(c.getString(c.getColumnIndex("CompanyID")));
			p.setTitle(c.getString(c.getColumnIndex("Title")));
			p.setAddress(c.getString(c.getColumnIndex("Address")));
			p.setDueDate(c.getString(c.getColumnIndex("DueDate")));
			p.setAdvanceReminder(c.getString(c.getColumnIndex("AdvanceReminder")));
			p.setPastUnCompleteReminder(c.getString(c.getColumnIndex("PastUnCompleteReminder")));
			int p_id=Integer.parseInt(c.getString(c.getColumnIndex("ID")));
			String sql1="SELECT * FROM "+"ProjectUsers"+" WHERE " + "ProjectID" + "=" + p_id;
			Cursor pmsList = myDataBase.rawQuery(sql1,	null);
			StringBuilder appendData=new StringBuilder();
			pmsList.moveToFirst();
			while (!pmsList.isAfterLast()) {
				int pm_id=Integer.parseInt(pmsList.getString(pmsList.getColumnIndex("PMID")));
				String pmsName="SELECT * FROM "+"ProjectManagers"+" WHERE " + "ID" + "=" + pm_id;
                Cursor pms=myDataBase.rawQuery(pmsName, null);
                pms.moveToFirst();
                while(!pms.isAfterLast()){
                	String fname=pms.getString(pms.getColumnIndex("FirstName"));
                	String lname=pms.getString(pms.getColumnIndex("LastName"));
                	appendData.append(fname+"\t"+lname+",");
                pms.moveToNext();
                }
                pms.close();
                pmsList.moveToNext();
			}
			pmsList.close();
			// The company name comes from the Companies row whose ID equals the project's
			// CompanyID. The last match wins, and with no match CompanyName stays unset.
			int cid=Integer.parseInt(c.getString(c.getColumnIndex("CompanyID")));
			String cmpyName="SELECT * FROM "+"Companies"+" WHERE " + "ID" + "=" + cid;
			Cursor cmpyList = myDataBase.rawQuery(cmpyName,	null);
			cmpyList.moveToFirst();
			while (!cmpyList.isAfterLast()) {
				p.setCompanyName(cmpyList.getString(cmpyList.getColumnIndex("CompanyName")));
			cmpyList.moveToNext();
			}
			cmpyList.close();
			if(appendData.toString().length()>1){
			p.setPMs(appendData.toString().substring(0,
					appendData.toString().length() - 1));
			}
			else
			{
				p.setPMs("");
			}
			projectList.add(p);

			c.moveToNext();
		}
		c.close();
		return projectList;
	}

	/**
	 * projectId is parsed before the insert, so non-numeric text throws NumberFormatException and
	 * nothing is written. New rows get DbStatus 'IN'.
	 */
	public String insertLocation(String projectId, String location) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ProjectID", Integer.parseInt(projectId));
		values.put("Location", location);
		values.put("DbStatus", "IN");

		db.insert("ProjectLocations", null, values);
		return "Inserted";
	}

	/**
	 * This method is used to update user profile page
	 * 
	 * @param uid - UserID
	 * @param firstName - FirstName
	 * @param lastName - LastName
	 * @param Company - CompanyName
	 * @param address - Address1
	 * @param address2 - Address2
	 * @param city - City
	 * @param state - State
	 * @param zipcode - ZipCode
	 * @param phone - Phone
	 * @param Mobile - Mobile
	 */
	public void updateProfile(int uid, String firstName, String lastName,
			String Company, String address, String address2, String city,
			String state, String zipcode, String phone, String Mobile) {
		// Writes the profile into the Companies row whose ID equals uid and marks it 'CH'. No row
		// changes when the ID is absent, and the method reports nothing either way.
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("FirstName", firstName);
		contentValues.put("LastName", lastName);
		contentValues.put("CompanyName", Company);
		contentValues.put("Address1", address);
		contentValues.put("Address2", address2);
		contentValues.put("City", city);
		contentValues.put("State", state);
		contentValues.put("ZipCode", zipcode);
		contentValues.put("Phone", phone);
		contentValues.put("Mobile", Mobile);
		contentValues.put("DbStatus", "CH");


		db.update("Companies", contentValues, "ID = ? ",
				new String[] { Integer.toString(uid) });

	}

	/**
	 * This method is used to update Admin profile page
	 * 
	 * @param uid - UserID
	 * @param firstName - FirstName
	 * @param lastName - LastName
	 * @param address - Address1
	 * @param address2 - Address2
	 * @param city - City
	 * @param state - State
	 * @param zipcode - ZipCode
	 * @param phone - Phone
	 * @param Mobile - Mobile
	 */
	public void updateAdminProfile(int uid, String firstName, String lastName,
			String address, String address2, String city, String state,
			String zipcode, String phone, String Mobile) {
		// Same pattern as updateProfile, but on the Admin table and without a company name column.
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("FirstName", firstName);
		contentValues.put("LastName", lastName);
		contentValues.put("Address1", address);
		contentValues.put("Address2", address2);
		contentValues.put("City", city);
		contentValues.put("State", state);
		contentValues.put("ZipCode", zipcode);
		contentValues.put("Phone", phone);
		contentValues.put("Mobile", Mobile);
		contentValues.put("DbStatus", "CH");


		db.update("Admin", contentValues, "ID = ? ",
				new String[] { Integer.toString(uid) });

	}

	/**
	 * This method is used to update Project Manager profile page
	 * 
	 * @param uid - UserID
	 * @param firstName - FirstName
	 * @param lastName - LastName
	 * @param cname - CompanyName (not stored)
	 * @param address - Address1
	 * @param address2 - Address2
	 * @param city - City
	 * @param state - State
	 * @param zipcode - ZipCode
	 * @param phone - Phone
	 * @param Mobile - Mobile
	 */
	public void updateProfilePM(int uid, String firstName, String lastName,
			String cname, String address, String address2, String city,
			String state, String zipcode, String phone, String Mobile) {
		// cname is accepted but not written; only the ProjectManagers row whose ID equals uid
		// changes, and it is marked 'CH'.
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("FirstName", firstName);
		contentValues.put("LastName", lastName);
		contentValues.put("Address1", address);
		contentValues.put("Address2", address2);
		contentValues.put("City", city);
		contentValues.put("State", state);
		contentValues.put("ZipCode", zipcode);
		contentValues.put("Phone", phone);
		contentValues.put("Mobile", Mobile);
		contentValues.put("DbStatus", "CH");



		db.update("ProjectManagers", contentValues, "ID = ? ",
				new String[] { Integer.toString(uid) });

	}

	/**
	 * This method is used to update Vendors details
	 * 
	 * @param id - Email of the vendor
	 * @param firstName - FirstName
	 * @param lastName - LastName
	 * @param companyName - CompanyName
	 * @param address - Address1
	 * @param address2 - Address2
	 * @param city - City
	 * @param state - State
	 * @param zipcode - ZipCode
	 * @param phone - Phone
	 * @param Mobile - Mobile
	 */
	public void updateProfileVendor(String id, String firstName,
			String lastName, String companyName, String address, String address2,
			String city, String state, String zipcode, String phone,
			String Mobile) {
		// Vendors are matched by Email, not by ID, so every vendor row holding that address
		// receives the same values and 'CH'.
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("FirstName", firstName);
		contentValues.put("LastName", lastName);
		contentValues.put("CompanyName", companyName);
		contentValues.put("Address1", address);
		contentValues.put("Address2", address2);
		contentValues.put("City", city);
		contentValues.put("State", state);
		contentValues.put("ZipCode", zipcode);
		contentValues.put("Phone", phone);
		contentValues.put("Mobile", Mobile);
		contentValues.put("DbStatus", "CH");


		db.update("Vendors", contentValues, "Email = ? ",
				new String[] { id });

	}

	/**
	 * No DbStatus filter, so a location marked 'RM' is still returned. Null when the ID is absent;
	 * if several rows matched, the last would win.
	 */
	public ProjectLocationModel getLocations(int id) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "ProjectLocations" + " where " + "ID" + "=" + id;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}
		ProjectLocationModel p = null;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			p = new ProjectLocationModel();
			p.setID(c.getInt(c.getColumnIndex("ID")));
			p.setLocationName(c.getString(c.getColumnIndex("Location")));
			c.moveToNext();
		}
		return p;
	}

	/**
	 * Notes marked 'RM' are left out, and the order is the cursor order.
	 */
	public TaskNotes getTasksNotes(int id) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "TaskNotes" + " where " + "TaskID" + "=" + id + " AND " + "DbStatus" + " != " + "'RM'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}
		ArrayList<NoteModel> projectList = new ArrayList<NoteModel>();
		TaskNotes paTaskNotes = new TaskNotes();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			NoteModel p = new NoteModel();
			p.setID(c.getInt(c.getColumnIndex("ID")));
			p.setNote(c.getString(c.getColumnIndex("Note")));
			p.setNoteDate(c.getString(c.getColumnIndex("NoteDate")));
			projectList.add(p);

			c.moveToNext();
		}
		// AggregateResults and Errors are set to the four-letter text "null", not to a Java null
		// as the other wrappers in this class do. Total equals the list size.
		paTaskNotes.setData(projectList);
		paTaskNotes.setAggregateResults("null");
		paTaskNotes.setErrors("null");
		paTaskNotes.setTotal(projectList.size());
		return paTaskNotes;
	}

	/**
	 * Lists every vendor row, including rows marked 'RM'. Each vendor is flagged when at least one
	 * TaskUsers row links it to taskid, whatever that row's DbStatus. A vendor with two link rows
	 * still appears once.
	 */
	public ArrayList<AssignVendors> assignVendors(int taskid) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Vendors";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<AssignVendors> assignListVendors = new ArrayList<AssignVendors>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			AssignVendors assignVendorModel = new AssignVendors();
			boolean isAssign = false;
			int id = c.getInt(c.getColumnIndex("ID"));
			String fname = c.getString(c.getColumnIndex("FirstName"));
			String lname = c.getString(c.getColumnIndex("LastName"));
			sql = "SELECT * FROM TaskUsers WHERE TaskID=" + taskid
					+ " AND VendorID=" + id;
			Cursor cus = myDataBase.rawQuery(sql, null);
			cus.moveToFirst();
			// The loop only detects whether any link row exists; the count of rows does not
			// matter.
			while (!cus.isAfterLast()) {
				isAssign = true;
				cus.moveToNext();
			}
			assignVendorModel.setID(id);
			assignVendorModel.setIsVN(isAssign);
			assignVendorModel.setUserName(fname + " " + lname);
			assignListVendors.add(assignVendorModel);
			c.moveToNext();
		}
		return assignListVendors;
	}

	/**
	 * Renames the location and marks it 'CH'. True is returned whether or not a row matched.
	 */
	public boolean updateLocation(int id, String name) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("Location", name);
		contentValues.put("DbStatus", "CH");


		db.update("ProjectLocations", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });
		return true;
	}

	/**
	 * Soft delete: the row stays with DbStatus 'RM', and readers that filter on DbStatus hide it.
	 * The result is 1 whether or not any row had this ID.
	 */
	public Integer deleteLocation(Integer id) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("DbStatus", "RM");
		db.update("ProjectLocations", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });
		return 1;
	}

	/**
	 * Soft delete of a project manager, the same as deleteLocation. ProjectUsers and TeamUsers
	 * rows that point at this manager are left as they are.
	 */
	public Integer deletePMs(Integer id) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("DbStatus", "RM");
		db.update("ProjectManagers", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });
		return 1;
	}

	/**
	 * Soft delete of a vendor. TaskUsers links are untouched, but getProjectByID filters out 'RM'
	 * vendors, so their names drop out of that view.
	 */
	public Integer deleteVendor(Integer id) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("DbStatus", "RM");
		db.update("Vendors", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });

		return 1;
	}

	/**
	 * Soft delete of an image row. The image file named in the row is not touched.
	 */
	public Integer deleteImage(Integer id) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("DbStatus", "RM");
		db.update("TaskImages", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });
		return 1;
	}

	/**
	 * Soft delete of a task. Its notes, images and user links keep their own DbStatus.
	 */
	public Integer deleteTask(Integer id) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("DbStatus", "RM");
		db.update("Tasks", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });
		return 1;
	}

	/**
	 * Soft delete of a note; getTasksNotes and getTaskNote then skip it.
	 */
	public Integer deleteNote(Integer id) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("DbStatus", "RM");
		db.update("TaskNotes", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });
		return 1;
	}

	/**
	 * NoteDate is today's date in MM/dd/yyyy form, month first, from the default time zone. The
	 * new row gets DbStatus 'IN' and an ID chosen by SQLite.
	 */
	public String insertNote(int taskId, String dName) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		Date today = Calendar.getInstance().getTime();
		String reportDate = df.format(today);
		values.put("TaskID", taskId);
		values.put("Note", dName);
		values.put("NoteDate", reportDate);
		values.put("DbStatus", "IN");

		db.insert("TaskNotes", null, values);
		return "Inserted";
	}

	/**
	 * The Image column stores only what dName holds. getTaskImages and getTaskImagesSingle later
	 * prefix it with a folder on external storage to build a path.
	 */
	public String insertImage(int taskId, String dName) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("TaskID", taskId);
		values.put("Image", dName);
		values.put("DbStatus", "IN");
		db.insert("TaskImages", null, values);
		return "Inserted";
	}

	/**
	 * Project and location IDs arrive as strings and are stored as given. A new task always starts
	 * with Completed "0" and DbStatus 'IN'.
	 */
	public String insertTask(String projectid, String locationid,
			String title, String date) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ProjectID", projectid);
		values.put("LocationID", locationid);
		values.put("Title", title);
		values.put("DueDate", date);
		values.put("Completed", "0");
		values.put("DbStatus", "IN");

		db.insert("Tasks", null, values);
		return "Inserted";
	}

	/**
	 * ccheck is written to Completed verbatim. getTaskCompleteStatus treats only the exact text
	 * "0" as not done.
	 */
	public boolean updateTask(int id, String title, String date, String ccheck) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("Title", title);
		contentValues.put("DueDate", date);
		contentValues.put("Completed", ccheck);
		contentValues.put("DbStatus", "CH");
		db.update("Tasks", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });
		return true;

	}

	/**
	 * Sets Completed to "1" and marks the task 'CH', without reading its previous value.
	 */
	public boolean markAsCompleted(int id) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("Completed", "1");
		contentValues.put("DbStatus", "CH");
		db.update("Tasks", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });
		return true;

	}

	/**
	 * Changes only the project's DueDate and marks it 'CH'; the value getProjectByDate reads back
	 * is this one.
	 */
	public boolean updateProjectByDate(int id, String date) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("DueDate", date);
		contentValues.put("DbStatus", "CH");
		db.update("Projects", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });
		return true;
	}

	/**
	 * Reads the task with this ID, keeping the last row if several match. It then counts image,
	 * note, team and vendor link rows for it.
	 */
	public TaskJSONModel getTasks(int id) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Tasks" + " where " + "ID" + "=" + id;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		TaskJSONModel p = null;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			p = new TaskJSONModel();
			p.setTaskID(c.getInt(c.getColumnIndex("ID")));
			p.setTitle(c.getString(c.getColumnIndex("Title")));
			p.setDescription(c.getString(c.getColumnIndex("Description")));
			p.setDueDate(c.getString(c.getColumnIndex("DueDate")));
			p.setCompleted(c.getString(c.getColumnIndex("Completed")));
			p.setProjectID(c.getInt(c.getColumnIndex("ProjectID")));

			c.moveToNext();
		}

		Cursor cimages = null;
		sql = "SELECT *";
		// These four counts apply no DbStatus filter, so rows marked 'RM' are counted, unlike the
		// counts in getTaskByLoc. The team and vendor figures count link rows, not people.
		sql += " FROM " + "TaskImages" + " where " + "TaskID" + "=" + id;
		if (myDataBase != null) {
			cimages = myDataBase.rawQuery(sql, null);
		}
		int imageCount = 0;
		cimages.moveToFirst();
		while (!cimages.isAfterLast()) {
			imageCount++;
			cimages.moveToNext();
		}
		p.setImagesCount(imageCount);

		Cursor cnotes = null;
		sql = "SELECT *";
		sql += " FROM " + "TaskNotes" + " where " + "TaskID" + "=" + id;
		if (myDataBase != null) {
			cnotes = myDataBase.rawQuery(sql, null);
		}
		int notesCount = 0;
		cnotes.moveToFirst();
		while (!cnotes.isAfterLast()) {
			notesCount++;
			cnotes.moveToNext();
		}
		p.setNotesCount(notesCount);

		Cursor cteams = null;
		sql = "SELECT *";
		sql += " FROM " + "TeamUsers" + " where " + "TaskID" + "=" + id;
		if (myDataBase != null) {
			cteams = myDataBase.rawQuery(sql, null);
		}
		int teamsCount = 0;
		cteams.moveToFirst();
		while (!cteams.isAfterLast()) {
			teamsCount++;
			cteams.moveToNext();
		}
		p.setTeamsCount(teamsCount);

		Cursor cvendors = null;
		sql = "SELECT *";
		sql += " FROM " + "TaskUsers" + " where " + "TaskID" + "=" + id;
		if (myDataBase != null) {
			cvendors = myDataBase.rawQuery(sql, null);
		}
		int vendorsCount = 0;
		cvendors.moveToFirst();
		while (!cvendors.isAfterLast()) {
			vendorsCount++;
			cvendors.moveToNext();
		}
		p.setVendorsCount(vendorsCount);

		return p;
	}

	public List<ProjectManagerViewModel> getProjectManagers(int CompanyId) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "ProjectManagers" + " where " + "CompanyID"
				+ "=" + CompanyId + " AND " + "DbStatus" + " != " + "'RM'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}
		List<ProjectManagerViewModel> list = new ArrayList<ProjectManagerViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			ProjectManagerViewModel p = new ProjectManagerViewModel();
			p.setID(c.getInt(c.getColumnIndex("ID")));
			p.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			p.setLastName(c.getString(c.getColumnIndex("LastName")));
			p.setPhone(c.getString(c.getColumnIndex("Phone")));
			p.setEmail(c.getString(c.getColumnIndex("Email")));
			list.add(p);

			c.moveToNext();
		}
		return list;
	}

	/**
	 * Starts from "1" and becomes "0" once any task of the project has Completed exactly "0".
	 * Example: Completed values "1", "0", "1" give "0". A project without tasks gives "1", and
	 * tasks marked 'RM' still count.
	 */
	public String getTaskCompleteStatus(int ProjectID) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Tasks" + " where " + "ProjectID" + "=" + ProjectID;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		String status = "1";
		c.moveToFirst();
		while (!c.isAfterLast()) {

			String stat = c.getString(c.getColumnIndex("Completed"));
			Log.e("status", stat);
			if (stat.equals("0")) {
				status = "0";
			}
			c.moveToNext();
		}

		return status;
	}

	/**
	 * Returns the DueDate text of the project, or null when no row has this ID.
	 */
	public String getProjectByDate(int id) {
		String op = null;
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Projects" + " where " + "ID" + "=" + id;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		c.moveToFirst();
		while (!c.isAfterLast()) {
			op = c.getString(c.getColumnIndex("DueDate"));
			c.moveToNext();
		}
		return op;
	}

	/**
	 * Builds the task list for one location of one project, leaving out tasks marked 'RM'. For
	 * each task it gathers vendor names, team member names and counts of images and notes.
	 */
	public ShowTasksModel getTaskByLoc(int pid, int lid) {
		Cursor cr1 = null;
		String sql1 = "SELECT *";
		sql1 += " FROM " + "Tasks" + " where " + "ProjectID" + "=" + pid
				+ " AND " + "LocationID" + "=" + lid + " AND DbStatus != 'RM'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			cr1 = myDataBase.rawQuery(sql1, null);
		}

		ShowTasksModel p1 = new ShowTasksModel();
		ArrayList<TaskJSONModel> projectList = new ArrayList<TaskJSONModel>();
		cr1.moveToFirst();
		while (!cr1.isAfterLast()) {
			int vendorsCount = 0, teamsCount = 0;
			StringBuilder vendorsName = new StringBuilder(), TeamUsers = new StringBuilder();
			TaskJSONModel p = new TaskJSONModel();

			p.setProjectID(cr1.getInt(cr1.getColumnIndex("ProjectID")));
			p.setTaskID(cr1.getInt(cr1.getColumnIndex("ID")));
			p.setTitle(cr1.getString(cr1.getColumnIndex("Title")));
			p.setDescription(cr1.getString(cr1.getColumnIndex("Description")));
			p.setDueDate(cr1.getString(cr1.getColumnIndex("DueDate")));
			p.setCompleted(cr1.getString(cr1.getColumnIndex("Completed")));
			// Vendor links and vendors are not filtered by DbStatus here, unlike in
			// getProjectByID.
			String ss = "SELECT * FROM TaskUsers WHERE TaskID="
					+ cr1.getInt(cr1.getColumnIndex("ID"));
			Cursor cvendors = myDataBase.rawQuery(ss, null);
			cvendors.moveToFirst();
			while (!cvendors.isAfterLast()) {
				String tu = "SELECT * FROM Vendors WHERE ID="
						+ cvendors.getInt(cvendors.getColumnIndex("VendorID"));
				Cursor cv2 = myDataBase.rawQuery(tu, null);
				cv2.moveToFirst();
				while (!cv2.isAfterLast()) {
					// The count rises once per vendor row found, so a link whose VendorID matches
					// no vendor adds neither a name nor a count.
					vendorsCount++;
					vendorsName.append(cv2.getString(cv2
							.getColumnIndex("FirstName"))
							+ " "
							+ cv2.getString(cv2.getColumnIndex("LastName"))
							+ ",");
					cv2.moveToNext();
				}
				cv2.close();
				cvendors.moveToNext();
			}
			cvendors.close();
			String tu1 = "SELECT * FROM TeamUsers WHERE TaskID="
					+ cr1.getInt(cr1.getColumnIndex("ID")) + " AND DbStatus != 'RM'";
			Cursor cv3 = myDataBase.rawQuery(tu1, null);
			cv3.moveToFirst();

			while (!cv3.isAfterLast()) {
				// UserRole 1 looks up the TeamID in Admin and 2 in ProjectManagers; any other role
				// value is skipped and adds nothing.
				if (cv3.getInt(cv3.getColumnIndex("UserRole")) == 1) {
					String cuserSql = "SELECT * FROM Admin WHERE ID="
							+ cv3.getInt(cv3.getColumnIndex("TeamID")) + " AND DbStatus != 'RM'";
					Cursor cuser = myDataBase.rawQuery(cuserSql, null);
					cuser.moveToFirst();
					while (!cuser.isAfterLast()) {
						teamsCount++;
						TeamUsers.append(cuser.getString(cuser
								.getColumnIndex("FirstName"))
								+ " "
								+ cuser.getString(cuser.getColumnIndex("LastName"))
								+ ",");
						cuser.moveToNext();
					}
					cuser.close();
				} else if (cv3.getInt(cv3.getColumnIndex("UserRole")) == 2) {
					String cuserSql = "SELECT * FROM ProjectManagers WHERE ID="
							+ cv3.getInt(cv3.getColumnIndex("TeamID")) + " AND DbStatus != 'RM'";
					Cursor cuser = myDataBase.rawQuery(cuserSql, null);
					cuser.moveToFirst();
					while (!cuser.isAfterLast()) {
						teamsCount++;
						TeamUsers.append(cuser.getString(cuser
								.getColumnIndex("FirstName"))
								+ " "
								+ cuser.getString(cuser.getColumnIndex("LastName"))
								+ ",");
						Log.e("TeamUser", TeamUsers.toString());
						cuser.moveToNext();
					}
					cuser.close();
				}
				cv3.moveToNext();
			}
			cv3.close();
			String at = "";
			String at2 = "";

			// Trailing commas are cut as in getProjectsList: "F1 L1,F2 L2," becomes "F1 L1,F2 L2",
			// and no names give "".
			if (vendorsName.toString().length() > 1) {
				at = vendorsName.toString().substring(0,
						vendorsName.toString().length() - 1);
			}

			if (TeamUsers.toString().length() > 1) {
				at2 = TeamUsers.toString().substring(0,
						TeamUsers.toString().length() - 1);
			}
			// Image and note counts here leave out rows marked 'RM'.
			String s1 = "SELECT * FROM TaskImages WHERE TaskID="
					+ cr1.getInt(cr1.getColumnIndex("ID")) + " AND DbStatus != 'RM'";
			Cursor cr2 = myDataBase.rawQuery(s1, null);
			int i = 0;
			cr2.moveToFirst();
			while (!cr2.isAfterLast()) {
				i++;
				cr2.moveToNext();
			}
			cr2.close();
			String s2 = "SELECT * FROM TaskNotes WHERE TaskID="
					+ cr1.getInt(cr1.getColumnIndex("ID")) + " AND DbStatus != 'RM'";
			Cursor cr3 = myDataBase.rawQuery(s2, null);
			int notesCount = 0;
			cr3.moveToFirst();
			while (!cr3.isAfterLast()) {
				notesCount++;
				cr3.moveToNext();
			}
			cr3.close();

			p.setAssignedTeam(at2);
			p.setAssignedTo(at);
			p.setImagesCount(i);
			p.setNotesCount(notesCount);
			p.setVendorsCount(vendorsCount);
			p.setTeamsCount(teamsCount);
			projectList.add(p);

			cr1.moveToNext();
		}
		cr1.close();
		// Unlike getTasksNotes, AggregateResults and Errors are Java null here, and Total is the
		// number of tasks collected.
		p1.setAggregateResults(null);
		p1.setData(projectList);
		p1.setErrors(null);
		p1.setTotal(projectList.size());
		return p1;

	}

	/**
	 * This method is used to insert the vendor data
	 * 
	 * @param uName
	 * @param lName
	 * @param cName
	 * @param address1
	 * @param address2
	 * @param city
	 * @param state
	 * @param zip
	 * @param phone
	 * @param mobile
	 * @param email
	 * @param cid
	 * @return Inserted
	 */

	public String insertVendor(String uName, String lName, String cName,
			String address1, String address2, String city, String state,
			String zip, String phone, String mobile, String email, String cid) {

		// CompanyID is stored as the string passed in, without parsing. RegisteredDate uses a
		// 24-hour MM/dd/yyyy HH:mm:ss pattern, Active is 1, and DbStatus is 'IN'.
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		String reportDate = df.format(today);
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("CompanyID", cid);
		values.put("FirstName", uName);
		values.put("LastName", lName);
		values.put("CompanyName", cName);
		values.put("Address1", address1);
		values.put("Address2", address2);
		values.put("City", city);
		values.put("State", state);
		values.put("ZipCode", zip);
		values.put("Phone", phone);
		values.put("Mobile", mobile);
		values.put("Email", email);
		values.put("RegisteredDate", reportDate);
		values.put("Active", 1);
		values.put("DbStatus", "IN");

		db.insert("Vendors", null, values);
		return "Inserted";
	}

	/**
	 * This method is used to insert the Project Manager data
	 * 
	 * @param uName
	 * @param lName
	 * @param address1
	 * @param address2
	 * @param city
	 * @param state
	 * @param zip
	 * @param phone
	 * @param mobile
	 * @param email
	 * @param cid
	 * @return inserted
	 */

	public String insertProjectManagerData(String uName, String lName,
			String address1, String address2, String city, String state,
			String zip, String phone, String mobile, String email, String cid) {

		// Here CompanyID is parsed first, so non-numeric cid throws before anything is written.
		// The date goes to RegisterDate, not RegisteredDate as in Vendors and Companies, and
		// Active is the text "true".
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		String reportDate = df.format(today);
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("CompanyID", Integer.parseInt(cid));
		values.put("FirstName", uName);
		values.put("LastName", lName);
		values.put("Address1", address1);
		values.put("Address2", address2);
		values.put("City", city);
		values.put("State", state);
		values.put("ZipCode", zip);
		values.put("Phone", phone);
		values.put("Mobile", mobile);
		values.put("Email", email);
		values.put("Active", "true");
		values.put("RegisterDate", reportDate);
		values.put("DbStatus", "IN");

		db.insert("ProjectManagers", null, values);
		return "Inserted";
	}

	/**
	 * This method is used to update Project Manager Data
	 * 
	 * @param uName
	 * @param lName
	 * @param address1
	 * @param address2
	 * @param city
	 * @param state
	 * @param zip
	 * @param phone
	 * @param mobile
	 * @param email
	 * @param projectId - ID of the project manager
	 * @return Update
	 */

	public String updateProjectManagerData(String uName, String lName,
			String address1, String address2, String city, String state,
			String zip, String phone, String mobile, String email,
			String projectId) {

		// The ID goes through parseInt and back to text, so "007" matches the row with ID 7, and
		// non-numeric text throws NumberFormatException before the update runs.
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		String reportDate = df.format(today);
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("FirstName", uName);
		values.put("LastName", lName);
		values.put("Address1", address1);
		values.put("Address2", address2);
		values.put("City", city);
		values.put("State", state);
		values.put("ZipCode", zip);
		values.put("Phone", phone);
		values.put("Mobile", mobile);
		values.put("Email", email);
		values.put("DbStatus", "CH");

		db.update("ProjectManagers", values, "ID = ? ",
				new String[] { Integer.toString(Integer.parseInt(projectId)) });
		return "Update";
	}

	/**
	 * This method is used to update Vendor Data
	 * 
	 * @param uName
	 * @param lName
	 * @param cName
	 * @param address1
	 * @param address2
	 * @param city
	 * @param state
	 * @param zip
	 * @param phone
	 * @param mobile
	 * @param email
	 * @param vendorId
	 * @return update
	 */

	public String updateVendor(String uName, String lName, String cName,
			String address1, String address2, String city, String state,
			String zip, String phone, String mobile, String email, String vendorId) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		// Vendors are matched by ID here, unlike updateProfileVendor, which matches by Email. All
		// eleven fields are overwritten and the row is marked 'CH'.
		ContentValues values = new ContentValues();
		values.put("FirstName", uName);
		values.put("LastName", lName);
		values.put("CompanyName", cName);
		values.put("Address1", address1);
		values.put("Address2", address2);
		values.put("City", city);
		values.put("State", state);
		values.put("ZipCode", zip);
		values.put("Phone", phone);
		values.put("Mobile", mobile);
		values.put("Email", email);
		values.put("DbStatus", "CH");

		db.update("Vendors", values, "ID = ? ",
				new String[] { Integer.toString(Integer.parseInt(vendorId)) });
		return "Update";
	}

	/**
	 * This method is used to insert project data
	 * 
	 * @param cid
	 * @param title
	 * @param address
	 * @param duedate
	 * @param advancereminder
	 * @param past
	 * @param type
	 * @return inserted
	 */

	public String insertProject(int cid, String title, String address,
			String duedate, String advancereminder, String past, String type) {

		// The reminder values are stored as the strings given. getOfflineProjects later parses
		// them as integers, so they must hold digits.
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("CompanyID", cid);
		values.put("Title", title);
		values.put("Address", address);
		values.put("DueDate", duedate);
		values.put("AdvanceReminder", advancereminder);
		values.put("PastUnCompleteReminder", past);
		values.put("DbStatus", "IN");

		db.insert("Projects", null, values);
		return "Inserted";
	}

	public Integer deleteProject(Integer id) {

		// Soft delete of a project. Its locations, tasks and ProjectUsers rows keep their own
		// DbStatus.
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("DbStatus", "RM");
		db.update("Projects", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });

		return 1;
	}

	/**
	 * This method is used to insert Company data
	 * 
	 * @param uName
	 * @param lName
	 * @param cname
	 * @param address1
	 * @param address2
	 * @param city
	 * @param state
	 * @param zip
	 * @param phone
	 * @param mobile
	 * @param email
	 * @param active
	 * @return Inserted
	 */

	public String inserData(String uName, String lName, String cname,
			String address1, String address2, String city, String state,
			String zip, String phone, String mobile, String email,
			String active) {

		// PlanID and the five billing columns get fixed literal values instead of parameters.
		// RegisteredDate uses Date.toString() text, not the df pattern. This insert writes no
		// DbStatus.
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		// Get the date today using Calendar object.
		Date today = Calendar.getInstance().getTime();
		String reportDate = df.format(today);

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("PlanID", "12321");
		values.put("FirstName", uName);
		values.put("LastName", lName);
		values.put("CompanyName", cname);
		values.put("Address1", address1);
		values.put("Address2", address2);
		values.put("City", city);
		values.put("State", state);
		values.put("ZipCode", zip);
		values.put("Phone", phone);
		values.put("Mobile", mobile);
		values.put("Email", email);
		values.put("BillingAddress1", "Acme Holdings");
		values.put("BillingAddress2", "Suite 100");
		values.put("BillingCity", "Springfield");
		values.put("BillingState", "Example State");
		values.put("BillingZipCode", "00000");
		values.put("RegisteredDate", today.toString());
		values.put("Active", active);


		db.insert("Companies", null, values);
		return "Inserted";
	}

	/**
	 * Does nothing but make sure the file exists and the shared handle is open.
	 */
	public void getNumberLastSearch() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This method is used to get all rows of the Users table
	 * 
	 * @param db
	 * @return Cursor
	 */
	public Cursor getAllUsersData(SQLiteDatabase db) {
		// The caller owns the returned cursor and must close it.
		String selectQuery = "SELECT  * FROM " + "Users";

		Cursor cursor = db.rawQuery(selectQuery, null);

		return cursor;
	}

	/**
	 * This method is use to get Project details by project ID
	 * 
	 * @param id - ProjectID
	 * @return MobileProjectSummaryViewModel
	 */
	public MobileProjectSummaryViewModel getProjectByID(int id) {
		// Assembles one project: the names of its managers, its locations, and under each location
		// its tasks with names and counts. Rows marked 'RM' are left out at every level. Null when
		// no project has this ID.
		Cursor c = null;
		Log.i("ProjectID", id + "");
		String sql = "SELECT *";
		sql += " FROM " + "Projects" + " where " + "ID" + "=" + id;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		MobileProjectSummaryViewModel pro = null;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			pro = new MobileProjectSummaryViewModel();
			pro.setProjectID(c.getInt(c.getColumnIndex("ID")));
			pro.setTitle(c.getString(c.getColumnIndex("Title")));
			pro.setDueDate(c.getString(c.getColumnIndex("DueDate")));
			pro.setAddress(c.getString(c.getColumnIndex("Address")));
			pro.setAdvanceReminder(c.getString(c.getColumnIndex("AdvanceReminder")));
			pro.setPastUnCompleteReminder(c.getString(c.getColumnIndex("PastUnCompleteReminder")));
			int companyIDS = c.getInt(c.getColumnIndex("CompanyID"));
			// Manager names come from walking every active manager of the project's company and
			// keeping those that have a ProjectUsers row for this project.
			String sqlPams = "SELECT * FROM " + "ProjectManagers"
					+ " WHERE CompanyID=" + companyIDS + " AND " + "DbStatus" + " != " + "'RM'";
			Cursor pmsCursor = myDataBase.rawQuery(sqlPams, null);
			pmsCursor.moveToFirst();
			List<String> Pms = new ArrayList<String>();
			while (!pmsCursor.isAfterLast()) {
				int pmID = pmsCursor.getInt(pmsCursor.getColumnIndex("ID"));
				sql = "SELECT * FROM ProjectUsers"+" WHERE ProjectID="+id+" AND PMID="+pmID+" AND " + "DbStatus" + " != " + "'RM'";
				Cursor cus = myDataBase.rawQuery(sql, null);
				cus.moveToFirst();
				while (!cus.isAfterLast()) {
					String fName = pmsCursor.getString(pmsCursor.getColumnIndex("FirstName"));
					String lName = pmsCursor.getString(pmsCursor.getColumnIndex("LastName"));
					// One name is added for each matching link row, so a manager linked twice
					// appears twice. The order follows the ProjectManagers cursor.
					Pms.add(fName+" "+lName);
					cus.moveToNext();
				}
				cus.close();

				pmsCursor.moveToNext();
			}
			pmsCursor.close();

			String sql1 = "SELECT * FROM "+"ProjectLocations"+" where "+"ProjectID"+"="+c.getInt(c.getColumnIndex("ID"))+" AND " + "DbStatus" + " != " + "'RM'";
			Cursor locationCursor = myDataBase.rawQuery(sql1, null);
			locationCursor.moveToFirst();
			List<PLocations> locations = new ArrayList<PLocations>();
			while (!locationCursor.isAfterLast()) {
				PLocations pLoc = new PLocations();
				pLoc.setLocationID(locationCursor.getInt(locationCursor.getColumnIndex("ID")));
				pLoc.setLocationName(locationCursor.getString(locationCursor.getColumnIndex("Location")));

				// Tasks must match both the location and this project, since a location ID alone
				// does not fix the project.
				String sql3 = "SELECT * FROM "+"Tasks"+" where "+"LocationID"+"="+locationCursor.getInt(locationCursor.getColumnIndex("ID"))+ " AND "+"ProjectID"+"= "+c.getInt(c.getColumnIndex("ID"))+" AND " + "DbStatus" + " != " + "'RM'";
				Cursor tasksCursor = myDataBase.rawQuery(sql3, null);
				tasksCursor.moveToFirst();
				List<PLTasks> tasks = new ArrayList<PLTasks>();
				while (!tasksCursor.isAfterLast()) {
					int vendorsCount = 0, teamsCount = 0;
					PLTasks pTasks = new PLTasks();
					pTasks.setTaskID(tasksCursor.getInt(tasksCursor.getColumnIndex("ID")));
					pTasks.setCompleted(tasksCursor.getString(tasksCursor.getColumnIndex("Completed")));
					pTasks.setDescription(tasksCursor.getString(tasksCursor.getColumnIndex("Description")));
					pTasks.setTitle(tasksCursor.getString(tasksCursor.getColumnIndex("Title")));
					pTasks.setDueDate(tasksCursor.getString(tasksCursor.getColumnIndex("DueDate")));
					StringBuilder vendorsName = new StringBuilder(), TeamUsers = new StringBuilder();
					String ss = "SELECT * FROM TaskUsers WHERE TaskID="
							+ tasksCursor.getInt(tasksCursor.getColumnIndex("ID")) + " AND DbStatus != 'RM'";

					Log.i("Statement12", ss);
					Cursor cvendors = myDataBase.rawQuery(ss, null);
					cvendors.moveToFirst();
					while (!cvendors.isAfterLast()) {
						String tu = "SELECT * FROM Vendors WHERE ID="
								+ cvendors.getInt(cvendors.getColumnIndex("VendorID")) + " AND DbStatus != 'RM'";
						Log.i("Statement!", tu);
						Cursor cv2 = myDataBase.rawQuery(tu, null);
						cv2.moveToFirst();
						while (!cv2.isAfterLast()) {
							vendorsCount++;
							// Vendor names here are joined by a space and a tab, unlike the single
							// space used in getTaskByLoc.
							vendorsName.append(cv2.getString(cv2.getColumnIndex("FirstName")) + " \t"
							+ cv2.getString(cv2.getColumnIndex("LastName")) + ",");
							cv2.moveToNext();
						}
						cv2.close();
						cvendors.moveToNext();
					}
					cvendors.close();
					String tu1 = "SELECT * FROM TeamUsers WHERE TaskID="
							+ tasksCursor.getInt(tasksCursor.getColumnIndex("ID")) + " AND DbStatus != 'RM'";
					Log.e("Statement", tu1);

					Cursor cv3 = myDataBase.rawQuery(tu1, null);
					cv3.moveToFirst();

					while (!cv3.isAfterLast()) {
						// Role values map as in getTaskByLoc: 1 reads Admin, 2 reads
						// ProjectManagers, and any other value adds nothing.
						if (cv3.getInt(cv3.getColumnIndex("UserRole")) == 1) {
							String cuserSql = "SELECT * FROM Admin WHERE ID="
									+ cv3.getInt(cv3.getColumnIndex("TeamID")) + " AND DbStatus != 'RM'";
							Log.e("Statement22", cuserSql);

							Cursor cuser = myDataBase.rawQuery(cuserSql, null);
							cuser.moveToFirst();
							while (!cuser.isAfterLast()) {
								teamsCount++;
								TeamUsers.append(cuser.getString(cuser
								.getColumnIndex("FirstName"))
								+ " "
								+ cuser.getString(cuser.getColumnIndex("LastName"))
								+ ",");
								cuser.moveToNext();
							}
							cuser.close();
						} else if (cv3.getInt(cv3.getColumnIndex("UserRole")) == 2) {
							String cuserSql = "SELECT * FROM ProjectManagers WHERE ID="
									+ cv3.getInt(cv3.getColumnIndex("TeamID")) + " AND DbStatus != 'RM'";
							Cursor cuser = myDataBase.rawQuery(cuserSql, null);
							cuser.moveToFirst();
							while (!cuser.isAfterLast()) {
								teamsCount++;
								TeamUsers.append(cuser.getString(cuser
								.getColumnIndex("FirstName"))
								+ " "
								+ cuser.getString(cuser.getColumnIndex("LastName"))
								+ ",");
								cuser.moveToNext();
							}
							cuser.close();
						}
						cv3.moveToNext();
					}
					cv3.close();
					String at = "";
					String at2 = "";

					if (vendorsName.toString().length() > 1) {
						at = vendorsName.toString().substring(0,
						vendorsName.toString().length() - 1);
					}

					if (TeamUsers.toString().length() > 1) {
						at2 = TeamUsers.toString().substring(0,
						TeamUsers.toString().length() - 1);
					}

					String s1 = "SELECT * FROM TaskImages WHERE TaskID="
							+ tasksCursor.getInt(tasksCursor.getColumnIndex("ID")) + " AND DbStatus != 'RM'";
					
					Cursor cr2 = myDataBase.rawQuery(s1, null);
					int i = 0;
					cr2.moveToFirst();
					while (!cr2.isAfterLast()) {
						i++;
						cr2.moveToNext();
					}
					cr2.close();
					String s2 = "SELECT * FROM TaskNotes WHERE TaskID="
							+ tasksCursor.getInt(tasksCursor.getColumnIndex("ID")) + " AND DbStatus != 'RM'";
					
					Cursor cr3 = myDataBase.rawQuery(s2, null);
					int notesCount = 0;
					cr3.moveToFirst();
					while (!cr3.isAfterLast()) {
						notesCount++;
						cr3.moveToNext();
					}
					cr3.close();
					pTasks.setImagesCount(i);
					pTasks.setNotesCount(notesCount);
					pTasks.setAssignedTeam(at2);
					pTasks.setAssignedTo(at);
					pTasks.setTeamsCount(teamsCount);
					pTasks.setVendorsCount(vendorsCount);
					tasks.add(pTasks);
					tasksCursor.moveToNext();
				}
				tasksCursor.close();
				pLoc.setTasks(tasks);

				locations.add(pLoc);
				locationCursor.moveToNext();
			}
			locationCursor.close();

			pro.setPMs(Pms);

			pro.setLocations(locations);

			c.moveToNext();
		}
		c.close();
		return pro;
	}

	/**
	 * Reads Vendors rows of company cid, of every DbStatus, and fills only the ID, company and
	 * name fields.
	 */
	public ArrayList<VendorModel> getPMsByCompanyID(int cid) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Vendors" + " where " + "CompanyID" + "=" + cid;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<VendorModel> projectList = new ArrayList<VendorModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			VendorModel p = new VendorModel();
			p.setID(c.getString(c.getColumnIndex("ID")));
			p.setCompanyID(c.getString(c.getColumnIndex("CompanyID")));
			p.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			p.setLastName(c.getString(c.getColumnIndex("LastName")));
			projectList.add(p);

			c.moveToNext();
		}
		return projectList;
	}

	/**
	 * Scans every Users row. For each one whose Password equals oldpwd, it updates all rows
	 * holding oldpwd, so every such row gets newpwd and 'CH'. With no match nothing changes. The
	 * result is "" in every case.
	 */
	public String changePassword(String oldpwd, String newpwd) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Users";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		c.moveToFirst();
		while (!c.isAfterLast()) {
			String newpwd2 = c.getString(c.getColumnIndex("Password"));
			if (oldpwd.equals(newpwd2)) {
				SQLiteDatabase db = this.getWritableDatabase();
				ContentValues contentValues = new ContentValues();
				contentValues.put("Password", newpwd);
				contentValues.put("DbStatus", "CH");

				db.update("Users", contentValues, "Password = ? ",
						new String[] { oldpwd });
			}
			c.moveToNext();
		}
		return "";
	}

	/**
	 * Fills the contact fields of the manager with this ID, ignoring DbStatus. Null when absent.
	 */
	public ProjectManagerViewModel getProjectManager(int id) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "ProjectManagers" + " where " + "ID" + "=" + id;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ProjectManagerViewModel pms = null;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			pms = new ProjectManagerViewModel();
			pms.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			pms.setLastName(c.getString(c.getColumnIndex("LastName")));
			pms.setAddress1(c.getString(c.getColumnIndex("Address1")));
			pms.setAddress2(c.getString(c.getColumnIndex("Address2")));
			pms.setCity(c.getString(c.getColumnIndex("City")));
			pms.setState(c.getString(c.getColumnIndex("State")));
			pms.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			pms.setPhone(c.getString(c.getColumnIndex("Phone")));
			pms.setMobile(c.getString(c.getColumnIndex("Mobile")));
			pms.setEmail(c.getString(c.getColumnIndex("Email")));

			c.moveToNext();
		}
		return pms;
	}

	/**
	 * Same as getProjectManager but on Vendors, plus CompanyName; null when the ID is absent.
	 */
	public VendorViewModel getVendor(int id) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Vendors" + " where " + "ID" + "=" + id;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		VendorViewModel pms = null;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			pms = new VendorViewModel();
			pms.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			pms.setLastName(c.getString(c.getColumnIndex("LastName")));
			pms.setAddress1(c.getString(c.getColumnIndex("Address1")));
			pms.setAddress2(c.getString(c.getColumnIndex("Address2")));
			pms.setCity(c.getString(c.getColumnIndex("City")));
			pms.setState(c.getString(c.getColumnIndex("State")));
			pms.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			pms.setPhone(c.getString(c.getColumnIndex("Phone")));
			pms.setMobile(c.getString(c.getColumnIndex("Mobile")));
			pms.setEmail(c.getString(c.getColumnIndex("Email")));
			pms.setCompanyName(c.getString(c.getColumnIndex("CompanyName")));

			c.moveToNext();
		}
		return pms;
	}

	/**
	 * This method is use to get Companies data from database
	 * 
	 * @param db
	 * @return Cursor
	 */
	public Cursor getAllData(SQLiteDatabase db) {

		// The caller owns the returned cursor. openDataBase calls this right after opening and
		// returns the cursor to its own caller.
		String selectQuery = "SELECT * FROM " + "Companies";
		Cursor cursor = db.rawQuery(selectQuery, null);
		return cursor;
	}

	/**
	 * type is not written. The other five project fields are overwritten and the row is marked
	 * 'CH'; true is returned whether or not a row matched.
	 */
	public boolean updateProjectData(Integer id, String title, String address,
			String duedate, String advancereminder, String past, String type) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("Title", title);
		contentValues.put("Address", address);
		contentValues.put("DueDate", duedate);
		contentValues.put("AdvanceReminder", advancereminder);
		contentValues.put("PastUnCompleteReminder", past);
		contentValues.put("DbStatus", "CH");
		db.update("Projects", contentValues, "ID = ? ",
				new String[] { Integer.toString(id) });
		return true;

	}

	/**
	 * Null when no project has this ID; otherwise the last matching row fills the model, ignoring
	 * DbStatus.
	 */
	public ProjectModel readProjectData(int id) {
		Cursor c = null;
		ProjectModel p = null;
		String sql = "SELECT *";
		sql += " FROM " + "Projects" + " where " + "ID" + "=" + id;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		c.moveToFirst();
		while (!c.isAfterLast()) {
			p = new ProjectModel();
			p.setProjectID(c.getInt(c.getColumnIndex("ID")));
			p.setAddress(c.getString(c.getColumnIndex("Address")));
			p.setAdvanceReminder(c.getString(c.getColumnIndex("AdvanceReminder")));
			p.setDueDate(c.getString(c.getColumnIndex("DueDate")));
			p.setTitle(c.getString(c.getColumnIndex("Title")));
			p.setPastUnCompleteReminder(c.getString(c.getColumnIndex("PastUnCompleteReminder")));
			c.moveToNext();
		}
		return p;
	}

	public Cursor openDataBase() throws SQLException {
		try {

			// Opens the file read-write at DB_PATH + DB_NAME. Any exception is swallowed, which
			// leaves myDataBase unchanged.
			String myPath = DB_PATH + DB_NAME;
			myDataBase = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
		}
		// A query on Companies runs at once, and the cursor goes back to the caller. The readers
		// in this class discard it.
		Cursor c = getAllData(myDataBase);
		return c;
	}

	/**
	 * This method is use to get all vendors data
	 * 
	 * @return PeopleReadVendorsModel
	 */
	public PeopleReadVendorsModel peopleVendors() {
		// Only vendors whose DbStatus is not 'RM' are listed. ID and CompanyID are turned into
		// text by prefixing "".
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Vendors" + " WHERE DbStatus != 'RM'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		PeopleReadVendorsModel peopleVendors = new PeopleReadVendorsModel();
		ArrayList<VendorModel> peopleVendorsList = new ArrayList<VendorModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			VendorModel p = new VendorModel();
			p.setID("" + c.getInt(c.getColumnIndex("ID")));
			p.setCompanyID("" + c.getInt(c.getColumnIndex("CompanyID")));
			p.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			p.setLastName(c.getString(c.getColumnIndex("LastName")));
			p.setCompanyName(c.getString(c.getColumnIndex("CompanyName")));
			p.setAddress1(c.getString(c.getColumnIndex("Address1")));
			p.setAddress2(c.getString(c.getColumnIndex("Address2")));
			p.setCity(c.getString(c.getColumnIndex("City")));
			p.setState(c.getString(c.getColumnIndex("State")));
			p.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			p.setPhone(c.getString(c.getColumnIndex("Phone")));
			p.setMobile(c.getString(c.getColumnIndex("Mobile")));
			p.setEmail(c.getString(c.getColumnIndex("Email")));
			p.setRegisteredDate(c.getString(c.getColumnIndex("RegisteredDate")));
			p.setActive(c.getString(c.getColumnIndex("Active")));
			peopleVendorsList.add(p);
			c.moveToNext();
		}
		c.close();
		peopleVendors.setData(peopleVendorsList);
		peopleVendors.setTotal(peopleVendorsList.size());
		peopleVendors.setErrors(null);
		peopleVendors.setAggregateResults(null);
		return peopleVendors;
	}

	/**
	 * Finds the vendor by Email, bound as an argument. Only the first matching row is read,
	 * because the loop is an if. With no match an empty VendorModel is returned.
	 */
	public VendorModel profileVendors(String cid) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Vendors" + " WHERE Email=?";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, new String[] { String.valueOf(cid) });
		}
		VendorModel peopleVendors = new VendorModel();
		c.moveToFirst();
		if (!c.isAfterLast()) {
			peopleVendors.setID("" + c.getInt(c.getColumnIndex("ID")));
			peopleVendors.setCompanyID(""
					+ c.getInt(c.getColumnIndex("CompanyID")));
			peopleVendors.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			peopleVendors.setLastName(c.getString(c.getColumnIndex("LastName")));
			peopleVendors.setCompanyName(c.getString(c.getColumnIndex("CompanyName")));
			Log.e("CompanyName",c.getString(c.getColumnIndex("CompanyName")));
			peopleVendors.setAddress1(c.getString(c.getColumnIndex("Address1")));
			// A null Address2 becomes a single space, so callers get non-null text for that field.
			if(c.getString(c.getColumnIndex("Address2"))==null){
				peopleVendors.setAddress2(" ");
			}else{
			peopleVendors
			.setAddress2(c.getString(c.getColumnIndex("Address2")));}
			peopleVendors.setCity(c.getString(c.getColumnIndex("City")));
			peopleVendors.setState(c.getString(c.getColumnIndex("State")));
			peopleVendors.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			peopleVendors.setPhone(c.getString(c.getColumnIndex("Phone")));
			peopleVendors.setMobile(c.getString(c.getColumnIndex("Mobile")));
			peopleVendors.setEmail(c.getString(c.getColumnIndex("Email")));
			peopleVendors.setRegisteredDate(c.getString(c.getColumnIndex("RegisteredDate")));
			peopleVendors.setActive(c.getString(c.getColumnIndex("Active")));
			c.moveToNext();
		}
		return peopleVendors;
	}

	/**
	 * This method is use to get All Admins List
	 * 
	 * @return PeopleReadAdminModel
	 */
	public PeopleReadAdminModel peopleAdmin() {
		// Lists every Companies row, with no DbStatus filter, as AdminModel entries, including
		// plan and billing fields.
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Companies";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<AdminModel> listOfAdmin = new ArrayList<AdminModel>();
		PeopleReadAdminModel readAdminData = new PeopleReadAdminModel();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			AdminModel PA = new AdminModel();
			PA.setID(c.getInt(c.getColumnIndex("ID")));
			PA.setPlanID(c.getInt(c.getColumnIndex("PlanID")));
			PA.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			PA.setLastName(c.getString(c.getColumnIndex("LastName")));
			PA.setAddress1(c.getString(c.getColumnIndex("Address1")));
			PA.setAddress2(c.getString(c.getColumnIndex("Address2")));
			PA.setCity(c.getString(c.getColumnIndex("City")));
			PA.setState(c.getString(c.getColumnIndex("State")));
			PA.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			PA.setPhone(c.getString(c.getColumnIndex("Phone")));
			PA.setMobile(c.getString(c.getColumnIndex("Mobile")));
			PA.setEmail(c.getString(c.getColumnIndex("Email")));
			PA.setBillingAddress1(c.getString(c.getColumnIndex("BillingAddress1")));
			PA.setBillingAddress2(c.getString(c.getColumnIndex("BillingAddress2")));
			PA.setBillingCity(c.getString(c.getColumnIndex("BillingCity")));
			PA.setBillingState(c.getString(c.getColumnIndex("BillingState")));
			PA.setBillingZipCode(c.getString(c.getColumnIndex("BillingZipCode")));
			PA.setRegisteredDate(c.getString(c.getColumnIndex("RegisteredDate")));
			PA.setActive(c.getString(c.getColumnIndex("Active")));
			listOfAdmin.add(PA);
			c.moveToNext();
		}
		c.close();
		readAdminData.setData(listOfAdmin);
		readAdminData.setTotal(listOfAdmin.size());
		readAdminData.setErrors(null);
		readAdminData.setAggregateResults(null);
		return readAdminData;
	}

	/**
	 * Reads the Companies row whose ID is cid. With no match the returned AdminModel is empty, not
	 * null.
	 */
	public AdminModel profileAdmin(int cid) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Companies" + " WHERE ID=" + cid;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		AdminModel PA = new AdminModel();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			PA.setID(c.getInt(c.getColumnIndex("ID")));
			PA.setPlanID(c.getInt(c.getColumnIndex("PlanID")));
			PA.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			PA.setLastName(c.getString(c.getColumnIndex("LastName")));
			PA.setAddress1(c.getString(c.getColumnIndex("Address1")));
			PA.setAddress2(c.getString(c.getColumnIndex("Address2")));
			PA.setCity(c.getString(c.getColumnIndex("City")));
			PA.setState(c.getString(c.getColumnIndex("State")));
			PA.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			PA.setPhone(c.getString(c.getColumnIndex("Phone")));
			PA.setMobile(c.getString(c.getColumnIndex("Mobile")));
			PA.setEmail(c.getString(c.getColumnIndex("Email")));
			PA.setBillingAddress1(c.getString(c.getColumnIndex("BillingAddress1")));
			PA.setBillingAddress2(c.getString(c.getColumnIndex("BillingAddress2")));
			PA.setBillingCity(c.getString(c.getColumnIndex("BillingCity")));
			PA.setBillingState(c.getString(c.getColumnIndex("BillingState")));
			PA.setBillingZipCode(c.getString(c.getColumnIndex("BillingZipCode")));
			PA.setRegisteredDate(c.getString(c.getColumnIndex("RegisteredDate")));
			PA.setActive(c.getString(c.getColumnIndex("Active")));
			c.moveToNext();
		}
		return PA;
	}

	/**
	 * This method is used to get all Project Managers List
	 * 
	 * @return PeopleReadPMsModel
	 */
	public PeopleReadPMsModel peoplePMs() {
		// Lists project managers whose DbStatus is not 'RM', with RegisterDate and Active read as
		// text.
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "ProjectManagers"+" WHERE DbStatus != 'RM'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<ProjectManagerModel> pMs = new ArrayList<ProjectManagerModel>();
		PeopleReadPMsModel peopleRead = new PeopleReadPMsModel();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			ProjectManagerModel PM = new ProjectManagerModel();
			PM.setID(c.getInt(c.getColumnIndex("ID")));
			PM.setCompanyID(c.getInt(c.getColumnIndex("CompanyID")));
			PM.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			PM.setLastName(c.getString(c.getColumnIndex("LastName")));
			PM.setAddress1(c.getString(c.getColumnIndex("Address1")));
			PM.setAddress2(c.getString(c.getColumnIndex("Address2")));
			PM.setCity(c.getString(c.getColumnIndex("City")));
			PM.setState(c.getString(c.getColumnIndex("State")));
			PM.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			PM.setPhone(c.getString(c.getColumnIndex("Phone")));
			PM.setMobile(c.getString(c.getColumnIndex("Mobile")));
			PM.setEmail(c.getString(c.getColumnIndex("Email")));
			PM.setRegisterDate(c.getString(c.getColumnIndex("RegisterDate")));
			PM.setActive(c.getString(c.getColumnIndex("Active")));
			pMs.add(PM);
			c.moveToNext();
		}
		c.close();

		peopleRead.setData(pMs);
		peopleRead.setTotal(pMs.size());
		peopleRead.setErrors(null);
		peopleRead.setAggregateResults(null);
		return peopleRead;
	}

	/**
	 * Reads the manager with this ID, ignoring DbStatus. An empty model is returned when absent.
	 */
	public ProjectManagerModel profilePMs(int cid) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "ProjectManagers"+" WHERE ID=" + cid;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ProjectManagerModel PM = new ProjectManagerModel();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			// CompanyName is looked up from Companies by the manager's CompanyID; the last match
			// wins, and with no match it stays unset.
			String cmp = "SELECT * FROM Companies WHERE ID="+c.getInt(c.getColumnIndex("CompanyID"));
			Cursor cusr = myDataBase.rawQuery(cmp, null);
			cusr.moveToFirst();
			while (!cusr.isAfterLast()) {
				PM.setCompanyName(cusr.getString(cusr.getColumnIndex("CompanyName")));
				cusr.moveToNext();
			}
			PM.setID(c.getInt(c.getColumnIndex("ID")));
			PM.setCompanyID(c.getInt(c.getColumnIndex("CompanyID")));
			PM.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			PM.setLastName(c.getString(c.getColumnIndex("LastName")));
			PM.setAddress1(c.getString(c.getColumnIndex("Address1")));
			PM.setAddress2(c.getString(c.getColumnIndex("Address2")));
			PM.setCity(c.getString(c.getColumnIndex("City")));
			PM.setState(c.getString(c.getColumnIndex("State")));
			PM.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			PM.setPhone(c.getString(c.getColumnIndex("Phone")));
			PM.setMobile(c.getString(c.getColumnIndex("Mobile")));
			PM.setEmail(c.getString(c.getColumnIndex("Email")));
			PM.setRegisterDate(c.getString(c.getColumnIndex("RegisterDate")));
			PM.setActive(c.getString(c.getColumnIndex("Active")));
			c.moveToNext();
		}
		return PM;
	}

	/**
	 * Reads the Admin row with this ID into the model from the sync package, ignoring DbStatus.
	 */
	public com.dravebex.database.sync.models.AdminModel profileMainAdmin(int uid) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Admin" + " WHERE ID=" + uid;

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		com.dravebex.database.sync.models.AdminModel PM = new com.dravebex.database.sync.models.AdminModel();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			PM.setID(c.getInt(c.getColumnIndex("ID")));
			PM.setCompanyId(c.getInt(c.getColumnIndex("CompanyID")));
			PM.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			PM.setLastName(c.getString(c.getColumnIndex("LastName")));
			PM.setAddress1(c.getString(c.getColumnIndex("Address1")));
			PM.setAddress2(c.getString(c.getColumnIndex("Address2")));
			PM.setCity(c.getString(c.getColumnIndex("City")));
			PM.setState(c.getString(c.getColumnIndex("State")));
			PM.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			PM.setPhone(c.getString(c.getColumnIndex("Phone")));
			PM.setMobile(c.getString(c.getColumnIndex("Mobile")));
			PM.setEmail(c.getString(c.getColumnIndex("Email")));
			PM.setRegisterDate(c.getString(c.getColumnIndex("RegisterDate")));
			// Boolean.parseBoolean accepts only "true" in any case, so a stored "1" reads as false
			// here, unlike the isTrue helper.
			PM.setActive(Boolean.parseBoolean(c.getString(c.getColumnIndex("Active"))));

			c.moveToNext();
		}
		return PM;
	}

	/**
	 * Close database
	 */
	@Override
	public synchronized void close() {
		// Closes the shared handle first, then lets SQLiteOpenHelper close its own connection, so
		// both handles on the file are released.
		if (myDataBase != null)
			myDataBase.close();
		myDataBase = null;
		super.close();

	}

	/**
	 * Called when it is needed to create the database
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Called when it is needed to upgrade the database
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Removes every Companies row outright, unlike the soft deletes that only mark rows 'RM'. The
	 * other delete*Records methods do the same for their tables.
	 */
	public void deleteCompanyRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Companies", null, null);
	}

	/**
	 * Empties TaskUsers, so every vendor assignment of every task is gone.
	 */
	public void deleteTaskUsersRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("TaskUsers", null, null);
	}

	/**
	 * Empties TeamUsers, removing all team assignments of admins and managers.
	 */
	public void deleteTeamUsersRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("TeamUsers", null, null);
	}

	/**
	 * Empties the Admin table.
	 */
	public void deleteAdminsRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Admin", null, null);
	}

	/**
	 * Empties TaskImages; the image files on storage are not touched.
	 */
	public void deleteTaskImagesRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("TaskImages", null, null);
	}

	/**
	 * Empties Users, so checkLogin returns 0 until rows are inserted again.
	 */
	public void deleteUserRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Users", null, null);
	}

	/**
	 * Empties TaskNotes.
	 */
	public void deleteTaskNotesRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("TaskNotes", null, null);
	}

	/**
	 * Empties ProjectUsers, removing every project-manager link.
	 */
	public void deleteProjectUsersRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("ProjectUsers", null, null);
	}

	/**
	 * Empties Tasks; notes, images and user links keep rows that point at the removed IDs.
	 */
	public void deleteTaskRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Tasks", null, null);
	}

	/**
	 * Empties Vendors.
	 */
	public void deleteVendorRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Vendors", null, null);
	}

	/**
	 * Empties ProjectManagers.
	 */
	public void deletePMRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("ProjectManagers", null, null);
	}

	/**
	 * Empties ProjectLocations.
	 */
	public void deleteProjectLocationRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("ProjectLocations", null, null);
	}

	/**
	 * Empties Projects; locations and tasks are not touched.
	 */
	public void deleteProjectRecords() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Projects", null, null);
	}

	/**
	 * Same effect as deleteCompanyRecords, but runs the SQL on the shared handle with execSQL
	 * instead of the helper's writable connection.
	 */
	public void deleteCompany() {
		String sql = "Delete from Companies";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		System.out.println(sql);
		if (myDataBase != null) {
			myDataBase.execSQL(sql);
		}
	}

	/**
	 * Logs the number of columns of Companies, not the number of rows, then closes the cursor.
	 * Nothing is returned.
	 */
	public void getCompanies() {
		Cursor c = null;
		String sql = "Select * from Companies";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		System.out.println(sql);
		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}
		Log.i("Count", "" + c.getColumnCount());
		c.close();
	}

	/**
	 * Writes a Companies row that uses the given ID and marks it 'ON'. insert reports a constraint
	 * failure by returning -1, and "Inserted" is still returned.
	 */
	public String insertCompany(int ID, int PlanID, String firstname,
			String lastname, String companyname, String addressone,
			String addresstwo, String city, String state, String zipcode,
			String phone, String mobile, String email, String BillingAddress1,
			String BillingAddress2, String BillingCity, String BillingState,
			String BillingZipCode, String RegisteredDate, boolean active) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("PlanID", PlanID);
		values.put("FirstName", firstname);
		values.put("LastName", lastname);
		values.put("CompanyName", companyname);
		values.put("Address1", addressone);
		values.put("Address2", addresstwo);
		values.put("City", city);
		values.put("State", state);
		values.put("ZipCode", zipcode);
		values.put("Phone", phone);
		values.put("Mobile", mobile);
		values.put("Email", email);
		values.put("BillingAddress1", BillingAddress1);
		values.put("BillingAddress2", BillingAddress2);
		values.put("BillingCity", BillingCity);
		values.put("BillingState", BillingState);
		values.put("BillingZipCode", BillingZipCode);
		values.put("RegisteredDate", RegisteredDate);
		values.put("Active", active);
		values.put("DbStatus", "ON");
		db.insert("Companies", null, values);
		return "Inserted";
	}

	/**
	 * Manager row with the given ID and DbStatus 'ON'. Active is stored from a boolean, and the
	 * result is an empty string.
	 */
	public String insertPms(int ID, int CompanyID, String FirstName,
			String LastName, String Address1, String Address2, String City,
			String State, String ZipCode, String Phone, String Mobile,
			String Email, String RegisterDate, boolean Active) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("CompanyID", CompanyID);
		values.put("FirstName", FirstName);
		values.put("LastName", LastName);
		values.put("Address1", Address1);
		values.put("Address2", Address2);
		values.put("City", City);
		values.put("State", State);
		values.put("ZipCode", ZipCode);
		values.put("Phone", Phone);
		values.put("Mobile", Mobile);
		values.put("Email", Email);
		values.put("RegisterDate", RegisterDate);
		values.put("Active", Active);
		values.put("DbStatus", "ON");

		db.insert("ProjectManagers", null, values);
		return "";
	}

	/**
	 * Unlike the other ID-bearing inserts, the caller chooses the DbStatus through status.
	 */
	public String insertAdmin(int ID, int CompanyID, String FirstName,
			String LastName, String Address1, String Address2, String City,
			String State, String ZipCode, String Phone, String Mobile,
			String Email, String RegisterDate, boolean Active, String status) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("CompanyID", CompanyID);
		values.put("FirstName", FirstName);
		values.put("LastName", LastName);
		values.put("Address1", Address1);
		values.put("Address2", Address2);
		values.put("City", City);
		values.put("State", State);
		values.put("ZipCode", ZipCode);
		values.put("Phone", Phone);
		values.put("Mobile", Mobile);
		values.put("Email", Email);
		values.put("RegisterDate", RegisterDate);
		values.put("Active", Active);
		values.put("DbStatus", status);

		db.insert("Admin", null, values);
		return "";
	}

	/**
	 * Reminder values are ints here, while insertProject stores them as strings.
	 */
	public String insertProjects(int ID, int CompanyID, String title,
			String address, String duedate, int advancereminder, int past) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("CompanyID", CompanyID);
		values.put("Title", title);
		values.put("Address", address);
		values.put("DueDate", duedate);
		values.put("AdvanceReminder", advancereminder);
		values.put("PastUnCompleteReminder", past);
		values.put("DbStatus", "ON");
		db.insert("Projects", null, values);
		return "Inserted";
	}

	/**
	 * Vendor row with the given ID and DbStatus 'ON'. The date goes to RegisteredDate.
	 */
	public String insertVendors(int ID, int CompanyID, String firstname,
			String lastname, String companyname, String addressone,
			String addresstwo, String city, String state, String zipcode,
			String phone, String mobile, String email, String RegisteredDate,
			boolean active) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("CompanyID", CompanyID);
		values.put("FirstName", firstname);
		values.put("LastName", lastname);
		values.put("CompanyName", companyname);
		values.put("Address1", addressone);
		values.put("Address2", addresstwo);
		values.put("City", city);
		values.put("State", state);
		values.put("ZipCode", zipcode);
		values.put("Phone", phone);
		values.put("Mobile", mobile);
		values.put("Email", email);
		values.put("RegisteredDate", RegisteredDate);
		values.put("Active", active);
		values.put("DbStatus", "ON");
		db.insert("Vendors", null, values);
		return "Inserted";
	}

	/**
	 * Overload of insertTask that takes the task ID from the caller. Completed is stored from a
	 * Boolean, and DbStatus is 'ON'.
	 */
	public String insertTask(int ID, int ProjectID, int LocationID,
			String Title, String DueDate, Boolean Completed) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("ProjectID", ProjectID);
		values.put("LocationID", LocationID);
		values.put("Title", Title);
		values.put("DueDate", DueDate);
		values.put("Completed", Completed);
		values.put("DbStatus", "ON");
		db.insert("Tasks", null, values);
		return "Inserted";

	}

	/**
	 * Location row with the given ID and DbStatus 'ON'.
	 */
	public String insertProjectLocations(int ID, int ProjectID, String location) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("ProjectID", ProjectID);
		values.put("Location", location);
		values.put("DbStatus", "ON");
		db.insert("ProjectLocations", null, values);
		return "Inserted";

	}

	/**
	 * Project-manager link with the given ID and DbStatus 'ON'.
	 */
	public String insertProjectUsers(int ID, int ProjectID, int PMID) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("ProjectID", ProjectID);
		values.put("PMID", PMID);
		values.put("DbStatus", "ON");
		db.insert("ProjectUsers", null, values);
		return "Inserted";

	}

	/**
	 * Note with the given ID. NoteDate is stored as passed in, not stamped with today's date as
	 * insertNote does.
	 */
	public String insertTaskNote(int ID, int TaskID, String Note,
			String NoteDate) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("TaskID", TaskID);
		values.put("Note", Note);
		values.put("NoteDate", NoteDate);
		values.put("DbStatus", "ON");
		db.insert("TaskNotes", null, values);
		return "Inserted";

	}

	/**
	 * Image row with the given ID. Image holds the file name that getTaskImages later joins to the
	 * folder path.
	 */
	public String insertTaskImages(int ID, int TaskID, String Image) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("TaskID", TaskID);
		values.put("Image", Image);
		values.put("DbStatus", "ON");
		db.insert("TaskImages", null, values);
		return "Inserted";

	}

	/**
	 * UserRole must be 1 or 2 for getTaskByLoc and getProjectByID to resolve the TeamID to a name.
	 */
	public String insertTeamUsers(int ID, int TaskID, int TeamID, int UserRole) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("TaskID", TaskID);
		values.put("TeamID", TeamID);
		values.put("UserRole", UserRole);
		values.put("DbStatus", "ON");
		db.insert("TeamUsers", null, values);
		return "Inserted";

	}

	/**
	 * Vendor link with the given ID and DbStatus 'ON'.
	 */
	public String insertTaskUsers(int ID, int TaskID, int VendorID) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("TaskID", TaskID);
		values.put("VendorID", VendorID);
		values.put("DbStatus", "ON");
		db.insert("TaskUsers", null, values);
		return "Inserted";

	}

	/**
	 * User row with the given ID. checkLogin matches its Email and Password, and getUsers counts
	 * only rows marked 'IN', so these 'ON' rows are not counted.
	 */
	public String insertUsers(int ID, String Email, String Password,
			int CompanyID, int UserRoleID, int UserID) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("Email", Email);
		values.put("Password", Password);
		values.put("CompanyID", CompanyID);
		values.put("UserRoleID", UserRoleID);
		values.put("UserID", UserID);
		values.put("DbStatus", "ON");
		db.insert("Users", null, values);
		return "Inserted";

	}

	/**
	 * Hard delete of every vendor link of the task, whatever its DbStatus. Calling
	 * insertAssignVendors for each chosen vendor afterwards replaces the assignment set.
	 */
	public boolean deleteAssignVendors(int taskId) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("TaskUsers", "TaskID = ? ",
				new String[] { Integer.toString(taskId) });
		return true;

	}

	/**
	 * Note the argument order: vendor ID first, task ID second. insertNewAssignVendorData takes
	 * them the other way round.
	 */
	public String insertAssignVendors(int vendorId, int taskId) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("TaskID", taskId);
		values.put("VendorID", vendorId);
		values.put("DbStatus", "IN");
		db.insert("TaskUsers", null, values);
		return "Inserted";
	}

	/**
	 * Writes only ID, Title and DueDate with DbStatus 'IN'; ProjectID, LocationID and Completed
	 * are not set.
	 */
	public String insertNewTaskData(int ID, String title, String dueDate) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("Title", title);
		values.put("DueDate", dueDate);
		values.put("DbStatus", "IN");
		db.insert("Tasks", null, values);
		return "Inserted";
	}

	/**
	 * Task ID comes first here, while insertAssignVendors takes the vendor ID first.
	 */
	public String insertNewAssignVendorData(int taskId, int vendorId) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("TaskID", taskId);
		values.put("VendorID", vendorId);
		values.put("DbStatus", "IN");
		db.insert("TaskUsers", null, values);
		return "Inserted";
	}

	/**
	 * Task ID comes first here, while insertAssignTeams takes the team ID first.
	 */
	public String insertNewAssignTeamData(int taskId, int teamId, int userrole) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("TaskID", taskId);
		values.put("TeamID", teamId);
		values.put("UserRole", userrole);
		values.put("DbStatus", "IN");
		db.insert("TeamUsers", null, values);
		return "Inserted";
	}

	/**
	 * Adds one project-manager link with DbStatus 'IN'. Pairs with deleteAssignPMS, which clears a
	 * project's links before they are written again.
	 */
	public String insertAssignedPMS(int pmsId, int projId) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ProjectID", projId);
		values.put("PMID", pmsId);
		values.put("DbStatus", "IN");
		db.insert("ProjectUsers", null, values);
		return "Inserted";
	}

	/**
	 * Hard delete of every ProjectUsers row of the project, whatever its DbStatus.
	 */
	public boolean deleteAssignPMS(int projId) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("ProjectUsers", "ProjectID = ? ",
				new String[] { Integer.toString(projId) });
		return true;
	}

	/**
	 * Hard delete of every TeamUsers row of the task, whatever its DbStatus.
	 */
	public boolean deleteAssignTeams(int taskId) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("TeamUsers", "TaskID = ? ",
				new String[] { Integer.toString(taskId) });
		return true;

	}

	/**
	 * Team ID comes first. userrole 1 or 2 decides whether the readers look the TeamID up in Admin
	 * or in ProjectManagers.
	 */
	public String insertAssignTeams(int teamId, int taskId, int userrole) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("TaskID", taskId);
		values.put("TeamID", teamId);
		values.put("UserRole", userrole);
		values.put("DbStatus", "IN");
		db.insert("TeamUsers", null, values);
		return "Inserted";
	}

	/**
	 * Writes only name, phone and email from the contact. The remaining text columns get empty
	 * strings, and DbStatus is 'IN'.
	 */
	public String insertPMsContacts(String firstName, String lastName,
			String Email, String phone, int CompanyID) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("CompanyID", CompanyID);
		values.put("FirstName", firstName);
		values.put("LastName", lastName);
		values.put("Phone", phone);
		values.put("Email", Email);
		values.put("Address1", "");
		values.put("Address2", "");
		values.put("City", "");
		values.put("State", "");
		values.put("ZipCode", "");
		values.put("Mobile", "");
		values.put("RegisterDate", "");
		values.put("Active", "");
		values.put("DbStatus", "IN");
		
		db.insert("ProjectManagers", null, values);
		return "Inserted";
	}

	/**
	 * Same as insertPMsContacts but for Vendors, which also keeps the given company name;
	 * RegisteredDate and Active are empty strings.
	 */
	public String insertVendorsContacts(int CompanyID, String firstname,
			String lastname, String companyname, String phone, String email) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("CompanyID", CompanyID);
		values.put("FirstName", firstname);
		values.put("LastName", lastname);
		values.put("CompanyName", companyname);
		values.put("Address1", "");
		values.put("Address2", "");
		values.put("City", "");
		values.put("State", "");
		values.put("ZipCode", "");
		values.put("Phone", phone);
		values.put("Mobile", "");
		values.put("Email", email);
		values.put("RegisteredDate", "");
		values.put("Active", "");
		values.put("DbStatus", "IN");

		db.insert("Vendors", null, values);
		return "Inserted";

	}

	/**
	 * Builds the candidate list for a task's team. Every Companies row is offered as role 1 and
	 * every ProjectManagers row as role 2, with no DbStatus filter. Each entry is flagged when a
	 * TeamUsers row with the same ID, task and role exists.
	 */
	public List<AssignTeam> showAssignTeams(int TaskID) {
		Cursor c = null;
		String sql;
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (myDataBase != null) {
			sql = "SELECT * FROM Companies";
			c = myDataBase.rawQuery(sql, null);
		}
		List<AssignTeam> listAssignTeam = new ArrayList<AssignTeam>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			AssignTeam Data = new AssignTeam();
			String firstName = c.getString(c.getColumnIndex("FirstName"));
			String lastName = c.getString(c.getColumnIndex("LastName"));
			int ID = c.getInt(c.getColumnIndex("ID"));
			boolean IsTeam = false;
			sql = "SELECT * FROM TeamUsers WHERE TeamID=" + ID + " AND TaskID="
					+ TaskID + " AND UserRole=1";
			Cursor cus = myDataBase.rawQuery(sql, null);
			cus.moveToFirst();
			while (!cus.isAfterLast()) {
				// UserRole is read but not used; the query already fixes the role, so only the
				// presence of a row matters.
				int UserRole = cus.getInt(cus.getColumnIndex("UserRole"));
				IsTeam = true;
				cus.moveToNext();
			}
			Data.setID(ID);
			Data.setUserName(firstName + " " + lastName);
			Data.setUserRole(1);
			Data.setIsTeam(IsTeam);
			listAssignTeam.add(Data);
			c.moveToNext();
		}

		// For PMs
		sql = "SELECT * FROM " + "ProjectManagers";
		Cursor c2 = myDataBase.rawQuery(sql, null);
		c2.moveToFirst();
		while (!c2.isAfterLast()) {
			AssignTeam Data = new AssignTeam();
			String firstName = c2.getString(c2.getColumnIndex("FirstName"));
			String lastName = c2.getString(c2.getColumnIndex("LastName"));
			int ID = c2.getInt(c2.getColumnIndex("ID"));
			boolean IsTeam = false;
			sql = "SELECT * FROM TeamUsers WHERE TeamID=" + ID + " AND TaskID="
					+ TaskID + " AND UserRole=2";
			Cursor cus = myDataBase.rawQuery(sql, null);
			cus.moveToFirst();
			while (!cus.isAfterLast()) {
				int UserRole = cus.getInt(cus.getColumnIndex("UserRole"));
				IsTeam = true;
				cus.moveToNext();
			}
			Data.setID(ID);
			Data.setUserName(firstName + " " + lastName);
			Data.setUserRole(2);
			Data.setIsTeam(IsTeam);
			listAssignTeam.add(Data);
			c2.moveToNext();
		}
		return listAssignTeam;

	}

	/**
	 * taskid is matched against ProjectUsers.ProjectID, so the argument must be a project ID.
	 * Managers marked 'RM' are left out, but link rows of any status count.
	 */
	public ArrayList<AssignPMs> assignPMs(int taskid) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "ProjectManagers WHERE DbStatus != 'RM'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<AssignPMs> assignListVendors = new ArrayList<AssignPMs>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			AssignPMs assignVendorModel = new AssignPMs();
			boolean isAssign = false;
			int id = c.getInt(c.getColumnIndex("ID"));
			String fname = c.getString(c.getColumnIndex("FirstName"));
			String lname = c.getString(c.getColumnIndex("LastName"));
			sql = "SELECT * FROM ProjectUsers WHERE ProjectID=" + taskid
					+ " AND PMID=" + id;
			Cursor cus = myDataBase.rawQuery(sql, null);
			cus.moveToFirst();
			while (!cus.isAfterLast()) {
				isAssign = true;
				cus.moveToNext();
			}
			assignVendorModel.setID(id);
			assignVendorModel.setIsPM(isAssign);
			assignVendorModel.setUserName(fname + " " + lname);
			assignListVendors.add(assignVendorModel);
			c.moveToNext();
		}
		return assignListVendors;
	}

	// Flags are stored as 1/0 (or "true"); both forms read as true for the upload.
	private static boolean isTrue(String flag) {
		// Examples: "1" gives true, "true" or "TRUE" gives true, and "0", "false", "" or null
		// gives false, since parseBoolean(null) is false.
		return "1".equals(flag) || Boolean.parseBoolean(flag);
	}

	/**
	 * This method is used to get all Project Managers
	 * 
	 * @return ProjectManagerViewModel List
	 */
	public ArrayList<ProjectManagerViewModel> getPMs() {
		// Returns every manager row, including those marked 'RM', together with its DbStatus.
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "ProjectManagers";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<ProjectManagerViewModel> listPms = new ArrayList<ProjectManagerViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			ProjectManagerViewModel PMs = new ProjectManagerViewModel();
			PMs.setID(c.getInt(c.getColumnIndex("ID")));
			PMs.setCompanyId(c.getInt(c.getColumnIndex("CompanyID")));
			PMs.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			PMs.setLastName(c.getString(c.getColumnIndex("LastName")));
			PMs.setAddress1(c.getString(c.getColumnIndex("Address1")));
			PMs.setAddress2(c.getString(c.getColumnIndex("Address2")));
			PMs.setCity(c.getString(c.getColumnIndex("City")));
			PMs.setState(c.getString(c.getColumnIndex("State")));
			PMs.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			PMs.setPhone(c.getString(c.getColumnIndex("Phone")));
			PMs.setMobile(c.getString(c.getColumnIndex("Mobile")));
			PMs.setEmail(c.getString(c.getColumnIndex("Email")));
			PMs.setRegisterDate(c.getString(c.getColumnIndex("RegisterDate")));
			// isTrue is used because Active may have been stored as "true" text or as a number,
			// depending on which insert wrote the row.
			PMs.setActive(isTrue(c.getString(c.getColumnIndex("Active"))));
			PMs.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			listPms.add(PMs);
			c.moveToNext();
		}
		return listPms;
	}

	/**
	 * This method is used to get all Admins
	 * 
	 * @return AdminModel List
	 */
	public ArrayList<com.dravebex.database.sync.models.AdminModel> getAdmins() {
		// Every Admin row with its DbStatus, read the same way as getPMs.
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Admin";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<com.dravebex.database.sync.models.AdminModel> listPms = new ArrayList<com.dravebex.database.sync.models.AdminModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			com.dravebex.database.sync.models.AdminModel PMs = new com.dravebex.database.sync.models.AdminModel();
			PMs.setID(c.getInt(c.getColumnIndex("ID")));
			PMs.setCompanyId(c.getInt(c.getColumnIndex("CompanyID")));
			PMs.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			PMs.setLastName(c.getString(c.getColumnIndex("LastName")));
			PMs.setAddress1(c.getString(c.getColumnIndex("Address1")));
			PMs.setAddress2(c.getString(c.getColumnIndex("Address2")));
			PMs.setCity(c.getString(c.getColumnIndex("City")));
			PMs.setState(c.getString(c.getColumnIndex("State")));
			PMs.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			PMs.setPhone(c.getString(c.getColumnIndex("Phone")));
			PMs.setMobile(c.getString(c.getColumnIndex("Mobile")));
			PMs.setEmail(c.getString(c.getColumnIndex("Email")));
			PMs.setRegisterDate(c.getString(c.getColumnIndex("RegisterDate")));
			PMs.setActive(isTrue(c.getString(c.getColumnIndex("Active"))));
			PMs.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			listPms.add(PMs);
			c.moveToNext();
		}
		return listPms;
	}

	/**
	 * Every project with its DbStatus, including rows marked 'RM'. The row ID fills both ID and
	 * ProjectID.
	 */
	public ArrayList<ProjectViewModel> getOfflineProjects() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Projects";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<ProjectViewModel> projectList = new ArrayList<ProjectViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			ProjectViewModel Project = new ProjectViewModel();
			Project.setID(c.getInt(c.getColumnIndex("ID")));
			Project.setProjectID(c.getInt(c.getColumnIndex("ID")));
			Project.setCompanyId(c.getInt(c.getColumnIndex("CompanyID")));
			Project.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			Project.setTitle(c.getString(c.getColumnIndex("Title")));
			Project.setAddress(c.getString(c.getColumnIndex("Address")));
			Project.setDueDate(c.getString(c.getColumnIndex("DueDate")));
			// The reminder columns must hold integer text. A null or non-numeric value throws
			// NumberFormatException and ends the whole listing.
			Project.setAdvanceReminder(Integer.parseInt(c.getString(c.getColumnIndex("AdvanceReminder"))));
			Project.setPastUnCompleteReminder(Integer.parseInt(c.getString(c.getColumnIndex("PastUnCompleteReminder"))));
			Project.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			projectList.add(Project);
			c.moveToNext();
		}
		return projectList;
	}

	/**
	 * Every image row with its DbStatus. Image is returned as the stored name, without the folder
	 * prefix that getTaskImages adds.
	 */
	public ArrayList<TaskImagesViewModel> getOfflineTaskImages() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "TaskImages";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		String extr = Environment.getExternalStorageDirectory().toString();
		String path = extr + "/SPL/SPL-SubFolder/";

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<TaskImagesViewModel> taskImagesList = new ArrayList<TaskImagesViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			TaskImagesViewModel taskImages = new TaskImagesViewModel();
			taskImages.setID(c.getInt(c.getColumnIndex("ID")));
			taskImages.setTaskID(c.getInt(c.getColumnIndex("TaskID")));
			taskImages.setImage(c.getString(c.getColumnIndex("Image")));
			taskImages.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			taskImagesList.add(taskImages);
			c.moveToNext();
		}
		return taskImagesList;
	}

	/**
	 * Every note row with its DbStatus, in cursor order.
	 */
	public ArrayList<TaskNotesViewModel> getOfflineTaskNotes() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "TaskNotes";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<TaskNotesViewModel> taskImagesList = new ArrayList<TaskNotesViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			TaskNotesViewModel taskImages = new TaskNotesViewModel();
			taskImages.setID(c.getInt(c.getColumnIndex("ID")));
			taskImages.setTaskID(c.getInt(c.getColumnIndex("TaskID")));
			taskImages.setNote(c.getString(c.getColumnIndex("Note")));
			taskImages.setNoteDate(c.getString(c.getColumnIndex("NoteDate")));
			taskImages.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			taskImagesList.add(taskImages);
			c.moveToNext();
		}
		return taskImagesList;
	}

	/**
	 * Returns the last Users row visited, or null when the table is empty.
	 */
	public UserViewModel getOfflineUser() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Users";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		UserViewModel user = null;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			user = new UserViewModel();
			user.setID(c.getInt(c.getColumnIndex("ID")));
			user.setEmail(c.getString(c.getColumnIndex("Email")));
			user.setCompanyID(c.getInt(c.getColumnIndex("CompanyID")));
			user.setPassword(c.getString(c.getColumnIndex("Password")));
			user.setUserID(c.getInt(c.getColumnIndex("UserID")));
			user.setUserRoleID(c.getInt(c.getColumnIndex("UserRoleID")));
			user.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			c.moveToNext();
		}
		return user;
	}

	/**
	 * Every location row with its DbStatus, including rows marked 'RM'.
	 */
	public ArrayList<ProjectLocationViewModel> getOfflineProjectLocations() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "ProjectLocations";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<ProjectLocationViewModel> projectLocationList = new ArrayList<ProjectLocationViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			ProjectLocationViewModel location = new ProjectLocationViewModel();
			location.setID(c.getInt(c.getColumnIndex("ID")));
			location.setProjectID(c.getInt(c.getColumnIndex("ProjectID")));
			location.setLocationName(c.getString(c.getColumnIndex("Location")));
			location.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			projectLocationList.add(location);
			c.moveToNext();
		}
		return projectLocationList;
	}

	/**
	 * Every project-manager link with its DbStatus.
	 */
	public ArrayList<ProjectUserViewModel> getOfflineProjectUsers() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "ProjectUsers";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<ProjectUserViewModel> projectUsersList = new ArrayList<ProjectUserViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			ProjectUserViewModel projectUser = new ProjectUserViewModel();
			projectUser.setID(c.getInt(c.getColumnIndex("ID")));
			projectUser.setProjectID(c.getInt(c.getColumnIndex("ProjectID")));
			projectUser.setPMID(c.getInt(c.getColumnIndex("PMID")));
			projectUser.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			projectUsersList.add(projectUser);
			c.moveToNext();
		}
		return projectUsersList;
	}

	/**
	 * Every task with its DbStatus. Completed goes through isTrue, so "1" and "true" both read as
	 * done.
	 */
	public ArrayList<TaskViewModel> getOfflineTasks() throws ParseException {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Tasks";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		ArrayList<TaskViewModel> taskList = new ArrayList<TaskViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			TaskViewModel user = new TaskViewModel();
			user.setID(c.getInt(c.getColumnIndex("ID")));
			user.setProjectID(c.getInt(c.getColumnIndex("ProjectID")));
			user.setLocationID(c.getInt(c.getColumnIndex("LocationID")));
			user.setTitle(c.getString(c.getColumnIndex("Title")));
			user.setDescription(c.getString(c.getColumnIndex("Description")));
			user.setDueDate(c.getString(c.getColumnIndex("DueDate")));
			user.setCompleted(isTrue(c.getString(c.getColumnIndex("Completed"))));
			user.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			taskList.add(user);
			c.moveToNext();
		}
		return taskList;
	}

	/**
	 * Every vendor link. VendorID is passed to setVendor.
	 */
	public ArrayList<TaskUserViewModel> getOfflineTaskUsers() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "TaskUsers";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<TaskUserViewModel> taskList = new ArrayList<TaskUserViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			TaskUserViewModel user = new TaskUserViewModel();
			user.setID(c.getInt(c.getColumnIndex("ID")));
			user.setTaskID(c.getInt(c.getColumnIndex("TaskID")));
			user.setVendor(c.getInt(c.getColumnIndex("VendorID")));
			user.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			taskList.add(user);
			c.moveToNext();
		}
		return taskList;
	}

	/**
	 * Every team link with its UserRole and DbStatus.
	 */
	public ArrayList<TeamUserViewModel> getOfflineTeamUsers() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "TeamUsers";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<TeamUserViewModel> taskList = new ArrayList<TeamUserViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			TeamUserViewModel user = new TeamUserViewModel();
			user.setID(c.getInt(c.getColumnIndex("ID")));
			user.setTaskID(c.getInt(c.getColumnIndex("TaskID")));
			user.setTeamID(c.getInt(c.getColumnIndex("TeamID")));
			user.setUserRole(c.getInt(c.getColumnIndex("UserRole")));
			user.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			taskList.add(user);
			c.moveToNext();
		}
		return taskList;
	}

	/**
	 * Returns the last Companies row visited, or null when the table is empty.
	 */
	public CompanyViewModel getOfflineCmpy() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Companies";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		CompanyViewModel company = null;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			company = new CompanyViewModel();
			company.setID(c.getInt(c.getColumnIndex("ID")));
			company.setPlanId(c.getInt(c.getColumnIndex("PlanID")));
			company.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			company.setLastName(c.getString(c.getColumnIndex("LastName")));
			company.setAddress1(c.getString(c.getColumnIndex("Address1")));
			company.setAddress2(c.getString(c.getColumnIndex("Address2")));
			company.setCompanyName(c.getString(c.getColumnIndex("CompanyName")));
			company.setCity(c.getString(c.getColumnIndex("City")));
			company.setState(c.getString(c.getColumnIndex("State")));
			company.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			company.setPhone(c.getString(c.getColumnIndex("Phone")));
			company.setMobile(c.getString(c.getColumnIndex("Mobile")));
			company.setEmail(c.getString(c.getColumnIndex("Email")));
			company.setBillingAddress1(c.getString(c.getColumnIndex("BillingAddress1")));
			company.setBillingAddress2(c.getString(c.getColumnIndex("BillingAddress2")));
			company.setBillingState(c.getString(c.getColumnIndex("BillingState")));
			company.setBillingCity(c.getString(c.getColumnIndex("BillingCity")));
			company.setBillingZipCode(c.getString(c.getColumnIndex("BillingZipCode")));
			company.setRegisteredDate(c.getString(c.getColumnIndex("RegisteredDate")));
			company.setActive(isTrue(c.getString(c.getColumnIndex("Active"))));
			company.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			c.moveToNext();
		}
		return company;
	}

	/**
	 * Every vendor with its DbStatus; RegisteredDate is passed to setRegisterDate.
	 */
	public ArrayList<VendorViewModel> getOfflineVendors() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Vendors";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<VendorViewModel> listVendors = new ArrayList<VendorViewModel>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			VendorViewModel vendor = new VendorViewModel();
			vendor.setID(c.getInt(c.getColumnIndex("ID")));
			vendor.setCompanyId(c.getInt(c.getColumnIndex("CompanyID")));
			vendor.setFirstName(c.getString(c.getColumnIndex("FirstName")));
			vendor.setLastName(c.getString(c.getColumnIndex("LastName")));
			vendor.setAddress1(c.getString(c.getColumnIndex("Address1")));
			vendor.setAddress2(c.getString(c.getColumnIndex("Address2")));
			vendor.setCompanyName(c.getString(c.getColumnIndex("CompanyName")));
			vendor.setCity(c.getString(c.getColumnIndex("City")));
			vendor.setState(c.getString(c.getColumnIndex("State")));
			vendor.setZipCode(c.getString(c.getColumnIndex("ZipCode")));
			vendor.setPhone(c.getString(c.getColumnIndex("Phone")));
			vendor.setMobile(c.getString(c.getColumnIndex("Mobile")));
			vendor.setEmail(c.getString(c.getColumnIndex("Email")));
			vendor.setRegisterDate(c.getString(c.getColumnIndex("RegisteredDate")));
			vendor.setActive(isTrue(c.getString(c.getColumnIndex("Active"))));
			vendor.setDbStatus(c.getString(c.getColumnIndex("DbStatus")));
			listVendors.add(vendor);
			c.moveToNext();
		}
		return listVendors;
	}

	/**
	 * Lists images of the task that are not marked 'RM'. Each one is turned into a full path under
	 * the external storage directory.
	 */
	public ArrayList<TaskImagesOffline> getTaskImages(int taskID) {

		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "TaskImages"+" WHERE TaskID="+taskID + " AND DbStatus != 'RM'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String extr = Environment.getExternalStorageDirectory().toString();
		String path = extr + "/SPL/SPL-SubFolder/";
		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<TaskImagesOffline> taskImagesList = new ArrayList<TaskImagesOffline>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			int ImageID = c.getInt(c.getColumnIndex("ID"));
			String imageName = c.getString(c.getColumnIndex("Image"));
			TaskImagesOffline taskImages = new TaskImagesOffline();
			taskImages.setID(ImageID);
			// The path is the external storage root plus "/SPL/SPL-SubFolder/" plus the stored
			// name. No check is made that the file exists.
			taskImages.setImage(path + imageName);
			taskImagesList.add(taskImages);
			c.moveToNext();
		}
		// Like getProjectsList, this closes and clears the shared handle, so the next reader
		// reopens it.
		myDataBase.close();
		myDataBase = null;
		return taskImagesList;
	}
	
	/**
	 * Returns the full path of one image, built as in getTaskImages, or "" when the ID is absent
	 * or marked 'RM'.
	 */
	public String getTaskImagesSingle(int ImageID) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "TaskImages"+" WHERE ID="+ImageID + " AND DbStatus != 'RM'";
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String extr = Environment.getExternalStorageDirectory().toString();
		String path = extr + "/SPL/SPL-SubFolder/";
		String finalPath="";
		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		c.moveToFirst();
		while (!c.isAfterLast()) {
			String imageName = c.getString(c.getColumnIndex("Image"));
			 finalPath=path + imageName;
			c.moveToNext();
		}
		return finalPath;
	}
	
	/**
	 * Returns the note text, or "" when the ID is absent or marked 'RM'.
	 */
	public String getTaskNote(int NoteID) {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "TaskNotes"+" WHERE ID="+NoteID + " AND DbStatus != 'RM'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}
		String noteName="";
		c.moveToFirst();
		while (!c.isAfterLast()) {
			noteName = c.getString(c.getColumnIndex("Note"));
			c.moveToNext();
		}
		return noteName;
	}

	/**
	 * Counts Users rows whose DbStatus is 'IN'; in SQLite, == compares the same way as =.
	 */
	public int getUsers() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "Users"+" WHERE DbStatus == 'IN'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		int i=0;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			i++;
			c.moveToNext();
		}
		return i;
	}

	/**
	 * Copies the fields of the last DbMode row visited. An empty table yields an empty LoginModel.
	 */
	public LoginModel getDbMode() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "DbMode";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		LoginModel login=new LoginModel();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			String CompanyID = c.getString(c.getColumnIndex("CompanyID"));
			String UserID = c.getString(c.getColumnIndex("UserID"));
			String LoginUserID = c.getString(c.getColumnIndex("LoginUserID"));
			String CheckMode = c.getString(c.getColumnIndex("CheckMode"));
			String IsLogin = c.getString(c.getColumnIndex("IsLogin"));
			login.setUserID(UserID);
			login.setCheckMode(CheckMode);
			// CompanyID and LoginUserID must hold integer text; null or other text throws
			// NumberFormatException.
			login.setCompanyID(Integer.parseInt(CompanyID));
			login.setIsLogin(IsLogin);
			login.setLoginUserID(Integer.parseInt(LoginUserID));
			c.moveToNext();
		}
		return login;
	}
	
	/**
	 * Counts DbMode rows whose IsLogin is exactly 'Yes'; 'yes' does not match.
	 */
	public int getDbUsers() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "DbMode WHERE IsLogin == 'Yes'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		int i=0;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			i++;
			c.moveToNext();
		}
		return i;
	}
	
	/**
	 * Uses the last DbMode row with IsLogin 'Yes'. Its LoginType is stored in the redirect URL
	 * field.
	 */
	public LoginModel getLoginType() {
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "DbMode WHERE IsLogin == 'Yes'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		LoginModel login=new LoginModel();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			login.setLoginUserID(c.getInt(c.getColumnIndex("LoginUserID")));
			login.setCompanyID(c.getInt(c.getColumnIndex("CompanyID")));
			login.setRedirectUrl(c.getString(c.getColumnIndex("LoginType")));
			c.moveToNext();
		}
		return login;
	}
	
	/**
	 * Returns the stored file names, without the folder, of images whose DbStatus is 'IN', meaning
	 * images added on the device.
	 */
	public ArrayList<String> addImagestoServer(){
		
		Cursor c = null;
		String sql = "SELECT *";
		sql += " FROM " + "TaskImages"+" WHERE DbStatus == 'IN'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}

		ArrayList<String> fileName=new ArrayList<String>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			fileName.add(c.getString(c.getColumnIndex("Image")));
			c.moveToNext();
		}
		return fileName;
	}
	
	
	/**
	 * Counts images and notes of the task, both leaving out rows marked 'RM'. Both counts are 0
	 * for an unknown task.
	 */
	public ImageNoteCountModel getImageNoteCount(int TaskID) {
		Cursor c = null;
		ImageNoteCountModel count=new ImageNoteCountModel();
		String sql = "SELECT *";
		sql += " FROM " + "TaskImages"+" WHERE TaskID = "+TaskID+" AND DbStatus != 'RM'";

		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (myDataBase != null) {
			c = myDataBase.rawQuery(sql, null);
		}
		int i=0;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			i++;
			c.moveToNext();
		}
		String s2 = "SELECT * FROM TaskNotes WHERE TaskID = "
				+ TaskID + " AND DbStatus != 'RM'";
		int notesCount = 0;
		Cursor cr3 = myDataBase.rawQuery(s2, null);
		cr3.moveToFirst();
		while (!cr3.isAfterLast()) {
			notesCount++;
			cr3.moveToNext();
		}
		count.setImageCount(i);
		count.setNoteCount(notesCount);
		return count;
	}
	
	/**
	 * Adds a new DbMode row each call without removing older ones. getDbMode then reads the last
	 * row visited, and getDbUsers counts every row with IsLogin 'Yes'.
	 */
	public String insertDbMode(String CompanyID,String UserID,String LoginUserID,String isLogin,String checkMode,String LoginType) {

		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("CompanyID", CompanyID);
		values.put("UserID", UserID);
		values.put("LoginUserID", LoginUserID);
		values.put("CheckMode", checkMode);
		values.put("IsLogin", isLogin);
		values.put("LoginType", LoginType);
		db.insert("DbMode", null, values);
		return "Inserted";
	}
	
	/**
	 * Removes every DbMode row, so getDbUsers returns 0 and getDbMode returns an empty model.
	 */
	public void deleteDbMode() {
		if (myDataBase == null) {
			try {
				this.createDataBase();
				this.openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("DbMode", null, null);
	}
	
	/**
	 * Sets IsLogin on every DbMode row whose CompanyID equals id; true is returned whether or not
	 * a row matched.
	 */
	public boolean updateDbMode(int id, String status) {
		
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("IsLogin", status);
		db.update("DbMode", contentValues, "CompanyID = ? ",
				new String[] { Integer.toString(id) });
		return true;
	}
	
	/**
	 * Sets CheckMode on every DbMode row of the company, with the same matching and result as
	 * updateDbMode.
	 */
	public boolean updateStatus(int id, String mode) {
		try {
			this.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("CheckMode", mode);
		db.update("DbMode", contentValues, "CompanyID = ? ",
				new String[] { Integer.toString(id) });
		return true;
	}

}
