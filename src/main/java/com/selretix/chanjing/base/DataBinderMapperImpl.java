/*
 * Maps data-binding layouts for this module, but its tables start empty. No layout tag resolves to
 * an id, only BR id 0 has a name, and both getDataBinder overloads return null after an optional
 * missing-tag check. Binders for other modules come through the single dependency mapper it lists.
 */
package com.selretix.chanjing.base;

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
    * Keyed by layout id. SparseIntArray.get yields 0 for absent keys, so the tag checks below run
    * only for layouts stored here with a positive value.
    */
   public static final SparseIntArray brTagRequiredIds = new SparseIntArray(0);

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   @Override
   public final String convertBrIdToString(int id) {
      // SparseArray.get returns null for any id except 0, which maps to "_all".
      return InnerBrLookup.brNames.get(id);
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty view array returns null before views[0] is read.
      if (views == null || views.length == 0) {
         return null;
      }
      if (brTagRequiredIds.get(layoutId) > 0) {
         if (views[0].getTag() == null) {
            MissingViewReporter.reportMissingTag("view must have a tag");
         }
      }
      return null;
   }

   @Override
   public final int getLayoutId(String tag) {
      if (tag == null) {
         return 0;
      }
      Integer layoutId = InnerLayoutIdLookup.layoutIds.get(tag);
      // An unknown tag maps to 0, the same as a null tag.
      return layoutId != null ? layoutId : 0;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      if (brTagRequiredIds.get(layoutId) > 0) {
         if (view.getTag() == null) {
            MissingViewReporter.reportMissingTag("view must have a tag");
         }
      }
      return null;
   }

   public static class InnerBrLookup {
      public static final SparseArray<String> brNames = new SparseArray<String>(1);

      static {
         brNames.put(0, "_all");
      }

      private InnerBrLookup() {
      }
   }

   public static class InnerLayoutIdLookup {
      public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

      private InnerLayoutIdLookup() {
      }
   }
}
