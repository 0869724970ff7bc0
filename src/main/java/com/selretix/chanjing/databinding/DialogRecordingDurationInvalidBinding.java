/*
 * Declares the data-binding class for dialog_recording_duration_invalid, with a retry TextView and
 * a bindable ISingleActionDialogView callback. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent and end in ViewDataBinding.inflateInternal with this layout
 * id. The bind overloads end in ViewDataBinding.bind and cast the result. setCallback is left
 * abstract for a concrete subclass to implement.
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

public abstract class DialogRecordingDurationInvalidBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetry;

  /**
   * Exposed through getCallback. The abstract setCallback is where a subclass stores the value
   * here.
   */
  @Bindable
  protected ISingleActionDialogView mCallback;

  /**
   * Passes the local field count to ViewDataBinding and keeps the retry view in a public final
   * field.
   */
  public DialogRecordingDurationInvalidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
  }

  public abstract void setCallback(@Nullable ISingleActionDialogView callback);

  @Nullable
  public ISingleActionDialogView getCallback() {
    // Returns null until setCallback has stored a callback.
    return mCallback;
  }

  @NonNull
  public static DialogRecordingDurationInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecordingDurationInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards root and attachToParent unchanged together with the default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordingDurationInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attach false, so the inflated root is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recording_duration_invalid, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogRecordingDurationInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recording_duration_invalid, root, attachToParent, component);
  }

  @Nullable
  public static DialogRecordingDurationInvalidBinding bind(@NonNull View view) {
    // Binds an existing view using the default component. The result is annotated nullable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static DialogRecordingDurationInvalidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding for
    // dialog_recording_duration_invalid for this view.
    return (DialogRecordingDurationInvalidBinding) ViewDataBinding.bind(component, view, R.layout.dialog_recording_duration_invalid);
  }
}
