/*
 * Stores and reads pairs of order ids in the jg_check_table SQLite table. Callers must call init
 * with a Context on the shared helper before any other method, because openDatabase uses the
 * JGCheckSQLiteHelper built there. Each operation opens the database, does its work and closes it
 * again. A counter lets these calls share one connection, which closes only when the last open is
 * matched by a close. Most operations print and swallow errors instead of throwing them.
 */
package fusion.lm.communal.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class JGCheckDbHelper {

    private static JGCheckDbHelper INSTANCE;
    private JGCheckSQLiteHelper mySQLiteHelper;

    private JGCheckDbHelper(){}

    private AtomicInteger mOpenCounter = new AtomicInteger();
    private SQLiteDatabase mDatabase;

    public static JGCheckDbHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new JGCheckDbHelper();
        }
        return INSTANCE;
    }

    /**
     * Only the first call's Context is used; later calls keep the existing helper.
     */
    public void init(Context context) {
        if (mySQLiteHelper == null) {
            mySQLiteHelper = new JGCheckSQLiteHelper(context);
        }
    }

    /**
     * Only the call that raises the count from 0 to 1 opens a handle, and nested callers get that
     * same handle. Example: open, open, close leaves the count at 1 and the database open.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            mDatabase = mySQLiteHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    /**
     * Closes the handle only when the count drops back to 0, so each openDatabase must be paired
     * with exactly one closeDatabase.
     */
    public synchronized void closeDatabase() {
        if (mOpenCounter.decrementAndGet() == 0) {
            mDatabase.close();
        }
    }


    public void save(String naf_orderId,String cp_orderId) {
        try {
            SQLiteDatabase db = openDatabase();
            // The cursor over the whole table serves only as a non-null check before the insert
            // and is closed right after it.
            Cursor cursor = db.query(JGCheckSQLiteHelper.TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null) {
                ContentValues values = new ContentValues();
                values.put("naf_orderId", naf_orderId);
                values.put("cp_orderId", cp_orderId);
                db.insert(JGCheckSQLiteHelper.TABLE_NAME, null, values);
                cursor.close();
            }
            closeDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public List<CheckListLog> getAllList() {
        List<CheckListLog> logs = new ArrayList<>();
        try {
            SQLiteDatabase db = openDatabase();
            // Rows come back newest first, since the autoincrement id grows with each insert.
            Cursor cursor = db.rawQuery("select * from jg_check_table order by id desc", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String naf_orderId = cursor.getString(cursor.getColumnIndex("naf_orderId"));
                    String cp_orderId = cursor.getString(cursor.getColumnIndex("cp_orderId"));
                    // incomplete rows are kept as null entries
                    CheckListLog log = TextUtils.isEmpty(naf_orderId)||TextUtils.isEmpty(cp_orderId) ? null : new CheckListLog(naf_orderId,cp_orderId);
                    logs.add(log);
                }
                cursor.close();
            }
            closeDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logs;
    }

    public CrashLog getFirst() {
        SQLiteDatabase db = openDatabase();
        Cursor cursor = db.rawQuery("select * from jg_check_table order by utime desc limit 1", null);
        if (cursor.moveToFirst()) {
            String log = cursor.getString(cursor.getColumnIndex("log"));
            String utime = cursor.getString(cursor.getColumnIndex("utime"));
            cursor.close();
            closeDatabase();
            return new CrashLog(log, utime);
        }
        cursor.close();
        closeDatabase();
        return null;
    }

    public int removeLog(String naf_orderId) {
        try {
            SQLiteDatabase db = openDatabase();
            // Returns the number of rows deleted. This can be more than one if the same
            // naf_orderId was saved twice, and it is 0 when nothing matched or the delete threw.
            int delete = db.delete(JGCheckSQLiteHelper.TABLE_NAME, "naf_orderId = ?", new String[]{naf_orderId});
            closeDatabase();
            return delete;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


}
