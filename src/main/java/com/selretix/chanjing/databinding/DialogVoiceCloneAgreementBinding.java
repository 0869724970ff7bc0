/*
 * Abstract data binding for the dialog_voice_clone_agreement layout, exposing a button, a nested
 * scroll view and a title as final fields, plus one bindable IVoiceCloneAgreementView callback.
 * Callers get it from an inflate or bind overload. Each ends in ViewDataBinding's inflateInternal
 * or bind with this layout resource, and the shorter overloads pass DataBindingUtil's default
 * component. Storing the callback and reacting to it are left to a subclass's setCallback, while
 * getCallback only reads the field.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IVoiceCloneAgreementView;

public abstract class DialogVoiceCloneAgreementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @Bindable
  protected IVoiceCloneAgreementView mCallback;

  public DialogVoiceCloneAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAgree, NestedScrollView scrollView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * The subclass decides how a new callback reaches the views.
   */
  public abstract void setCallback(@Nullable IVoiceCloneAgreementView callback);

  @Nullable
  public IVoiceCloneAgreementView getCallback() {
    return mCallback;
  }

  @NonNull
  public static DialogVoiceCloneAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVoiceCloneAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceCloneAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceCloneAgreementBinding>inflateInternal(inflater, R.layout.dialog_voice_clone_agreement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVoiceCloneAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated layout detached.
    return ViewDataBinding.<DialogVoiceCloneAgreementBinding>inflateInternal(inflater, R.layout.dialog_voice_clone_agreement, null, false, component);
  }

  public static DialogVoiceCloneAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoiceCloneAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view from this layout; a result of a different type throws
    // ClassCastException at the cast.
    return (DialogVoiceCloneAgreementBinding)bind(component, view, R.layout.dialog_voice_clone_agreement);
  }
}
