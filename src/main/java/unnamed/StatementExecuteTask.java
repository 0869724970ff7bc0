/*
 * Runs a call on the QueryInterceptorStatement's X field as a Runnable.
 */
package unnamed;

import androidx.room.QueryInterceptorStatement;

public final class StatementExecuteTask implements Runnable {
    public final int kind;
    public final QueryInterceptorStatement statement;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Every kind makes the same X.a() call, so kind does not change behavior.
                this.statement.X.a();
                return;
            case 1:
                this.statement.X.a();
                return;
            case 2:
                this.statement.X.a();
                return;
            case 3:
                this.statement.X.a();
                return;
            default:
                this.statement.X.a();
                return;
        }
    }

    public StatementExecuteTask(QueryInterceptorStatement queryInterceptorStatement, int i) {
        this.kind = i;
        this.statement = queryInterceptorStatement;
    }
}
