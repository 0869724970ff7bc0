/*
 * A data-binding mapper that registers no layouts of its own. The name table holds only id 0, and
 * the tag-to-layout map is empty. Misses fall back to 0 or null, and collectDependencies lists the
 * base-adapters mapper so the framework consults it too.
 */
package com.selretix.lib_base;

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

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Flags read by both getDataBinder overloads. The array starts empty, and SparseIntArray.get
     * returns 0 for an absent key, so the tag check runs only for a layout later given a positive
     * value.
     */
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
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int id) {
        // Ids without an entry give null. For example, id 0 gives "_all" and id 5 gives null.
        return (String) InnerBrLookup.brNames.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (tagFlags.get(layoutId) > 0) {
            if (view.getTag() == null) {
                MissingViewReporter.reportMissingTag("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag, or a tag absent from the empty map, yields 0 rather than a layout id.
        if (tag == null || (layoutId = (Integer) InnerLayoutIdLookup.layoutIdMap.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Checks for a null or empty array before reading views[0]. Only the first view's tag is
        // inspected, and null is returned on every path.
        if (views != null && views.length != 0 && tagFlags.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                MissingViewReporter.reportMissingTag("view must have a tag");
            }
            return null;
        }
        return null;
    }
}
