/*
 * Binding for the item_tag_row_title layout, with six bindable variables: a state flow holding the
 * selected id, a click handler, an index, two nullable position flags for top and bottom, and a
 * GroupTabs item. Each has a getter here and an abstract setter implemented in
 * ItemTagRowTitleBindingImpl. That class compares the flow's value with the item's id to style the
 * row, and it reports the item's id when the row is clicked. The inflate and bind overloads use
 * R.layout.item_tag_row_title, and their shorter forms use DataBindingUtil's default component.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IClickObjView;
import com.selretix.chanjing.ext.rp.GroupTabs;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class ItemTagRowTitleBinding extends ViewDataBinding {
  /**
   * Its current value is compared with mItem's id, and equal values mark the row as selected.
   */
  @NonNull
  @Bindable
  protected MutableStateFlow<String> mCltTitle;

  /**
   * Gets the item's id on a click, and only when both it and mItem are set.
   */
  @Nullable
  @Bindable
  protected IClickObjView mControl;

  /**
   * Stored by its setter, but no binding step reads it, so changing it does not redraw the row.
   */
  @Nullable
  @Bindable
  protected Integer mIdx;

  /**
   * Read as false when null; it chooses between the bottom and middle backgrounds.
   */
  @Nullable
  @Bindable
  protected Boolean mIsCurrentBottom;

  /**
   * Takes priority over mIsCurrentBottom: when it is true and the row is not selected, the top
   * background is used.
   */
  @Nullable
  @Bindable
  protected Boolean mIsCurrentTop;

  /**
   * Supplies the shown name and the id used for both the selection match and the click.
   */
  @Nullable
  @Bindable
  protected GroupTabs mItem;

  public ItemTagRowTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public MutableStateFlow<String> getCltTitle() {
    return mCltTitle;
  }

  @Nullable
  public IClickObjView getControl() {
    return mControl;
  }

  @Nullable
  public Integer getIdx() {
    return mIdx;
  }

  @Nullable
  public Boolean getIsCurrentBottom() {
    return mIsCurrentBottom;
  }

  @Nullable
  public Boolean getIsCurrentTop() {
    return mIsCurrentTop;
  }

  @Nullable
  public GroupTabs getItem() {
    return mItem;
  }

  public abstract void setCltTitle(@NonNull MutableStateFlow<String> CltTitle);

  public abstract void setControl(@Nullable IClickObjView Control);

  public abstract void setIdx(@Nullable Integer Idx);

  public abstract void setIsCurrentBottom(@Nullable Boolean IsCurrentBottom);

  public abstract void setIsCurrentTop(@Nullable Boolean IsCurrentTop);

  public abstract void setItem(@Nullable GroupTabs Item);

  @NonNull
  public static ItemTagRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTagRowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the given component instead of the default; root and attachToRoot follow
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemTagRowTitleBinding>inflateInternal(inflater, R.layout.item_tag_row_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTagRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagRowTitleBinding>inflateInternal(inflater, R.layout.item_tag_row_title, null, false, component);
  }

  public static ItemTagRowTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagRowTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTagRowTitleBinding)bind(component, view, R.layout.item_tag_row_title);
  }
}
