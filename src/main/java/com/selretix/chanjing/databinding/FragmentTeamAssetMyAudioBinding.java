/*
 * Declares the data-binding form of R.layout.fragment_team_asset_my_audio: three child views as
 * final fields plus two bindable variables, mControl and mVm. Their setters are left abstract for
 * a concrete subclass. The static inflate and bind overloads pass this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. They use DataBindingUtil's default
 * component when none is given and cast the result to this type.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IDigitalMyAudioView;
import com.selretix.chanjing.ext.rp.HumanRp;
import com.selretix.chanjing.ui.widget.empty.EmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTeamAssetMyAudioBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EpoxyRecyclerView rvCopyWriting;

  /**
   * getControl reads this back unchanged; it is null until a value is stored.
   */
  @Bindable
  protected IDigitalMyAudioView mControl;

  /**
   * getVm returns this as is; it is null until a value is stored.
   */
  @Bindable
  protected HumanRp mVm;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding
   * tracks; the three views arrive already found.
   */
  public FragmentTeamAssetMyAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyStateView, SmartRefreshLayout refreshLayout,
      EpoxyRecyclerView rvCopyWriting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateView = emptyStateView;
    this.refreshLayout = refreshLayout;
    this.rvCopyWriting = rvCopyWriting;
  }

  public abstract void setControl(@Nullable IDigitalMyAudioView control);

  @Nullable
  public IDigitalMyAudioView getControl() {
    return mControl;
  }

  public abstract void setVm(@Nullable HumanRp vm);

  @Nullable
  public HumanRp getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTeamAssetMyAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamAssetMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The two non-deprecated overloads differ only in the parent and attach flag; both fill in
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamAssetMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root and attachToRoot and returns the binding
    // created for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentTeamAssetMyAudioBinding>inflateInternal(inflater, R.layout.fragment_team_asset_my_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTeamAssetMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamAssetMyAudioBinding>inflateInternal(inflater, R.layout.fragment_team_asset_my_audio, null, false, component);
  }

  public static FragmentTeamAssetMyAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamAssetMyAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast assumes view was inflated from this
    // same layout id.
    return (FragmentTeamAssetMyAudioBinding)bind(component, view, R.layout.fragment_team_asset_my_audio);
  }
}
