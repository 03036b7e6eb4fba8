/*
 * Owns the app's SQLite database: a MESSENGER table of saved messages, a MESSENGERDETAIL table of
 * their replacer tokens linked by HID to a message ID, and an ADSCOUNTER table holding one counter
 * row. A message is written header first, then one detail row per replacer carrying the header's
 * id. Updates and deletes remove a message's detail rows by that id. update_adsCount increments
 * the counter and reports whether an ad is due, creating the counter row on first use. Any version
 * change drops all three tables and recreates them empty.
 */
package com.welvezo.fcmshare;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The counter value at which update_adsCount resets the ads counter to 0.
     */
    private static int CLEAR_COUNT = 1000;
    /**
     * update_adsCount returns true whenever the counter is a multiple of this, so an ad is due at
     * counts 6, 12, 18 and so on.
     */
    private static int ADS_COUNT = 6;
    public static final String DATABASE_NAME = "MESSENGER.db";

    //MESSENGER TABLE
    public static final String TABLE_MESSENGER = "MESSENGER";
    public static final String COL_ID = "ID";
    public static final String COL_HEAD = "HEAD";
    public static final String COL_NAME = "NAME"; // MESSAGE
    /**
     * Holds the number of replacer detail rows saved with the message, as passed in by the
     * callers.
     */
    public static final String COL_NUMBER = "COUNT";
    public static final String CREATEQUERY_MESSNGER =
            "create table " + TABLE_MESSENGER + " (" +
                    COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COL_HEAD + " TEXT," +
                    COL_NAME + " TEXT," +
                    COL_NUMBER + " INTEGER" +
                    ")";

    // MESSENGER DETAIL TABLE
    public static final String TABLE_D_MESSENGER = "MESSENGERDETAIL";
    public static final String COL_D_ID = "ID";
    /**
     * ID of the MESSENGER row this replacer belongs to; the schema declares no foreign key, so the
     * helper methods below keep the two tables in step.
     */
    public static final String COL_D_HID = "HID";
    public static final String COL_D_REPLACER = "REPLACER";
    public static final String COL_D_REPLACER_MSG = "REPLACERMSG";
    public static final String CREATEQUERY_D_MESSNGER =
            "create table " + TABLE_D_MESSENGER + " (" +
                    COL_D_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COL_D_HID + " INTEGER," +
                    COL_D_REPLACER + " TEXT, " +
                    COL_D_REPLACER_MSG + " TEXT" +
                    ")";

    // ADS COUNTER TABLE
    public static final String TABLE_ADS_COUNTER = "ADSCOUNTER";
    public static final String COL_ADS_ID = "ID";
    /**
     * update_adsCount increments, reads and clears the rows with FLAG 1, and insert_adsCount
     * creates its single row with FLAG 1.
     */
    public static final String COL_ADS_FLAG = "FLAG";
    public static final String COL_ADS_COUNT = "COUNT";
    public static final String CREATEQUERY_ADS_COUNTER =
            "create table " + TABLE_ADS_COUNTER + " (" +
                    COL_ADS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COL_ADS_FLAG + " INTEGER," +
                    COL_ADS_COUNT + " INTEGER " +
                    ")";


    public DatabaseHelper(Context context) {
        // Schema version 7; opening a file stored with any other version goes through onUpgrade or
        // onDowngrade.
        super(context, DATABASE_NAME, null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATEQUERY_MESSNGER);
        db.execSQL(CREATEQUERY_D_MESSNGER);
        db.execSQL(CREATEQUERY_ADS_COUNTER);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All saved messages, replacers and the ad counter are lost here; onCreate then rebuilds
        // the tables empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSENGER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_D_MESSENGER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADS_COUNTER);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSENGER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_D_MESSENGER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADS_COUNTER);
        onCreate(db);
    }


    // ------------------------------------  MESSNGER_DATA  ----------------------------------------------------


    //insert_messengerData
    public boolean insert_messengerData(String HEADER, String NAME, Integer NUMBER, List<Model_Replacer_Add> list_replacer_add) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_HEAD, HEADER);
        contentValues.put(COL_NAME, NAME);
        contentValues.put(COL_NUMBER, NUMBER);
        // insert returns the new row id, or -1 on failure, in which case no detail rows are
        // written.
        long result = db.insert(TABLE_MESSENGER, null, contentValues);
        if (result == -1)
            return false;
        else {
            boolean result_flag = true;
            // Every replacer is attempted even after one fails, and the method returns false if
            // any insert failed.
            for (int i = 0; i < list_replacer_add.size(); i++) {
                boolean detail_insert = insert_DetailData(String.valueOf(result), list_replacer_add.get(i).head, list_replacer_add.get(i).msg);
                if (!detail_insert) {
                    result_flag = false;
                }
            }
            return result_flag;
        }
    }

    //insert_DetailData
    public boolean insert_DetailData(String ID, String REPLACER, String MSG) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_D_HID, ID);
        contentValues.put(COL_D_REPLACER, REPLACER);
        contentValues.put(COL_D_REPLACER_MSG, MSG);
        long result = db.insert(TABLE_D_MESSENGER, null, contentValues);
        if (result == -1)
            return false;
        else {
            Log.d("LAST INSERT DETAIL-ID", "" + result);
            return true;
        }
    }

    //get_allMSG
    public Cursor get_allMSG() {
        // Returns an open cursor over ID, HEAD, NAME and COUNT in that column order; the caller
        // must close it.
        String strpass = "SELECT " + COL_ID + "," + COL_HEAD + "," + COL_NAME + "," + COL_NUMBER + " FROM " + TABLE_MESSENGER + ";"; //query
        Log.d("HEADER DATA", strpass);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor data = db.rawQuery(strpass, null); //run query
        Log.d("get_allMSG DATA", "COUNT" + data.getCount());
        return data;
    }

    //update_msg
    public boolean update_msg(String _id, String _head, String _name, int _count, List<Model_Replacer_Add> list_replacer_add) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_HEAD, _head);
        contentValues.put(COL_NAME, _name);
        contentValues.put(COL_NUMBER, _count);
        long result = db.update(TABLE_MESSENGER, contentValues, COL_ID + " = ?", new String[]{_id});
        if (result == -1)
            return false;
        else {
            boolean result_flag = true;
            // replace the old detail rows, if any, with the current list
            delete_detailMsg(_id);
            // With an empty list the message ends up with no detail rows; any failed insert makes
            // the result false.
            for (int i = 0; i < list_replacer_add.size(); i++) {
                boolean detail_insert = insert_DetailData(_id, list_replacer_add.get(i).head, list_replacer_add.get(i).msg);
                if (!detail_insert) {
                    result_flag = false;
                }
            }

            return result_flag;
        }
    }


    // ------------------------------------  MESSNGER_DETAIL_DATA  ----------------------------------------------------


    //get_detailData
    public Cursor get_detailData(String _hId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The inner join returns detail rows only while their MESSENGER row exists, and the column
        // order ID, HID, REPLACER, REPLACERMSG is what Add_Message reads at indexes 2 and 3; the
        // caller must close the cursor.
        String setString = "SELECT " + "B." + COL_D_ID + ","
                + "B." + COL_D_HID + ","
                + "B." + COL_D_REPLACER + ","
                + "B." + COL_D_REPLACER_MSG
                + " FROM " + TABLE_MESSENGER + " A"
                + " INNER JOIN " + TABLE_D_MESSENGER + " B"
                + " ON A." + COL_ID + "=" + "B." + COL_D_HID
                + " WHERE A." + COL_ID + "= ?  ";

        Log.d("SQL", setString);
        Cursor data = db.rawQuery(setString, new String[]{_hId});
        return data;
    }

    //delete_msg
    public void delete_msg(String _hIdd) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Detail rows are removed only when a message row was actually deleted, so an unknown id
        // leaves the detail table untouched.
        boolean result = db.delete(TABLE_MESSENGER, COL_ID + "= ?", new String[]{_hIdd}) > 0;
        if (result) {
            delete_detailMsg(_hIdd);
        }
    }

    //delete_detailMsg
    public boolean delete_detailMsg(String _hId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns true only when at least one detail row was deleted, so a message with no
        // replacers yields false.
        return db.delete(TABLE_D_MESSENGER, COL_D_HID + "= ?", new String[]{_hId}) > 0;
    }


    // ------------------------------------  ADS_DATA  ----------------------------------------------------


    //insert_adsCount
    public void insert_adsCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        //check if there any previous entry
        Cursor adsdata = get_adsData(db);
        // A row is added only when the table is empty, so repeated calls keep a single counter
        // that starts at 0.
        if (adsdata.getCount() == 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COL_ADS_FLAG, "1");
            contentValues.put(COL_ADS_COUNT, "0");
            db.insert(TABLE_ADS_COUNTER, null, contentValues);
        }
        adsdata.close();
    }

    //get_adsData
    public Cursor get_adsData(SQLiteDatabase db) {
        // Selects only IDs, which are used to count the existing counter rows; insert_adsCount
        // closes this cursor.
        String setString = "SELECT " + " " + COL_ADS_ID + " FROM " + TABLE_ADS_COUNTER + " ;";
        Cursor data = db.rawQuery(setString, null);
        return data;
    }

    //update_adsCount
    public boolean update_adsCount() {
        boolean result = false;
        SQLiteDatabase db = this.getWritableDatabase();

        // The counter is incremented first and then read back, so the first call after the row is
        // created sees 1.
        String setString = "UPDATE " + TABLE_ADS_COUNTER + " SET " + COL_ADS_COUNT + "=" + COL_ADS_COUNT + "+1 WHERE " + COL_ADS_FLAG + "=1";
        db.execSQL(setString);
        String getString = "SELECT " + COL_ADS_COUNT + " FROM " + TABLE_ADS_COUNTER + " WHERE " + COL_ADS_FLAG + "=1 LIMIT " + "1";
        Cursor data = db.rawQuery(getString, null);
        // cnt stays -1 if there is no counter row or its value fails to parse, and -1 % 6 is -1 in
        // Java, so no ad is due in either case.
        int cnt = -1;
        if (data.getCount() > 0) {
            while (data.moveToNext()) {
                try {
                    cnt = Integer.parseInt(data.getString(0));
                } catch (Exception e) {
                }

            }
        } else {
            // The row created here starts at 0 and is not incremented on this call, so the next
            // call reads 1.
            insert_adsCount();
        }
        data.close();


        // The clear happens after cnt was read, so this call still judges 1000 itself: 1000 % 6 is
        // 4, so no ad is due, and the next call reads 1.
        if (cnt == CLEAR_COUNT) {
            clear_adsCount(db);
        }

        if (cnt % ADS_COUNT == 0) {
            result = true;
        }
        return result;

    }

    //clear_adsCount
    private void clear_adsCount(SQLiteDatabase db) {
        String setString = "UPDATE " + TABLE_ADS_COUNTER + " SET " + COL_ADS_COUNT + "=0 WHERE " + COL_ADS_FLAG + "=1";
        db.execSQL(setString); //Run the query
    }


}
