package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnFailureListener;

/**
 * A failure listener that forwards failure through to the given task source.
 */
public class FailureForwarder implements OnFailureListener {
    
    public final TaskImpl source;
    
    /**
     * Only the second argument is kept as the target.
     */
    public FailureForwarder(TaskImpl source, TaskImpl source1) {
        this.source = source1;
    }
    
    @Override
    public final void onFailure(Exception e) {
        this.source.setException(e);
    }
}
