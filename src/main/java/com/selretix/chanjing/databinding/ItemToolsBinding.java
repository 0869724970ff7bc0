/*
 * Declares the data-binding holder for the item_tools layout: three view fields plus two bindable
 * variables, a click handler and a state flow holding one app item. The setters are abstract, so a
 * subclass decides how a new value marks the views for refresh; the getters here just return the
 * stored fields. Every inflate and bind overload ends in the data-binding library's
 * ViewDataBinding.inflateInternal or its bind, keyed by R.layout.item_tools. The overloads without
 * a component argument supply DataBindingUtil's default component.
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

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IClickIdNameView;
import com.selretix.chanjing.net.dto.AppstoreListV2Dto;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class ItemToolsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardBase;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView txtEmpty;

  /**
   * The control is set through setControl, which decides when the views refresh.
   */
  @Bindable
  protected IClickIdNameView mControl;

  /**
   * The model is held as a flow rather than a plain value, so an implementation can observe new
   * items emitted into it.
   */
  @Bindable
  protected MutableStateFlow<AppstoreListV2Dto.Response.AppItem> mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
   * unchanged to ViewDataBinding.
   */
  public ItemToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardBase, ShapeableImageView ivCover, TextView txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBase = cardBase;
    this.ivCover = ivCover;
    this.txtEmpty = txtEmpty;
  }

  public abstract void setControl(@Nullable IClickIdNameView control);

  @Nullable
  public IClickIdNameView getControl() {
    return mControl;
  }

  public abstract void setModel(
      @Nullable MutableStateFlow<AppstoreListV2Dto.Response.AppItem> model);

  @Nullable
  public MutableStateFlow<AppstoreListV2Dto.Response.AppItem> getModel() {
    return mModel;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library performs the attachment to root itself when attachToRoot is true.
    return ViewDataBinding.<ItemToolsBinding>inflateInternal(inflater, R.layout.item_tools, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemToolsBinding>inflateInternal(inflater, R.layout.item_tools, null, false, component);
  }

  @NonNull
  public static ItemToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolsBinding bind(@NonNull View view, @Nullable Object component) {

    // The binding the library returns for item_tools is cast to ItemToolsBinding.
    return (ItemToolsBinding)bind(component, view, R.layout.item_tools);
  }
}
