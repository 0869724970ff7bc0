package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

/**
 * ExecuteResult that passes the finished task through to an underlying OnCompleteListener.
 * The underlying listener is only invoked on the given executor.
 */
public class CompleteResult<TResult> implements ExecuteResult<TResult> {
    public final Executor executor;
    
    public final Object lock = new Object();
    
    //CHECKSTYLE:OFF
    public OnCompleteListener<TResult> listener;
    //CHECKSTYLE:ON
    
    public CompleteResult(Executor executor, OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }
    
    /**
     * Schedules a notification for every outcome: success, failure and cancellation alike.
     */
    @Override
    public final void a(TaskImpl task) {
        executor.execute(new CompleteNotifier(this, task));
    }
    
    /**
     * Clears the listener under the lock, so a notification still queued on the executor becomes a
     * no-op.
     */
    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
