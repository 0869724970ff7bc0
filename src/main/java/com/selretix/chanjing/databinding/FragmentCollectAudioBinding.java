/*
 * Declares the data-binding holder for fragment_collect_audio: the list RecyclerView and the
 * spacerEmpty Space as fields, plus a bindable HumanRp view model in mVm.
 * FragmentCollectAudioBindingImpl extends it, fills these fields and implements setVm, which
 * stores the model and schedules a rebind. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.rp.HumanRp;

public abstract class FragmentCollectAudioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Space spacerEmpty;

  @Bindable
  protected HumanRp mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 1, for
   * the view model's LiveData.
   */
  public FragmentCollectAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView list, @NonNull Space spacerEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.spacerEmpty = spacerEmpty;
  }

  /**
   * The Impl stores the model in mVm and marks it dirty, so the empty-state visibilities are
   * recomputed on the next pass.
   */
  public abstract void setVm(@Nullable HumanRp vm);

  @Nullable
  public HumanRp getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCollectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded to inflateInternal unchanged rather than handled here with an
    // explicit addView.
    return ViewDataBinding.<FragmentCollectAudioBinding>inflateInternal(inflater, R.layout.fragment_collect_audio, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCollectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectAudioBinding>inflateInternal(inflater, R.layout.fragment_collect_audio, null, false, component);
  }

  public static FragmentCollectAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCollectAudioBinding)bind(component, view, R.layout.fragment_collect_audio);
  }
}
