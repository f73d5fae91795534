/*
 * Keeps a local SQLite table of contact rows, each with name, phone, email and flag text, and
 * offers insert, lookup by id, count, update, delete and list-all calls over it. SQLiteOpenHelper
 * builds the file through onCreate on first use and through onUpgrade when VERSION rises. Each
 * data method opens the database itself, so the constructor is the only setup a caller needs.
 * onCreate also makes a Companies table that none of these methods read or write.
 */
package com.dravebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class OfflineDB extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "backup_db";
    public static final String TABLE_NAME = "backup_table";
    /**
     * The data methods below repeat these column and table names as string literals, so renaming a
     * constant here also means changing those literals.
     */
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_FLAG = "flag";
    public static final String COLUMN_ID = "id";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices whose file was made at
     * a lower version.
     */
    public static final int VERSION = 2;

    public OfflineDB(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
     // id is declared integer primary key, so SQLite assigns it when an insert gives no id, as
     // insertContact does.
     db.execSQL("create table " + TABLE_NAME + "(id integer primary key," + COLUMN_NAME + " text," + COLUMN_PHONE + " text," + COLUMN_EMAIL + " text," + COLUMN_FLAG + " text)");

     String CREATE_TABLE_ProjectCompany = "CREATE TABLE Companies (ID\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\tPlanID\tINTEGER NOT NULL,"
             + "FirstName\tTEXT NOT NULL,LastName\tTEXT NOT NULL,CompanyName\tTEXT NOT NULL,Address1\tTEXT NOT NULL,Address2\tTEXT,"
             + "City\tTEXT NOT NULL,State\tTEXT NOT NULL,ZipCode\tTEXT NOT NULL,Phone\tTEXT NOT NULL,Mobile\tTEXT NOT NULL,"
             + "Email\tTEXT NOT NULL,BillingAddress1\tTEXT NOT NULL,BillingAddress2\tTEXT,BillingCity\tTEXT NOT NULL,"
             + "BillingState\tTEXT NOT NULL,BillingZipCode\tTEXT,RegisteredDate\tTEXT NOT NULL,Active\tTEXT NOT NULL)";
     db.execSQL(CREATE_TABLE_ProjectCompany);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards both tables and their rows before onCreate runs again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS Companies");
        onCreate(db);
    }

    /**
     * The result of db.insert is not checked, so this returns true whether or not a row was
     * written.
     */
    public boolean insertContact(String name, String phone, String email, String flag) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("phone", phone);
        contentValues.put("email", email);
        contentValues.put("flag",flag);
        db.insert("backup_table", null, contentValues);
        return true;

    }

    /**
     * The id is joined into the SQL text. The returned cursor holds zero or one row, starts before
     * that row, and must be moved and closed by the caller.
     */
    public Cursor getData(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from backup_table where id=" + id + "", null);
        return res;
    }

    public int numberOfRows() {
        SQLiteDatabase db = this.getReadableDatabase();
        int numRows = (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
        return numRows;

    }

    /**
     * Integer.toString unboxes id, so a null id throws NullPointerException. An id that matches no
     * row changes nothing, and the call still returns true.
     */
    public boolean updateContact(Integer id, String name, String phone, String email, String flag) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("phone", phone);
        contentValues.put("email", email);
        contentValues.put("flag",flag);
        db.update("backup_table", contentValues, "id = ? ", new String[]{Integer.toString(id)});
        return true;

    }

    /**
     * Returns how many rows were removed: 1 when the id exists and 0 when it does not, since id is
     * the primary key.
     */
    public Integer deleteContact(Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("backup_table",
                "id = ? ",
                new String[]{Integer.toString(id)});
    }


    /**
     * Builds one OfflineDataModel per row, copying name, phone, email and flag but not id. On an
     * empty table moveToFirst fails and isAfterLast is already true, so the loop is skipped and an
     * empty list is returned.
     */
    public ArrayList<OfflineDataModel> getAllCotacts() {
        ArrayList<OfflineDataModel> array_list = new ArrayList<OfflineDataModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from backup_table", null);
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            OfflineDataModel dataModel = new OfflineDataModel();
            dataModel.setName(res.getString(res.getColumnIndex(COLUMN_NAME)));
            dataModel.setPhone(res.getString(res.getColumnIndex(COLUMN_PHONE)));
            dataModel.setEmail(res.getString(res.getColumnIndex(COLUMN_EMAIL)));
            dataModel.setFlag(res.getString(res.getColumnIndex(COLUMN_FLAG)));
            array_list.add(dataModel);
            res.moveToNext();
        }
        res.close();
        return array_list;
    }
}
