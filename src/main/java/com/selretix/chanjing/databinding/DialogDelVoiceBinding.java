/*
 * Declares the data-binding contract for the delete-voice dialog: fourteen view references from
 * the layout plus seven @Bindable variables that a concrete subclass fills in through the abstract
 * setters. Callers inflate or bind through the static methods, which delegate to ViewDataBinding
 * with the dialog_del_voice layout. Unless a component is given, they use DataBindingUtil's
 * default binding component. The getters read the protected fields directly, so they return
 * whatever the subclass has stored there.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IDelSelectVoiceView;
import com.selretix.chanjing.ext.itf.ISelectVoiceView;
import com.selretix.chanjing.ext.rp.DialogDelAudioRp;
import com.google.android.material.tabs.TabLayout;

public abstract class DialogDelVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatButton btnDelAndReplace;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final TextView icTxt;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutCheckVoice;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * tvConfirm is an ImageView despite its prefix, so TextView text methods are not available on
   * it.
   */
  @NonNull
  public final ImageView tvConfirm;

  @NonNull
  public final TextView tvDelVoiceTip;

  @NonNull
  public final TextView tvReplaceTitle;

  @NonNull
  public final TextView tvSelectVoice;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected LiveData<String> mCheckId;

  @Bindable
  protected LiveData<String> mCheckName;

  @Bindable
  protected ISelectVoiceView mControl;

  @Bindable
  protected IDelSelectVoiceView mControlPre;

  /**
   * mPage and mSearch are MutableLiveData, so holders of the binding can write values into them.
   * mCheckId and mCheckName are exposed only as LiveData, so through that type they can only be
   * read.
   */
  @Bindable
  protected MutableLiveData<Integer> mPage;

  @Bindable
  protected MutableLiveData<String> mSearch;

  @Bindable
  protected DialogDelAudioRp mVm;

  public DialogDelVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, AppCompatButton btnDelAndReplace, AppCompatEditText etSearch,
      TextView icTxt, ImageView ivA, ImageView ivBack, ConstraintLayout layoutCheckVoice,
      RecyclerView rvAvatars, TabLayout tabLayout, ImageView tvConfirm, TextView tvDelVoiceTip,
      TextView tvReplaceTitle, TextView tvSelectVoice, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelAndReplace = btnDelAndReplace;
    this.etSearch = etSearch;
    this.icTxt = icTxt;
    this.ivA = ivA;
    this.ivBack = ivBack;
    this.layoutCheckVoice = layoutCheckVoice;
    this.rvAvatars = rvAvatars;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.tvDelVoiceTip = tvDelVoiceTip;
    this.tvReplaceTitle = tvReplaceTitle;
    this.tvSelectVoice = tvSelectVoice;
    this.viewPager = viewPager;
  }

  /**
   * Each setter is abstract, so the concrete subclass decides how the new value is stored and
   * whether it triggers a rebind.
   */
  public abstract void setCheckId(@Nullable LiveData<String> checkId);

  @Nullable
  public LiveData<String> getCheckId() {
    return mCheckId;
  }

  public abstract void setCheckName(@Nullable LiveData<String> CheckName);

  @Nullable
  public LiveData<String> getCheckName() {
    return mCheckName;
  }

  public abstract void setControl(@Nullable ISelectVoiceView control);

  @Nullable
  public ISelectVoiceView getControl() {
    return mControl;
  }

  public abstract void setControlPre(@Nullable IDelSelectVoiceView controlPre);

  @Nullable
  public IDelSelectVoiceView getControlPre() {
    return mControlPre;
  }

  public abstract void setPage(@Nullable MutableLiveData<Integer> page);

  @Nullable
  public MutableLiveData<Integer> getPage() {
    return mPage;
  }

  public abstract void setSearch(@Nullable MutableLiveData<String> search);

  @Nullable
  public MutableLiveData<String> getSearch() {
    return mSearch;
  }

  public abstract void setVm(@Nullable DialogDelAudioRp vm);

  @Nullable
  public DialogDelAudioRp getVm() {
    return mVm;
  }

  @NonNull
  public static DialogDelVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the one-argument component overload, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDelVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDelVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates dialog_del_voice with the given parent and attach flag and returns
    // its binding. The non-deprecated overloads reach this method with the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_del_voice, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogDelVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_del_voice, null, false, component);
  }

  public static DialogDelVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDelVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) resolves the binding for a view already inflated from this
    // layout. The cast narrows the ViewDataBinding result to this type.
    return (DialogDelVoiceBinding)bind(component, view, R.layout.dialog_del_voice);
  }
}
