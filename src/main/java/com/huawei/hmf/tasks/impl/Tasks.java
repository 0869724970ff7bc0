/*
 * One-shot listener for waiting on a task from another thread. It is registered for success,
 * failure and cancellation, and any one of these releases the latch.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public class Tasks {
    /**
     * Listener that releases a latch once the task succeeds, fails or is canceled.
     */
    public static class CountDownListener<TResult>
            implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        /**
         * The count is one, so the first callback opens the latch and any later countDown has no
         * effect.
         */
        public final CountDownLatch latch = new CountDownLatch(1);
        
        @Override
        public final void onSuccess(Object result) {
            latch.countDown();
        }
        
        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }
        
        @Override
        public final void onCanceled() {
            latch.countDown();
        }
    }
}
