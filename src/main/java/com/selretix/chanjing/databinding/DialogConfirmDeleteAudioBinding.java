/*
 * Declares the data-binding view holder for the dialog_confirm_delete_audio layout. It exposes the
 * cancel and confirm TextViews and two bindable variables, a click callback and an AudioItem
 * model, and leaves their setters to DialogConfirmDeleteAudioBindingImpl. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. When the caller gives no component, DataBindingUtil's default component is used.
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
import com.selretix.chanjing.ext.AudioItem;
import com.selretix.chanjing.ext.itf.IConfirmDialogView;

public abstract class DialogConfirmDeleteAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @Bindable
  protected IConfirmDialogView mCallback;

  @Bindable
  protected AudioItem mModel;

  public DialogConfirmDeleteAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  /**
   * Implementations store the value, flag it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setCallback(@Nullable IConfirmDialogView callback);

  @Nullable
  public IConfirmDialogView getCallback() {
    return mCallback;
  }

  public abstract void setModel(@Nullable AudioItem model);

  @Nullable
  public AudioItem getModel() {
    return mModel;
  }

  @NonNull
  public static DialogConfirmDeleteAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmDeleteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmDeleteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the result is that layout's binding object
    // cast to this type.
    return ViewDataBinding.<DialogConfirmDeleteAudioBinding>inflateInternal(inflater, R.layout.dialog_confirm_delete_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogConfirmDeleteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmDeleteAudioBinding>inflateInternal(inflater, R.layout.dialog_confirm_delete_audio, null, false, component);
  }

  public static DialogConfirmDeleteAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmDeleteAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this view and layout id.
    return (DialogConfirmDeleteAudioBinding)bind(component, view, R.layout.dialog_confirm_delete_audio);
  }
}
