package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;

/**
 * Runnable that notifies the failure listener of the task with the correct error object.
 */
public class FailureNotifier implements Runnable {
    
    public final Task task;
    
    public final FailureResult owner;
    
    public FailureNotifier(FailureResult owner, Task task) {
        this.owner = owner;
        this.task = task;
    }
    
    /**
     * The exception is read when the runnable runs, not when it was scheduled.
     */
    @Override
    public final void run() {
        synchronized (owner.lock) {
            OnFailureListener listener = owner.listener;
            if (listener != null) {
                listener.onFailure(task.getException());
            }
        }
    }
}
