package a2;

import app.schema.f_2;

import java.util.List;

/** The database object both generated databases extend. */
public abstract class p_2 {
    /** The open connection, set when the database opens. */
    public f2.b a;
    /** The callbacks, or null when there are none. */
    public List<f_2> g;

    /** Starts change tracking on the open connection: the temporary log of modified tables. */
    public void j(f2.b db) {
        db.g("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
    }
}
