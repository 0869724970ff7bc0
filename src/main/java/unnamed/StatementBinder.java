/*
 * Binds two values to a prepared SQLite statement as a one-argument callback, with classId fixing
 * the parameter order. Classes 0 and 1 bind the text to parameter 1 and the long to parameter 2.
 * Any other value, including the 2 set by the two-argument constructor, binds them the other way
 * round. Indices are 1-based, as SQLiteStatement requires.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import com.selretix.chanjing.db.dao.AigcDao_Impl;
import com.selretix.chanjing.db.dao.DigitalHumanCatalogDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatementBinder implements Function1 {
   private final int classId;
   private final long longValue;
   private final String text;

   public StatementBinder(long longValue, String text) {
      this.classId = 2;
      this.longValue = longValue;
      this.text = text;
   }

   public StatementBinder(String text, long longValue, int classId) {
      this.classId = classId;
      this.text = text;
      this.longValue = longValue;
   }

   @Override
   public final Object invoke(Object statementArg) {
      String text = this.text;
      long longValue = this.longValue;
      SQLiteStatement statement = (SQLiteStatement) statementArg;
      switch (this.classId) {
         case 0: {
            AigcDao_Impl.Companion companion = AigcDao_Impl.Companion;
            // Example: text "abc" with value 5 yields ?1 = "abc" and ?2 = 5, where the default
            // branch would give ?1 = 5 and ?2 = "abc".
            statement.bindText(1, text);
            statement.bindLong(2, longValue);
            return Unit.INSTANCE;
         }
         case 1: {
            AigcDao_Impl.Companion companion = AigcDao_Impl.Companion;
            statement.bindText(1, text);
            statement.bindLong(2, longValue);
            return Unit.INSTANCE;
         }
         default: {
            DigitalHumanCatalogDao_Impl.Companion companion = DigitalHumanCatalogDao_Impl.Companion;
            statement.bindLong(1, longValue);
            statement.bindText(2, text);
            return Unit.INSTANCE;
         }
      }
   }
}
