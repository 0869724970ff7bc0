/*
 * A data-binding mapper for this module that registers no layouts itself. Names resolve only for
 * id 0, and the tag map is empty. collectDependencies returns the base-adapters mapper and the
 * lib_base mapper so the framework can consult each of them too.
 */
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

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts empty, and SparseIntArray.get returns 0 for an absent key. So the tag checks below
     * run only for layouts later given a positive flag.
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
        ArrayList mappers = new ArrayList(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Listing the lib_base mapper here makes the framework consult that module's mapper as
        // well, alongside the base-adapters one.
        mappers.add(new com.selretix.lib_base.DataBinderMapperImpl());
        return mappers;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int brId) {
        // Returns null for any id without an entry. For example, 0 gives "_all" and 3 gives null.
        return (String) InnerBrLookup.brNames.get(brId);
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
        // A null tag, or one absent from the empty map, yields 0.
        if (tag == null || (layoutId = (Integer) InnerLayoutIdLookup.layoutIdMap.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Checks for a null or empty array before reading views[0]. Only the first view's tag is
        // checked, and null is returned on every path.
        if (views != null && views.length != 0 && tagFlags.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                MissingViewReporter.reportMissingTag("view must have a tag");
            }
            return null;
        }
        return null;
    }
}
