/*
 * Listener on an input task that completes a list-valued output task. If the input was canceled,
 * the output is canceled too; otherwise the continuation's list becomes the result. Only the
 * second TaskImpl argument is stored as the output.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

import java.util.List;

/**
 * Completes the output task with the list built by the continuation, or cancels it
 * when the input task was canceled.
 */
public class ContinuationListRunner<TResult> implements OnCompleteListener<Object> {
    
    public final TaskImpl<List<TResult>> source;
    
    public final Continuation<Object, List<TResult>> continuation;
    
    public ContinuationListRunner(TaskImpl
            source, TaskImpl<List<TResult>> source1, Continuation<Object, List<TResult>> continuation) {
        this.source = source1;
        this.continuation = continuation;
    }
    
    @Override
    public final void onComplete(Task task) {
        // A failed input is not canceled, so it still reaches the continuation.
        if (((TaskImpl) task).canceled) {
            source.setCanceled();
        } else {
            try {
                List result = continuation.a();
                source.setResult(result);
            } catch (Exception e) {
                source.setException(e);
            }
        }
        
    }
}
