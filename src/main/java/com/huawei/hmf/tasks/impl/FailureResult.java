package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;

import java.util.concurrent.Executor;

/**
 * ExecuteResult that passes a failed, not canceled task through to an underlying
 * OnFailureListener. The underlying listener is only invoked on
 * the given executor.
 */
public class FailureResult<TResult> implements ExecuteResult<TResult> {
    
    public final Executor executor;
    
    public final Object lock = new Object();
    
    //CHECKSTYLE:OFF
    public OnFailureListener listener;
    //CHECKSTYLE:ON
    
    public FailureResult(Executor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }
    
    /**
     * A canceled task is never successful, so the cancel check is needed to keep cancellations out
     * of the failure path.
     */
    @Override
    public final void a(TaskImpl task) {
        if (!task.isSuccessful() && !task.canceled) {
            executor.execute(new FailureNotifier(this, task));
        }
    }
    
    /**
     * Nulls the listener under the lock, so queued notifiers skip the call.
     */
    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
