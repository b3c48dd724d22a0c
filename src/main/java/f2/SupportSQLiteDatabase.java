package f2;

import android.database.Cursor;

/** An open database connection. */
public interface SupportSQLiteDatabase {
    /** Executes one statement that returns no rows. */
    void g(String sql);

    /** Runs a query with its values bound to the ? placeholders. */
    Cursor query(String sql, String... args);
}
