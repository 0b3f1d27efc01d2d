/*
 * Stores the accounts that logged in on this device in SQLite, one row per user name. update
 * writes a row stamped with the current time, replacing any row for the same user name.
 * getLastSession reads back the newest row by that stamp. One instance is kept for the whole
 * application.
 */
package cn.lm.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.lm.sdk.entry.Session;

/**
 * The accounts that logged in on this device, newest last.
 */
public class UserDataBase extends SQLiteOpenHelper {
    private static final String TABLE = "lm_user";
    private static UserDataBase instance;

    private UserDataBase(Context context) {
        // Database "lm_user_db" at schema version 1; onCreate makes the table the first time the
        // database is opened.
        super(context, "lm_user_db", null, 1);
    }

    public static synchronized UserDataBase getInstance(Context context) {
        if (instance == null) {
            instance = new UserDataBase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // user_name is the primary key, which makes a second save of the same name replace the row
        // instead of adding one.
        db.execSQL("create table " + TABLE + " (user_name text primary key, password text, mobile text, session_id text, utime integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Saves the account of this session, replacing what was kept for the same user name.
     */
    public long update(Session session) {
        ContentValues values = new ContentValues();
        values.put("user_name", session.userName);
        values.put("password", session.password);
        values.put("mobile", session.mobile);
        values.put("session_id", session.sessionId);
        // The save time in milliseconds is what getLastSession orders by.
        values.put("utime", System.currentTimeMillis());
        // CONFLICT_REPLACE removes the old row for that user name and inserts the new one.
        // Example: saving "a" twice leaves one row with the later utime. The result is the new row
        // id, or -1 on error.
        return getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The account saved last, or null when there is none.
     */
    public Session getLastSession() {
        // Newest utime first, limited to one row.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "utime desc", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Session session = new Session();
            // Only these four columns are copied into the Session; utime is not read back.
            session.userName = cursor.getString(cursor.getColumnIndex("user_name"));
            session.password = cursor.getString(cursor.getColumnIndex("password"));
            session.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
            session.sessionId = cursor.getString(cursor.getColumnIndex("session_id"));
            return session;
        } finally {
            // The cursor is closed in every case, including the early null return.
            cursor.close();
        }
    }
}
