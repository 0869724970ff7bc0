/*
 * Success listener that chains a SuccessContinuation. It runs the continuation, then forwards the
 * outcome of the task it returns (result, cancellation or exception) into the output task through
 * a SuccessChainListener. The output is the third constructor argument; the first is not stored.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.SuccessContinuation;
import com.huawei.hmf.tasks.Task;

/**
 * OnSuccessListener that invokes a SuccessContinuation in response to success.
 * When the task returned from the continuation completes, its outcome is forwarded
 * through to the output task source.
 */
public class SuccessContinuationRunner implements OnSuccessListener<Object> {
    
    public final TaskImpl source;
    
    public final SuccessContinuation continuation;
    
    public SuccessContinuationRunner(TaskImpl
            source, SuccessContinuation continuation, TaskImpl<Void> taskContinuation) {
        this.continuation = continuation;
        this.source = taskContinuation;
    }
    
    @Override
    public final void onSuccess(Object result) {
        TaskImpl continuationSource = this.source;
        
        Task continuationTask;
        try {
            // The success value is not passed in. A thrown exception fails the output at once.
            continuationTask = this.continuation.a();
        } catch (Exception e) {
            continuationSource.setException(e);
            return;
        }
        
        if (continuationTask == null) {
            // Without this the output would never complete, because there is no task to listen to.
            continuationSource.setException(new NullPointerException("SuccessContinuation returned null"));
            return;
        }
        
        SuccessChainListener listener = new SuccessChainListener(this);
        TaskImpl continuationImpl = (TaskImpl) continuationTask;
        TaskExecutors2.MainThreadExecutor ui = TaskExecutors2.INSTANCE.mainThreadExecutor;
        // The forwarding listener runs through the main-thread executor, so the output completes
        // on the UI thread even when the returned task finished elsewhere.
        continuationImpl.addListener(new CompleteResult<>(ui, listener));
    }
}
