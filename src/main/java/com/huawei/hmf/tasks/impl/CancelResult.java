/*
 * a(TaskImpl) posts a CancelNotifier only when the task's canceled flag is set, so successful and
 * failed tasks are ignored. cancel() clears the listener under the same lock that CancelNotifier
 * takes, so a notifier that is already queued then does nothing.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCanceledListener;

import java.util.concurrent.Executor;

/**
 * ExecuteResult that notifies an OnCanceledListener on the given executor when the task was canceled.
 */
public class CancelResult<TResult> implements ExecuteResult<TResult> {
    
    public final Object lock = new Object();
    
    public final Executor executor;
    
    //CHECKSTYLE:OFF
    public OnCanceledListener listener;
    //CHECKSTYLE:ON
    
    public CancelResult(Executor executor, OnCanceledListener listener) {
        this.listener = listener;
        this.executor = executor;
    }
    
    @Override
    public final void a(TaskImpl task) {
        if (task.canceled) {
            executor.execute(new CancelNotifier(this));
        }
    }
    
    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
