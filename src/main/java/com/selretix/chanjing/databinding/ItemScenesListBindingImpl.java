/*
 * Concrete binding for item_scenes_list that puts the name of the observed Category into tvName.
 * setItem registers the LiveData in observer slot 0 and sets dirty bit 0x1. Later value changes
 * reach onFieldChange, which sets the same bit, and invalidateAll sets bit 0x2. When the scheduled
 * rebind runs, executeBindings takes and clears the flags under the lock and rewrites the text if
 * either bit was set.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.ext.net.AudiomanListDto;

public class ItemScenesListBindingImpl extends ItemScenesListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemScenesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks root and fills a one-slot array. Because sViewsWithIds is null, the root
      // TextView lands at index 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemScenesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
      , (TextView) bindings[0]);
      this.tvName.setTag(null);
      setRootTag(root);
      // Replaces the all-ones starting flags with 0x2, so the first pass writes the text even
      // before setItem is called.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because 0x2
              // alone passes the 0x3 test in executeBindings.
              mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (22 == variableId) {
          setItem((MutableLiveData<AudiomanListDto.Response.AudiomanItem.Category>) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setItem(@Nullable MutableLiveData<AudiomanListDto.Response.AudiomanItem.Category> item) {
      // Stops observing any previous LiveData in slot 0 and starts observing the new one; a null
      // item only stops observing.
      updateLiveDataRegistration(0, (LiveData<?>) item);
      this.mItem = item;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(22);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              // Slot 0 is the one setItem registers, so object is the item LiveData.
              return onChangeItem((MutableLiveData<AudiomanListDto.Response.AudiomanItem.Category>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeItem(MutableLiveData<AudiomanListDto.Response.AudiomanItem.Category> Item, int fieldId) {
      // field id 0 stands for any change of the object
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          // The flags are cleared inside the lock, so a change that arrives during this pass sets
          // a fresh bit and causes another pass.
          mDirtyFlags = 0;
      }
        MutableLiveData<AudiomanListDto.Response.AudiomanItem.Category> item = mItem;
        java.lang.String itemName = null;

        // Mask 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 = 2, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
                AudiomanListDto.Response.AudiomanItem.Category itemValue = null;

                if (item != null) {
                    itemValue = item.getValue();
                }

                // A null LiveData, or one with no value, leaves itemName null, and the text view
                // is cleared.
                if (itemValue != null) {
                    itemName = itemValue.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, itemName);
        }
  }
}
