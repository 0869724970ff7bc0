/*
 * Declares the binding for the item_tag_grid layout. Three bindable variables hold a state flow of
 * a string set, a click handler and a label item, and each has a getter here and an abstract
 * setter that ItemTagGridBindingImpl implements. The static inflate overloads create the view from
 * R.layout.item_tag_grid. The bind overloads attach to a view already inflated from that layout.
 * The shorter forms of each use DataBindingUtil's default component.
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
import com.selretix.chanjing.ext.net.LabelsAllDto;

import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class ItemTagGridBinding extends ViewDataBinding {
  /**
   * Holds the set of codes that ItemTagGridBindingImpl checks against the item's code to decide
   * whether the chip looks selected.
   */
  @NonNull
  @Bindable
  protected MutableStateFlow<Set<String>> mClt;

  /**
   * Receives the item's code when the root view is clicked; while it is null, a click does
   * nothing.
   */
  @Nullable
  @Bindable
  protected IClickObjView mControl;

  /**
   * Supplies the shown name and the code tested against the set in mClt.
   */
  @Nullable
  @Bindable
  protected LabelsAllDto.Label mItem;

  public ItemTagGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public MutableStateFlow<Set<String>> getClt() {
    return mClt;
  }

  @Nullable
  public IClickObjView getControl() {
    return mControl;
  }

  @Nullable
  public LabelsAllDto.Label getItem() {
    return mItem;
  }

  public abstract void setClt(@NonNull MutableStateFlow<Set<String>> Clt);

  public abstract void setControl(@Nullable IClickObjView Control);

  public abstract void setItem(@Nullable LabelsAllDto.Label Item);

  @NonNull
  public static ItemTagGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; root and attachToRoot behave as
    // in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTagGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagGridBinding>inflateInternal(inflater, R.layout.item_tag_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTagGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is not attached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ItemTagGridBinding>inflateInternal(inflater, R.layout.item_tag_grid, null, false, component);
  }

  public static ItemTagGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view, and the result is
    // cast to this type.
    return (ItemTagGridBinding)bind(component, view, R.layout.item_tag_grid);
  }
}
