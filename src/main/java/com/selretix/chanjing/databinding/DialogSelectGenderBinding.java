/*
 * Declares the binding for the dialog_select_gender layout: eleven views and two bindable
 * variables, a callback and an Integer LiveData named genders. The views are three
 * ConstraintLayout rows named all, female and male, each with a matching text view and check icon,
 * plus a close icon and a clear text view. The setters are abstract and implemented by a subclass;
 * the getters here only return the protected fields. Every static inflate and bind helper ends in
 * the data binding library's inflateInternal or bind with dialog_select_gender, and uses the
 * default binding component when none is passed.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IDigitalAudioGenderView;

public abstract class DialogSelectGenderBinding extends ViewDataBinding {
  public final ImageView ivAllCheck;

  public final ImageView ivClose;

  public final ImageView ivFemaleCheck;

  public final ImageView ivMaleCheck;

  public final ConstraintLayout layoutAll;

  public final ConstraintLayout layoutFemale;

  public final ConstraintLayout layoutMale;

  public final TextView tvAll;

  public final TextView tvClear;

  public final TextView tvFemale;

  public final TextView tvMale;

  @Bindable
  protected IDigitalAudioGenderView mCallback;

  @Bindable
  protected MutableLiveData<Integer> mGenders;

  /**
   * _localFieldCount comes from the subclass and sizes the library's table of observed fields; the
   * views are handed over already mapped from the inflated layout.
   */
  public DialogSelectGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAllCheck, ImageView ivClose, ImageView ivFemaleCheck, ImageView ivMaleCheck,
      ConstraintLayout layoutAll, ConstraintLayout layoutFemale, ConstraintLayout layoutMale,
      TextView tvAll, TextView tvClear, TextView tvFemale, TextView tvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAllCheck = ivAllCheck;
    this.ivClose = ivClose;
    this.ivFemaleCheck = ivFemaleCheck;
    this.ivMaleCheck = ivMaleCheck;
    this.layoutAll = layoutAll;
    this.layoutFemale = layoutFemale;
    this.layoutMale = layoutMale;
    this.tvAll = tvAll;
    this.tvClear = tvClear;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  public abstract void setCallback(@Nullable IDigitalAudioGenderView callback);

  public abstract void setGenders(@Nullable MutableLiveData<Integer> genders);

  @Nullable
  public IDigitalAudioGenderView getCallback() {
    return mCallback;
  }

  @Nullable
  public MutableLiveData<Integer> getGenders() {
    return mGenders;
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and routes to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_select_gender and returns the binding the library creates
    // for that layout.
    return ViewDataBinding.<DialogSelectGenderBinding>inflateInternal(inflater, R.layout.dialog_select_gender, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectGenderBinding>inflateInternal(inflater, R.layout.dialog_select_gender, null, false, component);
  }

  public static DialogSelectGenderBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_select_gender.
    return (DialogSelectGenderBinding)bind(component, view, R.layout.dialog_select_gender);
  }
}
