/*
 * Binding for the item_tag_row layout. It exposes the row's RecyclerView and title TextView as
 * public final fields, plus one bindable string, mName, which ItemTagRowBindingImpl writes into
 * the title. The inflate overloads create the view from R.layout.item_tag_row, and the bind
 * overloads wrap a view already inflated from it. The shorter forms use DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;

public abstract class ItemTagRowBinding extends ViewDataBinding {
  /**
   * Located through R.id.list. Nothing here binds data to it, so callers set its adapter and
   * contents themselves.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * ItemTagRowBindingImpl passes this straight to the title text, null included.
   */
  @Bindable
  protected String mName;

  public ItemTagRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass constructor locates these views and passes them in; the fields never change
    // afterwards.
    this.list = list;
    this.title = title;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String Name);

  /**
   * Uses the default component; root and attachToRoot follow LayoutInflater.inflate.
   */
  @NonNull
  public static ItemTagRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTagRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagRowBinding>inflateInternal(inflater, R.layout.item_tag_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTagRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagRowBinding>inflateInternal(inflater, R.layout.item_tag_row, null, false, component);
  }

  public static ItemTagRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTagRowBinding)bind(component, view, R.layout.item_tag_row);
  }
}
