package com.huawei.hmf.tasks.impl;

import android.app.Fragment;

import com.huawei.hmf.tasks.ExecuteResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * A simple fragment that is attached to an activity.
 * It holds a list of results registered inside the activity. These are canceled when the activity fires an
 * onStop() callback.
 */
public class CancelOnStopFragment extends Fragment {
    
    static {
        // The map is created but never stored.
        new WeakHashMap<>();
    }
    
    /**
     * Holds weak references, so results can be collected while the fragment lives. Code that
     * registers results must lock this same list.
     */
    public final ArrayList listeners = new ArrayList();
    
    //CHECKSTYLE:OFF
    @Override
    public final void onStop() {
        super.onStop();
        
        synchronized (listeners) {
            Iterator iterator = this.listeners.iterator();
            
            while (iterator.hasNext()) {
                WeakReference reference = (WeakReference) iterator.next();
                // Results already collected return null and are skipped.
                ExecuteResult result = (ExecuteResult) reference.get();
                if (result != null) {
                    result.cancel();
                }
            }
            
            // Emptied so that each registered result is canceled at most once.
            this.listeners.clear();
        }
    }
    //CHECKSTYLE:ON
    
}
