/*
 * Delivers a finished task to the listener held by a CompleteResult, on whatever thread runs this
 * runnable.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * Runnable that notifies listeners when the task is complete.
 */
public class CompleteNotifier implements Runnable {
    
    public final Task task;
    
    public final CompleteResult owner;
    
    public CompleteNotifier(CompleteResult owner, Task task) {
        this.owner = owner;
        this.task = task;
    }
    
    @Override
    public final void run() {
        // The owner's lock is held through onComplete, so a concurrent cancel() waits for the
        // callback to return, and a cancel() that already ran leaves null here.
        synchronized (owner.lock) {
            OnCompleteListener listener = owner.listener;
            if (listener != null) {
                listener.onComplete(task);
            }
        }
    }
}
