package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

/**
 * Listener that is attached to each input task.
 * Keeps track of the number of times the listener is called (successes +
 * failures + cancellations) and, once that reaches the number of tasks, completes the
 * output task, forwarding a failure or cancellation if one occurred.
 */
public class WhenAllListener<TResult>
    implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
    
    public final int taskCount;
    
    public final TaskImpl<Void> source;
    
    public final Object lock = new Object();
    
    /**
     * Counts every callback, whatever the outcome, not just successes.
     */
    public int successCount;
    
    public Exception exception;
    
    //CHECKSTYLE:OFF
    public boolean hasCanceled;
    //CHECKSTYLE:ON
    
    public WhenAllListener(int taskCount, TaskImpl<Void> source) {
        this.taskCount = taskCount;
        this.source = source;
    }
    
    @Override
    public final void onCanceled() {
        synchronized (lock) {
            successCount++;
            hasCanceled = true;
            checkCompletion();
        }
    }
    
    /**
     * Must be called with the lock held. A failure takes precedence over a cancellation. For
     * example, with 3 tasks where one fails and one is canceled, the output fails once the third
     * callback arrives. Calls after completion are ignored because the output's setters return
     * early.
     */
    public final void checkCompletion() {
        if (successCount >= this.taskCount) {
            if (exception != null) {
                source.setException(new ExecutionException("a task failed", exception));
            } else if (hasCanceled) {
                source.setCanceled();
            } else {
                source.setResult(null);
            }
        }
    }
    
    @Override
    public final void onFailure(Exception e) {
        synchronized (lock) {
            successCount++;
            // Overwritten on each failure, so the last failure seen is the one wrapped.
            exception = e;
            checkCompletion();
        }
    }
    
    @Override
    public final void onSuccess(TResult result) {
        synchronized (lock) {
            successCount++;
            checkCompletion();
        }
    }
}
