package app.schema;

/** A database callback. */
public class f_2 {
    /** The open hook; nothing to do by default. */
    public static void a(f2.b db) {
    }
}
