/*
 * Declares the typed view references and bindable state for the dialog_select_voice layout. The
 * views are a search field, back and confirm image views, a TabLayout and a ViewPager2. The state
 * is an ISelectVoiceView control and a MutableLiveData<String> search value. Subclasses implement
 * the setters, and the static inflate and bind methods pass R.layout.dialog_select_voice to
 * ViewDataBinding and cast the result to this type.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.ISelectVoiceView;
import com.google.android.material.tabs.TabLayout;

public abstract class DialogSelectVoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tvConfirm;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written only through a subclass's setControl; getControl returns the last value stored.
   */
  @Bindable
  protected ISelectVoiceView mControl;

  /**
   * Holds the LiveData object, not the text itself. Readers need getValue, which may return null.
   */
  @Bindable
  protected MutableLiveData<String> mSearch;

  /**
   * The views are resolved from the layout by the subclass and stored as final. _localFieldCount
   * tells the base class how many observables the subclass will register.
   */
  public DialogSelectVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, ImageView ivBack, TabLayout tabLayout, ImageView tvConfirm,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the control and schedule a rebind, so that views depending on it
   * pick up the change.
   */
  public abstract void setControl(@Nullable ISelectVoiceView control);

  @Nullable
  public ISelectVoiceView getControl() {
    return mControl;
  }

  /**
   * Implementations are expected to observe the given LiveData, so that later value changes
   * refresh the bound views.
   */
  public abstract void setSearch(@Nullable MutableLiveData<String> search);

  @Nullable
  public MutableLiveData<String> getSearch() {
    return mSearch;
  }

  /**
   * Delegates with the default binding component. When attachToRoot is false, root supplies only
   * layout parameters.
   */
  @NonNull
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped, and the layout id is fixed to dialog_select_voice.
   */
  @NonNull
  @Deprecated
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectVoiceBinding>inflateInternal(inflater, R.layout.dialog_select_voice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectVoiceBinding>inflateInternal(inflater, R.layout.dialog_select_voice, null, false, component);
  }

  /**
   * Binds a view tree that has already been inflated. The cast holds only for views built from the
   * dialog_select_voice layout.
   */
  public static DialogSelectVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectVoiceBinding)bind(component, view, R.layout.dialog_select_voice);
  }
}
