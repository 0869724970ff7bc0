/*
 * Declares the bound state for dialog_notify: three TextViews taken from the layout and two
 * bindable variables, a DataNotifyDialog model and an ISingleActionDialogView callback. The
 * setters are abstract, so the subclass decides which views each change refreshes, while the
 * getters read the protected fields. The inflate and bind overloads all lead to ViewDataBinding
 * with dialog_notify. They use DataBindingUtil's default component when none is passed.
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
import com.selretix.chanjing.ext.DataNotifyDialog;
import com.selretix.chanjing.ext.itf.ISingleActionDialogView;

public abstract class DialogNotifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt;

  /**
   * Holds the last value given to setCallback; null until one is set.
   */
  @Bindable
  protected ISingleActionDialogView mCallback;

  /**
   * Holds the last value given to setModel; null until one is set.
   */
  @Bindable
  protected DataNotifyDialog mModel;

  /**
   * The text views arrive already cast from the mapped layout; the local field count is forwarded
   * for observable registration.
   */
  public DialogNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRetry, TextView title, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.title = title;
    this.txt = txt;
  }

  public abstract void setCallback(@Nullable ISingleActionDialogView Callback);

  @Nullable
  public ISingleActionDialogView getCallback() {
    return mCallback;
  }

  public abstract void setModel(@Nullable DataNotifyDialog Model);

  @Nullable
  public DataNotifyDialog getModel() {
    return mModel;
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads without a component supply DataBindingUtil.getDefaultComponent() here; the
    // value is forwarded unchanged.
    return ViewDataBinding.<DialogNotifyBinding>inflateInternal(inflater, R.layout.dialog_notify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNotifyBinding>inflateInternal(inflater, R.layout.dialog_notify, null, false, component);
  }

  public static DialogNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_notify, the layout id used for the
    // lookup.
    return (DialogNotifyBinding)bind(component, view, R.layout.dialog_notify);
  }
}
