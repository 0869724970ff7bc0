package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * Listener that is invoked when the task returned from a continuation completes in order to forward that
 * result through to the output task source.
 */
public class ContinuationChainListener implements OnCompleteListener<Object> {
    
    public final ContinuationRunner parent;
    
    public ContinuationChainListener(ContinuationRunner parent) {
        this.parent = parent;
    }
    
    /**
     * Cancel is tested before the exception because a canceled task has no exception. Otherwise
     * null would be forwarded.
     */
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            this.parent.source.setResult(task.getResult());
        } else if (((TaskImpl) task).canceled) {
            this.parent.source.setCanceled();
        } else {
            this.parent.source.setException(task.getException());
        }
        
    }
}
