/*
 * Runs on the executor picked by a CancelResult and calls its canceled listener, unless
 * CancelResult.cancel() cleared that listener before this runnable ran.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnCanceledListener;

public class CancelNotifier implements Runnable {
    
    public final CancelResult owner;
    
    public CancelNotifier(CancelResult owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        synchronized (owner.lock) {
            OnCanceledListener listener = owner.listener;
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }
}
