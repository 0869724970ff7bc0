/*
 * Declares the data-binding holder for fragment_copywriting. It exposes the location-tip row
 * (close icon, tip icon, container, text and spacer view), the spacer0 Space, a TabLayout and a
 * ViewPager2, plus two bindable variables: a CopywritingView control and a CopywritingRp view
 * model. The setters are abstract, so a subclass must store each variable; the getters here return
 * the stored field. Every inflate and bind overload reaches ViewDataBinding's inflateInternal or
 * bind with the fragment_copywriting layout id, using DataBindingUtil's default component where
 * the caller gives none.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.CopywritingView;
import com.selretix.chanjing.ext.rp.CopywritingRp;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCopywritingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icLocationClose;

  @NonNull
  public final ImageView icLocationTip;

  @NonNull
  public final ConstraintLayout llLocationTip;

  @NonNull
  public final Space spacer0;

  /**
   * Declared as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View spacerLocationTip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtLocationTip;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected CopywritingView mControl;

  @Bindable
  protected CopywritingRp mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * subclass may register.
   */
  public FragmentCopywritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView icLocationClose, @NonNull ImageView icLocationTip,
      @NonNull ConstraintLayout llLocationTip, @NonNull Space spacer0,
      @NonNull View spacerLocationTip, @NonNull TabLayout tabLayout,
      @NonNull TextView txtLocationTip, @NonNull ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icLocationClose = icLocationClose;
    this.icLocationTip = icLocationTip;
    this.llLocationTip = llLocationTip;
    this.spacer0 = spacer0;
    this.spacerLocationTip = spacerLocationTip;
    this.tabLayout = tabLayout;
    this.txtLocationTip = txtLocationTip;
    this.viewPager = viewPager;
  }

  /**
   * The control and the view model are separate variables, so each can be set or replaced on its
   * own, and either may be null.
   */
  public abstract void setControl(@Nullable CopywritingView control);

  @Nullable
  public CopywritingView getControl() {
    return mControl;
  }

  public abstract void setVm(@Nullable CopywritingRp vm);

  @Nullable
  public CopywritingRp getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCopywritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCopywritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopywritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed to inflateInternal rather than handled here, so whether the root is
    // added to the parent follows the platform inflater's rules.
    return ViewDataBinding.<FragmentCopywritingBinding>inflateInternal(inflater, R.layout.fragment_copywriting, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCopywritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCopywritingBinding>inflateInternal(inflater, R.layout.fragment_copywriting, null, false, component);
  }

  public static FragmentCopywritingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCopywritingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCopywritingBinding)bind(component, view, R.layout.fragment_copywriting);
  }
}
