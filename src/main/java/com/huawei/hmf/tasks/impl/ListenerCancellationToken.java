/*
 * Cancellation token that only records the listeners passed to a(OnCanceledListener), appending
 * them under its lock. Duplicates are kept. a returns the token itself, so registrations can be
 * chained.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.CancellationToken;
import com.huawei.hmf.tasks.OnCanceledListener;

import java.util.ArrayList;

/**
 * CancellationToken that collects the registered callbacks.
 */
public class ListenerCancellationToken extends CancellationToken {
    public final ArrayList listeners = new ArrayList();
    
    public final Object lock = new Object();
    
    @Override
    public final ListenerCancellationToken a(OnCanceledListener onCanceledListener) {
        synchronized (lock) {
            listeners.add(onCanceledListener);
        }
        
        return this;
    }
}
