/*
 * Binds two captured long values to the first and second parameters of a SQLite statement,
 * matching the 1-based positions placeholders use.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RangeParamBinder implements Function1 {
   public final long first;
   public final long second;

   public RangeParamBinder(long first, long second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
      SQLiteStatement statement = (SQLiteStatement) value;
      statement.bindLong(1, this.first);
      statement.bindLong(2, this.second);
      return Unit.INSTANCE;
   }
}
