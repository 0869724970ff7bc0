package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * ExecuteResult that passes the result of a successful task through to an underlying
 * OnSuccessListener. The underlying listener is only invoked on
 * the given executor.
 */
public class SuccessResult2<TResult> implements ExecuteResult<TResult> {
    public final Executor executor;
    
    public final Object lock = new Object();
    
    //CHECKSTYLE:OFF
    public OnSuccessListener listener;
    //CHECKSTYLE:ON
    
    public SuccessResult2(Executor executor, OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }
    
    /**
     * Only successful tasks are forwarded. Failures and cancellations never reach the listener.
     */
    @Override
    public final void a(TaskImpl task) {
        if (task.isSuccessful() && !task.canceled) {
            executor.execute(new SuccessNotifier(this, task));
        }
    }
    
    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
