/*
 * Declares the typed handle for the dialog_recording_quality_poor layout: the retry TextView and a
 * bindable ISingleActionDialogView callback, whose setter the concrete subclass supplies. Each
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated forms that take one.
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

public abstract class DialogRecordingQualityPoorBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnRetry;

  /**
   * Written by the subclass's setCallback and read both by getCallback and by the subclass's click
   * handler when the retry button is pressed.
   */
  @Bindable
  protected ISingleActionDialogView mCallback;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0 together with
   * the retry view it found in the layout.
   */
  public DialogRecordingQualityPoorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
  }

  public abstract void setCallback(@Nullable ISingleActionDialogView callback);

  @Nullable
  public ISingleActionDialogView getCallback() {
    return mCallback;
  }

  @NonNull
  public static DialogRecordingQualityPoorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecordingQualityPoorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<DialogRecordingQualityPoorBinding>inflateInternal(inflater, R.layout.dialog_recording_quality_poor, null, false, component);
  }

  @NonNull
  public static DialogRecordingQualityPoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecordingQualityPoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root supplies layout parameters, and the new view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<DialogRecordingQualityPoorBinding>inflateInternal(inflater, R.layout.dialog_recording_quality_poor, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordingQualityPoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecordingQualityPoorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of
    // dialog_recording_quality_poor.
    return (DialogRecordingQualityPoorBinding)bind(component, view, R.layout.dialog_recording_quality_poor);
  }
}
