/*
 * Orders Guava Table cells by row key first and then by column key, each through an optional
 * comparator. A null row comparator treats all rows as equal, and a null column comparator treats
 * all columns as equal. With both null, every pair compares as 0.
 */
package unnamed;

import com.google.common.collect.Table;

import java.util.Comparator;

public final class CellComparator implements Comparator {
  public final Comparator rowComparator;
  public final Comparator columnComparator;
  public CellComparator(Comparator rowComparator, Comparator columnComparator) {
    this.rowComparator = rowComparator;
    this.columnComparator = columnComparator;
  }
  @Override
  public final int compare(Object first, Object second) {
    Table.Cell cell3 = (Table.Cell) first;
    Table.Cell cell4 = (Table.Cell) second;
    Comparator rowComparator = this.rowComparator;
    int rowResult;
    if (rowComparator == null) {
      rowResult = 0;
    } else {
      rowResult = rowComparator.compare(cell3.getRowKey(), cell4.getRowKey());
    }
    // Columns only break ties: row keys comparing as 3 versus 5 give a negative result whatever
    // the columns hold.
    if (rowResult != 0) {
      return rowResult;
    }
    Comparator columnComparator = this.columnComparator;
    if (columnComparator == null) {
      return 0;
    }
    return columnComparator.compare(cell3.getColumnKey(), cell4.getColumnKey());
  }
}
