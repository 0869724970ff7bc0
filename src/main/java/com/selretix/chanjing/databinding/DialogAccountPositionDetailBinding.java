/*
 * Declares the data-binding holder for the dialog_account_position_detail layout. It exposes eight
 * laid-out views as final fields and three bindable variables: a MutableStateFlow of string sets,
 * an IAccountPositionDetailView and a CopywritingRp. A subclass must supply the setters for those
 * variables. Each static inflate and bind overload ends in inflateInternal or the ViewDataBinding
 * bind with this layout's id, and the overloads without a component fill in the default one.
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
import com.selretix.chanjing.ext.itf.IAccountPositionDetailView;
import com.selretix.chanjing.ext.rp.CopywritingRp;

import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class DialogAccountPositionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final RecyclerView left;

  @NonNull
  public final RecyclerView right;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final LinearLayout spacer2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through setClt. getClt returns the last flow passed, which may be null.
   */
  @Bindable
  protected MutableStateFlow<Set<String>> mClt;

  @Bindable
  protected IAccountPositionDetailView mControl;

  @Bindable
  protected CopywritingRp mVm;

  /**
   * The subclass finds these views in the inflated tree before calling this constructor.
   * _localFieldCount is the number of observable fields the binding tracks and is handed to
   * ViewDataBinding unchanged.
   */
  public DialogAccountPositionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView btnReset, RecyclerView left, RecyclerView right, Space spacer,
      Space spacer1, LinearLayout spacer2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.left = left;
    this.right = right;
    this.spacer = spacer;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.tvTitle = tvTitle;
  }

  public abstract void setClt(@Nullable MutableStateFlow<Set<String>> clt);

  @Nullable
  public MutableStateFlow<Set<String>> getClt() {
    return mClt;
  }

  public abstract void setControl(@Nullable IAccountPositionDetailView control);

  @Nullable
  public IAccountPositionDetailView getControl() {
    return mControl;
  }

  public abstract void setVm(@Nullable CopywritingRp vm);

  @Nullable
  public CopywritingRp getVm() {
    return mVm;
  }

  @NonNull
  public static DialogAccountPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component registered with DataBindingUtil, then uses the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAccountPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. The component is made available to binding
    // adapters that take one.
    return ViewDataBinding.<DialogAccountPositionDetailBinding>inflateInternal(inflater, R.layout.dialog_account_position_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAccountPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogAccountPositionDetailBinding>inflateInternal(inflater, R.layout.dialog_account_position_detail, null, false, component);
  }

  public static DialogAccountPositionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountPositionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated. The cast holds only if the view came from
    // dialog_account_position_detail.
    return (DialogAccountPositionDetailBinding)bind(component, view, R.layout.dialog_account_position_detail);
  }
}
