/*
 * Builds the list in the collection's iteration order, one entry per task.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the results of the given tasks into a list.
 */
public final class ResultListContinuation<TResult> implements Continuation<Void, List<TResult>> {
    
    public final Collection collection;
    
    public ResultListContinuation(Collection collection) {
        this.collection = collection;
    }
    
    @Override
    public final List<TResult> a() {
        List result = new ArrayList();
        Iterator iterator = collection.iterator();
        
        while (iterator.hasNext()) {
            Task next = (Task) iterator.next();
            // On a TaskImpl that holds an exception, getResult throws a RuntimeException, which
            // aborts the whole list. A canceled TaskImpl has no stored result and adds null.
            result.add(next.getResult());
        }
        
        return result;
    }
}
