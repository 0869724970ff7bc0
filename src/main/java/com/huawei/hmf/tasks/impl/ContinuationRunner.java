package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * OnCompleteListener that invokes a Continuation in response to success or
 * failure. When the task returned from the continuation completes, its outcome
 * is forwarded through to the output task source.
 */
public class ContinuationRunner<TResult> implements OnCompleteListener {
    
    public final Continuation<Task, Task<TResult>> continuation;
    
    public final TaskImpl<TResult> source;
    
    /**
     * Output goes to the third argument. The first is not kept.
     */
    public ContinuationRunner(TaskImpl<Void>
            source, Continuation<Task, Task<TResult>> continuation, TaskImpl<TResult> taskContinuation) {
        this.continuation = continuation;
        this.source = taskContinuation;
    }
    
    @Override
    public final void onComplete(Task task) {
        Task continuationTask;
        // If the continuation throws, the output fails, and nothing is chained.
        try {
            continuationTask = this.continuation.a();
        } catch (Exception e) {
            this.source.setException(e);
            return;
        }
        
        if (continuationTask == null) {
            this.source.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        ContinuationChainListener listener = new ContinuationChainListener(this);
        // The returned task must be a TaskImpl for this cast to succeed.
        TaskImpl continuationImpl = (TaskImpl) continuationTask;
        TaskExecutors2.MainThreadExecutor ui = TaskExecutors2.INSTANCE.mainThreadExecutor;
        // The returned task's outcome is forwarded on the main-thread executor.
        continuationImpl.addListener(new CompleteResult<>(ui, listener));
    }
}
