/*
 * Models one table column and the rule by which two columns match. The constructor derives a type
 * affinity from the declared type by substring checks, and equals and hashCode use that affinity
 * instead of the raw type, so VARCHAR(10) and TEXT columns compare equal.
 */
package c2;

import java.util.Locale;
import java.util.Objects;

/** A table column. Columns are equal by name, type affinity, NOT NULL, primary-key position and default value. */
public final class a_2 {
    public final String name;
    public final String type;
    public final String affinity;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;

    /** createdFrom (1 from the entity, 2 from the database) is not compared. */
    public a_2(int primaryKeyPosition, int createdFrom, String name, String type, boolean notNull, String defaultValue) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.defaultValue = defaultValue;
        this.affinity = affinity(type);
    }

    /** SQLite's affinity rules, checked in this order. */
    private static String affinity(String type) {
        // A null type becomes empty and falls through to BLOB.
        String t = type == null ? "" : type.toUpperCase(Locale.US);
        // Order matters: FLOATING POINT contains INT, so it maps to INTEGER rather than REAL.
        if (t.contains("INT")) return "INTEGER";
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
        if (t.isEmpty() || t.contains("BLOB")) return "BLOB";
        if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
        // Anything else, for example DECIMAL(10,2) or BOOLEAN, is NUMERIC.
        return "NUMERIC";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) return false;
        a_2 c = (a_2) o;
        // A null name on this side throws; Objects.equals lets two null defaults match.
        return name.equals(c.name) && affinity.equals(c.affinity) && notNull == c.notNull
                && primaryKeyPosition == c.primaryKeyPosition && Objects.equals(defaultValue, c.defaultValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, affinity, notNull, primaryKeyPosition, defaultValue);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
