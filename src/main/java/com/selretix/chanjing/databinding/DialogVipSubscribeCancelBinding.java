/*
 * Abstract data binding for the dialog_vip_subscribe_cancel layout, exposing its four ID'd views
 * as final fields and holding one bindable ILogoutView callback. Callers obtain an instance
 * through an inflate or bind overload. Each overload ends in ViewDataBinding's inflateInternal or
 * bind with the same layout resource, and the shorter forms fill in DataBindingUtil's default
 * component. The concrete subclass implements setCallback and decides when the callback reaches
 * the views, while getCallback only reads the stored field.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.ILogoutView;

public abstract class DialogVipSubscribeCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCancelSubscribe;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layoutLogout;

  @Bindable
  protected ILogoutView mCallback;

  public DialogVipSubscribeCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnCancelSubscribe, View divider,
      ConstraintLayout layoutLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCancelSubscribe = btnCancelSubscribe;
    this.divider = divider;
    this.layoutLogout = layoutLogout;
  }

  /**
   * The Impl in this package stores the value, raises a dirty bit, notifies observers and requests
   * a rebind.
   */
  public abstract void setCallback(@Nullable ILogoutView callback);

  @Nullable
  public ILogoutView getCallback() {
    return mCallback;
  }

  @NonNull
  public static DialogVipSubscribeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; when attachToRoot is
    // true the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipSubscribeCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipSubscribeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding; attaching is
    // governed by root and attachToRoot.
    return ViewDataBinding.<DialogVipSubscribeCancelBinding>inflateInternal(inflater, R.layout.dialog_vip_subscribe_cancel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipSubscribeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogVipSubscribeCancelBinding>inflateInternal(inflater, R.layout.dialog_vip_subscribe_cancel, null, false, component);
  }

  public static DialogVipSubscribeCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipSubscribeCancelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this same layout; the layout resource is passed so bind
    // can pick the matching binding type.
    return (DialogVipSubscribeCancelBinding)bind(component, view, R.layout.dialog_vip_subscribe_cancel);
  }
}
