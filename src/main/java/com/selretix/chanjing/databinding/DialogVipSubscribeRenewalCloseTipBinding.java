/*
 * Abstract binding for the dialog_vip_subscribe_renewal_close_tip layout, exposing three text
 * views and no variables. Instances come from the inflate and bind overloads, all of which resolve
 * through ViewDataBinding with this one layout resource. The shorter forms supply
 * DataBindingUtil's default component.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;

public abstract class DialogVipSubscribeRenewalCloseTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvTitle;

  public DialogVipSubscribeRenewalCloseTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBody, TextView tvPayment, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBody = tvBody;
    this.tvPayment = tvPayment;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogVipSubscribeRenewalCloseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters and, with attachToRoot true,
    // also receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipSubscribeRenewalCloseTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipSubscribeRenewalCloseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every binding produced here is for the same view tree.
    return ViewDataBinding.<DialogVipSubscribeRenewalCloseTipBinding>inflateInternal(inflater, R.layout.dialog_vip_subscribe_renewal_close_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipSubscribeRenewalCloseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the result has no parent and no parent-derived layout parameters.
    return ViewDataBinding.<DialogVipSubscribeRenewalCloseTipBinding>inflateInternal(inflater, R.layout.dialog_vip_subscribe_renewal_close_tip, null, false, component);
  }

  public static DialogVipSubscribeRenewalCloseTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipSubscribeRenewalCloseTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this layout; the cast throws ClassCastException
    // if the result is a different binding type.
    return (DialogVipSubscribeRenewalCloseTipBinding)bind(component, view, R.layout.dialog_vip_subscribe_renewal_close_tip);
  }
}
