/*
 * Describes one index as a value: its name, uniqueness, column list and per-column sort order.
 * Because missing orders are filled with ASC, an index built without orders equals one read with
 * explicit ASC entries. Equality and hash cover all four fields.
 */
package c2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** An index. */
public final class Index {
    public final String name;
    public final boolean unique;
    public final List<String> columns;
    /** ASC or DESC per column. */
    public final List<String> orders;

    /** Null orders mean every column is ASC. */
    public Index(String name, boolean unique, List<String> columns, List<String> orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        // Example: columns [a, b] with null orders gives [ASC, ASC]; null orders with null columns
        // throws NullPointerException.
        this.orders = orders != null ? orders : Collections.nCopies(columns.size(), "ASC");
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Index)) return false;
        Index i = (Index) o;
        return name.equals(i.name) && unique == i.unique && columns.equals(i.columns) && orders.equals(i.orders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, unique, columns, orders);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
    }
}
