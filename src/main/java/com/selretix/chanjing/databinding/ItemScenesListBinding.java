/*
 * Abstract data-binding class for the R.layout.item_scenes_list row. It holds the row's single
 * TextView and one bindable variable, a MutableLiveData that wraps a Category. The static inflate
 * and bind factories go through ViewDataBinding, which creates the concrete subclass. That
 * subclass fills the view field and implements setItem. Callers obtain an instance from a factory
 * and then pass a LiveData to setItem so the text can follow the category.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.net.AudiomanListDto;

public abstract class ItemScenesListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Read back by getItem; only the concrete subclass writes it, inside setItem.
   */
  @Bindable
  protected MutableLiveData<AudiomanListDto.Response.AudiomanItem.Category> mItem;

  public ItemScenesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    // The local field count sizes the superclass's table of observed LiveData slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Implementations store the LiveData, observe it and schedule a rebind.
   */
  public abstract void setItem(@Nullable MutableLiveData<AudiomanListDto.Response.AudiomanItem.Category> item);

  @Nullable
  public MutableLiveData<AudiomanListDto.Response.AudiomanItem.Category> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemScenesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScenesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScenesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemScenesListBinding>inflateInternal(inflater, R.layout.item_scenes_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemScenesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and has no layout parameters from a container.
    return ViewDataBinding.<ItemScenesListBinding>inflateInternal(inflater, R.layout.item_scenes_list, null, false, component);
  }

  public static ItemScenesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScenesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // item_scenes_list.
    return (ItemScenesListBinding)bind(component, view, R.layout.item_scenes_list);
  }
}
