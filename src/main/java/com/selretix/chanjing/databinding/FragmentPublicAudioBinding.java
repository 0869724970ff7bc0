/*
 * Data-binding class for the fragment_public_audio layout that exposes the list, the gender and
 * scene selectors, the scene label and two spacers as final fields. It also holds a HumanRp view
 * model and an IPublicAudioView control as bindable variables. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and bind goes through ViewDataBinding's bind.
 * The non-deprecated overloads only add DataBindingUtil's default component, and subclasses supply
 * setVm and setControl.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IPublicAudioView;
import com.selretix.chanjing.ext.rp.HumanRp;

public abstract class FragmentPublicAudioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout selectorGender;

  @NonNull
  public final LinearLayout selectorScene;

  @NonNull
  public final TextView selectorSceneTxt;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacerEmpty;

  /**
   * The constructor never sets the bindable variables, so they stay null until assigned, and getVm
   * and getControl return them as they stand.
   */
  @Bindable
  protected HumanRp mVm;

  @Bindable
  protected IPublicAudioView mControl;

  /**
   * Receives views that are already found and only stores them, with no lookup or null check, so
   * each argument must come from this layout's view tree.
   */
  public FragmentPublicAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LinearLayout selectorGender, LinearLayout selectorScene,
      TextView selectorSceneTxt, Space spacer, Space spacerEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.selectorGender = selectorGender;
    this.selectorScene = selectorScene;
    this.selectorSceneTxt = selectorSceneTxt;
    this.spacer = spacer;
    this.spacerEmpty = spacerEmpty;
  }

  /**
   * Left abstract, so the concrete binding decides how vm reaches mVm and the views.
   */
  public abstract void setVm(@Nullable HumanRp vm);

  @Nullable
  public HumanRp getVm() {
    return mVm;
  }

  public abstract void setControl(@Nullable IPublicAudioView control);

  @Nullable
  public IPublicAudioView getControl() {
    return mControl;
  }

  @NonNull
  public static FragmentPublicAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPublicAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublicAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal; passing root with attachToRoot false
    // lets it supply layout params without adding the view.
    return ViewDataBinding.<FragmentPublicAudioBinding>inflateInternal(inflater, R.layout.fragment_public_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPublicAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPublicAudioBinding>inflateInternal(inflater, R.layout.fragment_public_audio, null, false, component);
  }

  public static FragmentPublicAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublicAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_public_audio, and the layout ID tells
    // ViewDataBinding which binding to build.
    return (FragmentPublicAudioBinding)bind(component, view, R.layout.fragment_public_audio);
  }
}
