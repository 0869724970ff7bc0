/*
 * Declares the binding for the fragment_my_audio layout: three public views, a HumanRp view model
 * and an IDigitalMyAudioView click target. The setters are abstract and left to a subclass that
 * tracks what changed. Every inflate and bind overload funnels into ViewDataBinding and passes the
 * default DataBindingComponent when none is given.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IDigitalMyAudioView;
import com.selretix.chanjing.ext.rp.HumanRp;

public abstract class FragmentMyAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Space spacerEmpty;

  /**
   * Written by the subclass setters; the getters read these fields directly, so they return the
   * last value set even before any binding pass has run.
   */
  @Bindable
  protected HumanRp mVm;

  @Bindable
  protected IDigitalMyAudioView mControl;

  /**
   * _localFieldCount tells the base class how many observable values the subclass may register for
   * change callbacks.
   */
  public FragmentMyAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, RecyclerView list, Space spacerEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.list = list;
    this.spacerEmpty = spacerEmpty;
  }

  public abstract void setVm(@Nullable HumanRp vm);

  @Nullable
  public HumanRp getVm() {
    return mVm;
  }

  public abstract void setControl(@Nullable IDigitalMyAudioView control);

  @Nullable
  public IDigitalMyAudioView getControl() {
    return mControl;
  }

  @NonNull
  public static FragmentMyAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, so the returned object already
    // has its views mapped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_audio, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_audio, null, false, component);
  }

  public static FragmentMyAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved through the data binding library, which creates the subclass registered for
    // R.layout.fragment_my_audio; the cast holds only for a view inflated from that layout.
    return (FragmentMyAudioBinding)bind(component, view, R.layout.fragment_my_audio);
  }
}
