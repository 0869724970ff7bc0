/*
 * Notifies a Room query callback held by a QueryInterceptorDatabase about one query run through a
 * QueryInterceptorProgram. run reads the query's SQL and the program's cached bind arguments, then
 * calls the callback's a() with no arguments. Both values of switching_field take the same steps,
 * so the selector does not change the outcome.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryCallbackRunnable2 implements Runnable {
    public final QueryInterceptorDatabase database;
    public final QueryInterceptorProgram program;
    public final SupportSQLiteQuery query;
    public final int switching_field;

    public QueryCallbackRunnable2(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int i) {
        this.switching_field = i;
        this.database = queryInterceptorDatabase;
        this.query = supportSQLiteQuery;
        this.program = queryInterceptorProgram;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // The callback is read from the database's X field when run executes, not when the
                // runnable is built.
                RoomDatabase.QueryCallback queryCallback = this.database.X;
                this.query.getSql();
                this.program.getBindArgsCache$room_runtime_release();
                queryCallback.a();
                return;
            default:
                RoomDatabase.QueryCallback queryCallback2 = this.database.X;
                this.query.getSql();
                this.program.getBindArgsCache$room_runtime_release();
                queryCallback2.a();
                return;
        }
    }
}
