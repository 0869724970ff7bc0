package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnCanceledListener;

/**
 * A cancel listener that forwards cancellation through to the given task source.
 */

public class CancelForwarder implements OnCanceledListener {
    
    public final TaskImpl source;
    
    /**
     * Only the second argument is kept as the target.
     */
    public CancelForwarder(TaskImpl source, TaskImpl source1) {
        this.source = source1;
    }
    
    @Override
    public final void onCanceled() {
        this.source.setCanceled();
    }
}
