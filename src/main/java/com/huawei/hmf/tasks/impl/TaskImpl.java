/*
 * Task whose state (completed, canceled, result, exception) is guarded by one lock. Only the first
 * of setResult, setException or setCanceled takes effect, and later calls return unchanged.
 * Completing wakes waiters on the lock and runs every queued ExecuteResult once, after which the
 * list is dropped. A listener added after completion runs at once instead.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;

public class TaskImpl<TResult> extends Task<TResult> {
    
    public boolean completed;
    
    public final Object lock = new Object();
    
    /**
     * Volatile, so ExecuteResult implementations such as CancelResult and FailureResult can read
     * it without taking the lock.
     */
    public volatile boolean canceled;
    
    //CHECKSTYLE:OFF
    public ArrayList listeners = new ArrayList();
    
    public Object result;
    //CHECKSTYLE:ON
    
    public Exception exception;
    
    @Override
    public final void a(OnCompleteListener onCompleteInvocation) {
        TaskExecutors2.MainThreadExecutor ui = TaskExecutors2.INSTANCE.mainThreadExecutor;
        this.addListener(new CompleteResult(ui, onCompleteInvocation));
    }
    
    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.completed;
        }
    }
    
    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A canceled task keeps a null exception, so only the canceled check stops it from
            // counting as a success.
            return completed && !this.canceled && this.exception == null;
        }
    }
    
    public final void setCanceled() {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.canceled = true;
            this.lock.notifyAll();
            this.notifyListeners();
        }
    }
    
    public final void addListener(ExecuteResult<TResult> r) {
        boolean complete = false;
        synchronized (this.lock) {
            // The check and the add happen under one lock, so a new listener is either queued
            // before notifyListeners runs or sees the task as complete; it is never missed.
            complete = this.isComplete();
            if (!complete) {
                this.listeners.add(r);
            }
        }
        
        if (complete) {
            r.a(this);
        }
    }
    
    public final void setException(Exception e) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.exception = e;
            this.lock.notifyAll();
            this.notifyListeners();
        }
    }
    
    public final void setResult(TResult r) {
        synchronized (lock) {
            if (this.completed) {
                return;
            }
            
            this.completed = true;
            result = r;
            this.lock.notifyAll();
            this.notifyListeners();
        }
    }
    
    @Override
    public Exception getException() {
        synchronized (lock) {
            return this.exception;
        }
    }
    
    @Override
    public TResult getResult() {
        synchronized (lock) {
            // A failed task throws here, wrapping its exception in a RuntimeException. A canceled
            // task returns null.
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            } else {
                return (TResult) result;
            }
        }
    }
    
    public final void notifyListeners() {
        synchronized (lock) {
            Iterator iterator = this.listeners.iterator();
            
            while (iterator.hasNext()) {
                ExecuteResult r = (ExecuteResult) iterator.next();
                try {
                    r.a(this);
                } catch (RuntimeException e) {
                    // A runtime exception from an entry escapes the setter that completed the
                    // task, and the entries after it are not run.
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // completed is already true at this point, so addListener no longer reaches the list,
            // and dropping it releases the entries.
            this.listeners = null;
        }
    }
}
