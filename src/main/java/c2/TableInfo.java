package c2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/** A table: its columns, foreign keys and indices. */
public final class TableInfo {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, a_2> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table as it is in the database; a missing table reads as empty. */
    public static TableInfo read(f2.SupportSQLiteDatabase db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        // cid, name, type, notnull, dflt_value, pk
        try (Cursor c = db.query("SELECT * FROM pragma_table_info(?)", table)) {
            while (c.moveToNext()) {
                // Columns are keyed by name; the pk value (0 outside the primary key, else its
                // 1-based position) becomes the primary-key position, and 2 marks the column as
                // read from the database.
                columns.put(c.getString(1), new a_2(c.getInt(5), 2, c.getString(1), c.getString(2), c.getInt(3) != 0, c.getString(4)));
            }
        }
        // id, seq, table, from, to, on_update, on_delete: rows grouped by id, columns ordered by seq
        Map<Integer, TreeMap<Integer, String[]>> keys = new HashMap<>();
        try (Cursor c = db.query("SELECT * FROM pragma_foreign_key_list(?)", table)) {
            while (c.moveToNext()) {
                // A multi-column key gives one row per column sharing an id, and the TreeMap
                // orders them by seq so the from and to lists line up. The array holds table,
                // on_delete, on_update, from, to: columns 6 and 5 are taken in that order to match
                // the constructor's onDelete, onUpdate order.
                keys.computeIfAbsent(c.getInt(0), id -> new TreeMap<>()).put(c.getInt(1),
                        new String[] {c.getString(2), c.getString(6), c.getString(5), c.getString(3), c.getString(4)});
            }
        }
        Set<ForeignKey> foreignKeys = new HashSet<>();
        for (TreeMap<Integer, String[]> key : keys.values()) {
            List<String> from = new ArrayList<>();
            List<String> to = new ArrayList<>();
            for (String[] row : key.values()) {
                from.add(row[3]);
                to.add(row[4]);
            }
            // The lowest-seq row supplies the referenced table and both actions.
            String[] first = key.firstEntry().getValue();
            foreignKeys.add(new ForeignKey(first[0], first[1], first[2], from, to));
        }
        // seq, name, unique, origin: only indices made by CREATE INDEX (origin c)
        Set<Index> indices = new HashSet<>();
        try (Cursor c = db.query("SELECT * FROM pragma_index_list(?)", table)) {
            while (c.moveToNext()) {
                // Indices with origin u (UNIQUE constraints) or pk (PRIMARY KEY) are skipped.
                if ("c".equals(c.getString(3))) {
                    indices.add(index(db, c.getString(1), c.getInt(2) != 0));
                }
            }
        }
        return new TableInfo(table, columns, foreignKeys, indices);
    }

    private static Index index(f2.SupportSQLiteDatabase db, String name, boolean unique) {
        List<String> columns = new ArrayList<>();
        List<String> orders = new ArrayList<>();
        // seqno, cid, name, desc, coll, key: rows in seqno order, key 0 for the trailing rowid
        try (Cursor c = db.query("SELECT * FROM pragma_index_xinfo(?)", name)) {
            while (c.moveToNext()) {
                // Rows with key 0 are auxiliary columns such as the rowid; for example, an index
                // on (a DESC) yields columns [a] and orders [DESC].
                if (c.getInt(5) != 0) {
                    columns.add(c.getString(2));
                    orders.add(c.getInt(3) != 0 ? "DESC" : "ASC");
                }
            }
        }
        return new Index(name, unique, columns, orders);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) return false;
        TableInfo t = (TableInfo) o;
        // Map and set equality ignores insertion order, so only the column lists inside keys and
        // indices depend on row order.
        return name.equals(t.name) && columns.equals(t.columns) && foreignKeys.equals(t.foreignKeys) && indices.equals(t.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
