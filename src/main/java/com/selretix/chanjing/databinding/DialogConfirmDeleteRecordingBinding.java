/*
 * Declares the data-binding holder for dialog_confirm_delete_recording: two button TextViews and
 * one bindable click callback. setCallback is left abstract for
 * DialogConfirmDeleteRecordingBindingImpl. Its inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when none is passed.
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
import com.selretix.chanjing.ext.itf.IConfirmDialogView;

public abstract class DialogConfirmDeleteRecordingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @Bindable
  protected IConfirmDialogView mCallback;

  public DialogConfirmDeleteRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  /**
   * The implementation stores the callback and flags it dirty. Click handlers read the field when
   * pressed, so the new value applies to the next click.
   */
  public abstract void setCallback(@Nullable IConfirmDialogView callback);

  @Nullable
  public IConfirmDialogView getCallback() {
    return mCallback;
  }

  @NonNull
  public static DialogConfirmDeleteRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmDeleteRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmDeleteRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmDeleteRecordingBinding>inflateInternal(inflater, R.layout.dialog_confirm_delete_recording, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogConfirmDeleteRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is the layout's own top view.
    return ViewDataBinding.<DialogConfirmDeleteRecordingBinding>inflateInternal(inflater, R.layout.dialog_confirm_delete_recording, null, false, component);
  }

  public static DialogConfirmDeleteRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmDeleteRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from this layout; ViewDataBinding.bind receives the layout
    // id to select the binding.
    return (DialogConfirmDeleteRecordingBinding)bind(component, view, R.layout.dialog_confirm_delete_recording);
  }
}
