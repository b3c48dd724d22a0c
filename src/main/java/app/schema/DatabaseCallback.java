package app.schema;

/** A database callback. */
public class DatabaseCallback {
    /** The open hook; nothing to do by default. */
    public static void onOpen(f2.SupportSQLiteDatabase db) {
    }
}
