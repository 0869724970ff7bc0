/*
 * Implements the platform CursorFactory so SQLiteDatabase obtains its cursors through this object.
 * The delegate holds either a query whose arguments must be bound or a four-argument function that
 * builds the cursor, and the variant says which.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
   public final int variant;
   public final Object delegate;

   public FrameworkCursorFactory(Object delegate, int variant) {
      this.variant = variant;
      this.delegate = delegate;
   }

   @Override
   public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
      Cursor cursor;
      FrameworkSQLiteDatabase.Companion companion;
      switch (this.variant) {
         // Variant 0 treats delegate as a SupportSQLiteQuery: its arguments are bound into the
         // framework query through a FrameworkSQLiteProgram wrapper before the SQLiteCursor is
         // built, so the cursor runs with them.
         case 0:
            companion = FrameworkSQLiteDatabase.Companion;
            ((SupportSQLiteQuery)this.delegate).bindTo(new FrameworkSQLiteProgram(query));
            cursor = new SQLiteCursor(masterQuery, editTable, query);
            break;
         default:
            companion = FrameworkSQLiteDatabase.Companion;
            // Any other variant passes all four callback arguments to a MultiOpFunction4 and
            // returns its result, which must be a Cursor or the cast throws.
            cursor = (Cursor)((MultiOpFunction4)this.delegate).invoke(database, masterQuery, editTable, query);
      }

      return cursor;
   }
}
