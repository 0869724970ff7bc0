/*
 * Declares the data-binding holder for the dialog_alert layout. It holds two ShapeTextView buttons
 * and two TextViews as fields, plus a DataAlertDialog model and an IConfirmDialogView callback as
 * bindable variables whose setters a subclass supplies. The static inflate and bind overloads fill
 * in the default binding component where none is given, then route to ViewDataBinding with the
 * dialog_alert layout id.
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
import com.selretix.chanjing.ext.DataAlertDialog;
import com.selretix.chanjing.ext.itf.IConfirmDialogView;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogAlertBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Receives the confirm and cancel clicks. It may be null, and the subclass then ignores clicks.
   */
  @Bindable
  protected IConfirmDialogView mCallback;

  /**
   * Supplies the title, body and both button texts. If it is null, null is passed for every text
   * on the next binding.
   */
  @Bindable
  protected DataAlertDialog mModel;

  /**
   * Takes views that the subclass has already found, and forwards _localFieldCount to
   * ViewDataBinding unchanged.
   */
  public DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnCancel, ShapeTextView btnConfirm, TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  public abstract void setCallback(@Nullable IConfirmDialogView callback);

  @Nullable
  public IConfirmDialogView getCallback() {
    return mCallback;
  }

  public abstract void setModel(@Nullable DataAlertDialog model);

  @Nullable
  public DataAlertDialog getModel() {
    return mModel;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the root view.
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
  }

  public static DialogAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_alert.
    return (DialogAlertBinding)bind(component, view, R.layout.dialog_alert);
  }
}
