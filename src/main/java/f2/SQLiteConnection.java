/*
 * Adapts an Android SQLiteDatabase to SupportSQLiteDatabase: g runs a statement through execSQL,
 * and query runs rawQuery with the arguments bound as selection args.
 */
package f2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The connection over an android.database.sqlite database. */
public final class SQLiteConnection implements SupportSQLiteDatabase {
    private final SQLiteDatabase db;

    public SQLiteConnection(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void g(String sql) {
        db.execSQL(sql);
    }

    @Override
    public Cursor query(String sql, String... args) {
        return db.rawQuery(sql, args);
    }
}
