package com.selretix.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MissingViewReporter;

/**
 * Has the same empty tables as the lib_base mapper. Lookups here resolve nothing, and bindings
 * come from the listed dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray tagFlags = new SparseIntArray(0);

    public static class InnerBrLookup {
        public static final SparseArray brNames;
        static {
            SparseArray sparseArray = new SparseArray(1);
            brNames = sparseArray;
            sparseArray.put(0, "_all");
        }

        private InnerBrLookup() {
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap layoutIdMap = new HashMap(0);

        private InnerLayoutIdLookup() {
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // Lists the library adapters mapper and the lib_base mapper, so layouts from both modules
        // are reachable through this one.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.selretix.lib_base.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        return (String) InnerBrLookup.brNames.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // tagFlags is empty, so this check is always false and every call returns null.
        if (tagFlags.get(i) > 0) {
            if (view.getTag() == null) {
                MissingViewReporter.reportMissingTag("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unknown layout name yields 0.
        if (str == null || (num = (Integer) InnerLayoutIdLookup.layoutIdMap.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Null or empty arrays are rejected before the first view is read.
        if (viewArr != null && viewArr.length != 0 && tagFlags.get(i) > 0) {
            if (viewArr[0].getTag() == null) {
                MissingViewReporter.reportMissingTag("view must have a tag");
            }
            return null;
        }
        return null;
    }
}
