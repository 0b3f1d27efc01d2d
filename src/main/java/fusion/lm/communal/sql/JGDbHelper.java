/*
 * Stores crash logs in one SQLite table through a process-wide singleton. init must run with a
 * Context before save, getFirst or remove, since those dereference the helper it creates. The
 * save, read and remove methods are synchronized on the instance. Rows are read newest first and
 * deleted by their utime text.
 */
package fusion.lm.communal.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 崩溃日志库（jg_crash_db 的 crash_table），与 jg_db 分开存放。
 */
public class JGDbHelper {
    private static final String TABLE_NAME = "crash_table";
    private static JGDbHelper INSTANCE;
    /**
     * Created once by init; a later init call with another Context keeps the first helper.
     */
    private SQLiteOpenHelper mySQLiteHelper;

    public static synchronized JGDbHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new JGDbHelper();
        }
        return INSTANCE;
    }

    public void init(Context context) {
        if (mySQLiteHelper == null) {
            // Database version 1 with an empty onUpgrade. SQLiteOpenHelper creates the table on
            // the first database open, not inside init.
            mySQLiteHelper = new SQLiteOpenHelper(context, "jg_crash_db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("create table " + TABLE_NAME + " (id integer primary key autoincrement, log text, utime text)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    public synchronized void save(CrashLog crashLog) {
        ContentValues values = new ContentValues();
        values.put("log", crashLog.log);
        values.put("utime", crashLog.utime);
        mySQLiteHelper.getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * The newest crash log, or null when there is none.
     */
    public synchronized CrashLog getFirst() {
        // The autoincrement id follows insertion order, so ordering by id descending with limit 1
        // returns the most recent save.
        Cursor cursor = mySQLiteHelper.getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " order by id desc limit 1", null);
        try {
            // On an empty table moveToFirst is false and null is returned; the finally block
            // closes the cursor in both cases.
            return cursor.moveToFirst() ? new CrashLog(cursor.getString(cursor.getColumnIndex("log")), cursor.getString(cursor.getColumnIndex("utime"))) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void remove(CrashLog crashLog) {
        // Deletes every row with the same utime, so two logs saved in the same millisecond are
        // removed together.
        mySQLiteHelper.getWritableDatabase().delete(TABLE_NAME, "utime = ?", new String[]{crashLog.utime});
    }
}
