package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * Runnable that transfers the result or error from a callable to a task completion source.
 */
public class CallableRunner<TResult> implements Runnable {
    
    public final TaskCompletionSource source;
    
    public final Callable<TResult> callable;
    
    /**
     * The first argument is not kept. The result goes to the second argument.
     */
    public CallableRunner(Tasks source, TaskCompletionSource<TResult> source1, Callable<TResult> callable) {
        this.source = source1;
        this.callable = callable;
    }
    
    @Override
    public final void run() {
        TaskCompletionSource err = this.source;
        
        // Only Exceptions are routed to the source. An Error thrown by the callable propagates out
        // of run().
        try {
            err.setResult(this.callable.call());
        } catch (Exception e) {
            err.setException(e);
        }
    }
}
