/*
 * Declares the data-binding class for dialog_recording_clone_fail, exposing the retry TextView and
 * a bindable ISingleActionDialogView callback. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, both with
 * this layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent.
 * setCallback is abstract and is implemented by DialogRecordingCloneFailBindingImpl.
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
import com.selretix.chanjing.ext.itf.ISingleActionDialogView;

public abstract class DialogRecordingCloneFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetry;

  /**
   * Written by the subclass's setCallback and read by getCallback. It stays null until a callback
   * is set.
   */
  @Bindable
  protected ISingleActionDialogView mCallback;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The Impl passes 0 because it observes no
   * observable fields.
   */
  public DialogRecordingCloneFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
  }

  public abstract void setCallback(@Nullable ISingleActionDialogView callback);

  @Nullable
  public ISingleActionDialogView getCallback() {
    return mCallback;
  }

  @NonNull
  public static DialogRecordingCloneFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecordingCloneFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordingCloneFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attach, so the returned binding's root is not yet in any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recording_clone_fail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogRecordingCloneFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // root and attachToParent are forwarded unchanged to inflateInternal along with the component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recording_clone_fail, root, attachToParent, component);
  }

  @Nullable
  public static DialogRecordingCloneFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static DialogRecordingCloneFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding for this layout id. The
    // annotation allows a null result.
    return (DialogRecordingCloneFailBinding) ViewDataBinding.bind(component, view, R.layout.dialog_recording_clone_fail);
  }
}
