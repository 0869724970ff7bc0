/*
 * Holds one shared main-thread executor that delivers task callbacks, plus pool sizes derived from
 * the processor count.
 */
package com.huawei.hmf.tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors2 {
    
    public static final TaskExecutors2 INSTANCE = new TaskExecutors2();
    
    public static final int CORE_POOL_SIZE;
    
    public static final int MAX_POOL_SIZE;
    
    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    
    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors, CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }
    
    public TaskExecutors2() { }
    
    /**
     * Executor that runs tasks in the UI thread.
     */
    public static class MainThreadExecutor implements Executor {
        
        public MainThreadExecutor() { }
        
        @Override
        public final void execute(Runnable r) {
            // A new Handler on the main looper is made for each call. post only queues r, so r
            // runs later on the main thread even when execute is called from that thread.
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
