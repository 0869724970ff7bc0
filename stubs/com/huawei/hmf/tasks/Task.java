// Stand-in for the Huawei HMF tasks API (com.huawei.hmf.tasks), which no registry serves.
// Only the members that com.huawei.hmf.tasks.impl calls, under the names it calls them by.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {

    public abstract void a(OnCompleteListener<TResult> listener);

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract TResult getResult();
}
