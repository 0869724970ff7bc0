/*
 * Wraps one QueryInterceptorDatabase as a Runnable whose run reads the database's X field as a
 * RoomDatabase.QueryCallback and calls a() on it. Every kind, 0 through 4 and default, runs the
 * same statements.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomDatabase;

import kotlin.collections.EmptyList;

public final class QueryCallbackRunnable implements Runnable {
    public final int $kind;
    public final QueryInterceptorDatabase $database;

    @Override
    public final void run() {
        // Whatever the kind, the result is one call of a() on the callback.
        switch (this.$kind) {
            case 0:
                // The callback is read from the database when run executes, not at construction,
                // so the value X holds at that moment is the one used. A null X throws
                // NullPointerException on the call.
                RoomDatabase.QueryCallback queryCallback = this.$database.X;
                EmptyList emptyList = EmptyList.INSTANCE;
                queryCallback.a();
                break;
            case 1:
                RoomDatabase.QueryCallback queryCallback2 = this.$database.X;
                EmptyList emptyList2 = EmptyList.INSTANCE;
                queryCallback2.a();
                break;
            case 2:
                RoomDatabase.QueryCallback queryCallback3 = this.$database.X;
                EmptyList emptyList3 = EmptyList.INSTANCE;
                queryCallback3.a();
                break;
            case 3:
                RoomDatabase.QueryCallback queryCallback4 = this.$database.X;
                EmptyList emptyList4 = EmptyList.INSTANCE;
                queryCallback4.a();
                break;
            case 4:
                RoomDatabase.QueryCallback queryCallback5 = this.$database.X;
                EmptyList emptyList5 = EmptyList.INSTANCE;
                queryCallback5.a();
                break;
            default:
                RoomDatabase.QueryCallback queryCallback6 = this.$database.X;
                EmptyList emptyList6 = EmptyList.INSTANCE;
                queryCallback6.a();
                break;
        }
    }

    public QueryCallbackRunnable(QueryInterceptorDatabase queryInterceptorDatabase, String sql, int kind) {
        this.$kind = kind;
        this.$database = queryInterceptorDatabase;
    }

    public QueryCallbackRunnable(QueryInterceptorDatabase queryInterceptorDatabase, int kind) {
        this.$kind = kind;
        this.$database = queryInterceptorDatabase;
    }
}
