// Stand-in for the Huawei HMF tasks API (com.huawei.hmf.tasks), which no registry serves.
// Only the members that com.huawei.hmf.tasks.impl calls, under the names it calls them by.
package com.huawei.hmf.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult a() throws Exception;
}
