package a2;

import app.schema.DatabaseCallback;

import java.util.List;

/** The database object both generated databases extend. */
public abstract class RoomDatabase {
    /** The open connection, set when the database opens. */
    public f2.SupportSQLiteDatabase connection;
    /** The callbacks, or null when there are none. */
    public List<DatabaseCallback> callbacks;

    /** Starts change tracking on the open connection: the temporary log of modified tables. */
    public void startChangeTracking(f2.SupportSQLiteDatabase db) {
        db.g("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
    }
}
