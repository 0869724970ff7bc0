/*
 * Presizing to collection.size() avoids growth during addAll. The returned list does not change
 * when the collection changes later, though the task objects in it are shared.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Copies a Collection<Task<?>> input into a new ArrayList.
 */
public final class ToListContinuation implements Continuation<Void, List<Task<?>>> {
    
    public final Collection collection;
    
    public ToListContinuation(Collection collection) {
        this.collection = collection;
    }
    
    @Override
    public final List<Task<?>> a() {
        List list = new ArrayList(collection.size());
        list.addAll(this.collection);
        return list;
    }
}
