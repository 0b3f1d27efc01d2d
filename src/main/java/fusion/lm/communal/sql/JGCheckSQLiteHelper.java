/*
 * Creates and opens the jg_db database file that JGCheckDbHelper uses, with a single table holding
 * an autoincrement id and two text order-id columns.
 */
package fusion.lm.communal.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class JGCheckSQLiteHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private static final String NAME = "jg_db";
    public static final String TABLE_NAME = "jg_check_table";

    public JGCheckSQLiteHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist, so a schema change here takes
        // effect only for a newly created file.
        db.execSQL("create table " + TABLE_NAME + " (id integer primary key autoincrement," +
                "naf_orderId  text," +
                "cp_orderId text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
