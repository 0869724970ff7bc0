/*
 * Accumulator step for building an ImmutableTable from a stream. Each element is mapped by three
 * stored functions to a row key, a column key and a value, and the resulting cell is appended to
 * the builder's cell list.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class TableCellCollector implements BiConsumer {
    public final Function rowKeyFn;
    public final Function columnKeyFn;
    public final Function valueFn;

    public TableCellCollector(Function function, Function function2, Function function3) {
        this.rowKeyFn = function;
        this.columnKeyFn = function2;
        this.valueFn = function3;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ImmutableTable.Builder builder = (ImmutableTable.Builder) obj;
        // The three functions run once each per element, in row, column, value order. This step
        // appends the cell without checking for an existing cell with the same keys.
        Object rowKey = this.rowKeyFn.apply(obj2);
        Object columnKey = this.columnKeyFn.apply(obj2);
        Object value = this.valueFn.apply(obj2);
        builder.cells.add(ImmutableTable.cellOf(rowKey, columnKey, value));
    }
}
