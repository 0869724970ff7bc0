/*
 * Declares the binding for the fragment_copywriting_tab_black layout, with the same members as the
 * plain tab binding. It exposes rvCard and spacerEmpty, holds the vm and control variables a
 * concrete subclass sets, and provides static inflate and bind methods. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent on to the variants that take one, and those
 * load R.layout.fragment_copywriting_tab_black.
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

public abstract class FragmentCopywritingTabBlackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final Space spacerEmpty;

  /**
   * A concrete subclass's setters store these fields and report changes through
   * notifyPropertyChanged; the getters return null until a setter runs.
   */
  @Bindable
  protected CopywritingRp mVm;

  @Bindable
  protected CopywritingView mControl;

  /**
   * The local field count goes unchanged to ViewDataBinding.
   */
  public FragmentCopywritingTabBlackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCard, Space spacerEmpty) {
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
  public static FragmentCopywritingTabBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCopywritingTabBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopywritingTabBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root; the variant below always
    // inflates detached, with a null root.
    return ViewDataBinding.<FragmentCopywritingTabBlackBinding>inflateInternal(inflater, R.layout.fragment_copywriting_tab_black, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCopywritingTabBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCopywritingTabBlackBinding>inflateInternal(inflater, R.layout.fragment_copywriting_tab_black, null, false, component);
  }

  public static FragmentCopywritingTabBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCopywritingTabBlackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind is given this layout's id, so view has to be the root of a
    // fragment_copywriting_tab_black layout for the cast to hold.
    return (FragmentCopywritingTabBlackBinding)bind(component, view, R.layout.fragment_copywriting_tab_black);
  }
}
