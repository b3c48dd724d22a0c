/*
 * Describes one foreign key as a value: the referenced table, its ON DELETE and ON UPDATE actions,
 * and the local and referenced column lists in matching order. Equality and hash cover all five
 * fields, so two keys compare equal only when every part matches, column order included.
 */
package c2;

import java.util.List;
import java.util.Objects;

/** A foreign key. */
public final class ForeignKey {
    public final String refTable;
    public final String onDelete;
    public final String onUpdate;
    public final List<String> columns;
    public final List<String> refColumns;

    public ForeignKey(String refTable, String onDelete, String onUpdate, List<String> columns, List<String> refColumns) {
        this.refTable = refTable;
        this.onDelete = onDelete;
        this.onUpdate = onUpdate;
        this.columns = columns;
        this.refColumns = refColumns;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ForeignKey)) return false;
        ForeignKey k = (ForeignKey) o;
        // A null field on this key throws NullPointerException.
        return refTable.equals(k.refTable) && onDelete.equals(k.onDelete) && onUpdate.equals(k.onUpdate)
                && columns.equals(k.columns) && refColumns.equals(k.refColumns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(refTable, onDelete, onUpdate, columns, refColumns);
    }

    @Override
    public String toString() {
        return "ForeignKey{referenceTable='" + refTable + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate
                + "', columnNames=" + columns + ", referenceColumnNames=" + refColumns + "}";
    }
}
