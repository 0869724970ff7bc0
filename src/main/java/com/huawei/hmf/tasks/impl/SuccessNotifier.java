/*
 * Delivers a successful task's result to the listener held by a SuccessResult2. The listener is
 * read under the owner's lock, so a cancel() that ran earlier suppresses delivery.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

/**
 * Runnable that notifies the success listener of the task when it succeeds.
 */
public class SuccessNotifier implements Runnable {
    
    public final Task task;
    
    public final SuccessResult2 owner;
    
    public SuccessNotifier(SuccessResult2 owner, Task task) {
        this.owner = owner;
        this.task = task;
    }
    
    @Override
    public final void run() {
        synchronized (owner.lock) {
            OnSuccessListener listener = owner.listener;
            if (listener != null) {
                // SuccessResult2 posts this runnable only for tasks whose isSuccessful() is true,
                // so getResult here does not hit a stored exception.
                listener.onSuccess(task.getResult());
            }
        }
    }
}
