// Stand-in for the Huawei HMF tasks API (com.huawei.hmf.tasks), which no registry serves.
// Only the members that com.huawei.hmf.tasks.impl calls, under the names it calls them by.
package com.huawei.hmf.tasks;

import com.huawei.hmf.tasks.impl.TaskImpl;

public class TaskCompletionSource<TResult> {

    private final TaskImpl<TResult> task = new TaskImpl<>();

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
