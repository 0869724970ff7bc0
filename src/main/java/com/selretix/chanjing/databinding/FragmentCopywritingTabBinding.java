/*
 * Declares the binding for the fragment_copywriting_tab layout. It exposes the rvCard and
 * spacerEmpty views, holds the vm and control variables that a concrete subclass sets and binds,
 * and offers static inflate and bind entry points. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and hand it to the variants that take a component, which
 * inflate or bind R.layout.fragment_copywriting_tab.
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
import com.selretix.chanjing.ext.itf.CopywritingView;
import com.selretix.chanjing.ext.rp.CopywritingRp;

public abstract class FragmentCopywritingTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final Space spacerEmpty;

  @Bindable
  protected CopywritingRp mVm;

  @Bindable
  protected CopywritingView mControl;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  public FragmentCopywritingTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCard, Space spacerEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCard = rvCard;
    this.spacerEmpty = spacerEmpty;
  }

  public abstract void setVm(@Nullable CopywritingRp vm);

  @Nullable
  public CopywritingRp getVm() {
    return mVm;
  }

  public abstract void setControl(@Nullable CopywritingView control);

  @Nullable
  public CopywritingView getControl() {
    return mControl;
  }

  @NonNull
  public static FragmentCopywritingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCopywritingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopywritingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null only with
    // attachToRoot false.
    return ViewDataBinding.<FragmentCopywritingTabBinding>inflateInternal(inflater, R.layout.fragment_copywriting_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCopywritingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCopywritingTabBinding>inflateInternal(inflater, R.layout.fragment_copywriting_tab, null, false, component);
  }

  public static FragmentCopywritingTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCopywritingTabBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given this layout's id, so view must be the root of a fragment_copywriting_tab
    // layout for the cast to hold.
    return (FragmentCopywritingTabBinding)bind(component, view, R.layout.fragment_copywriting_tab);
  }
}
