/*
 * Declares the data-binding contract for the dialog_account_position layout: public references to
 * its views, plus six bindable variables. Those variables are a CopywritingRp, a set-valued state
 * flow, a string state flow, a LiveData string, a title state flow and an IAccountPositionView.
 * Their setters are abstract, left to a subclass that also recomputes the dependent views, while
 * the getters return the protected m fields those setters write. The static inflate and bind
 * methods go through ViewDataBinding with DataBindingUtil's default component and return the
 * binding created for this layout ID under this abstract type.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IAccountPositionView;
import com.selretix.chanjing.ext.rp.CopywritingRp;

import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class DialogAccountPositionBinding extends ViewDataBinding {
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final EditText etDouyin;

  @NonNull
  public final ImageView iconTip;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvIndustry0;

  @NonNull
  public final TextView tvIndustryLabel;

  @NonNull
  public final TextView tvIndustryLabel2;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CopywritingRp mVm;

  @Bindable
  protected MutableStateFlow<Set<String>> mClt;

  @Bindable
  protected StateFlow<String> mCltString;

  @Bindable
  protected MutableLiveData<String> mTxt;

  @Bindable
  protected MutableStateFlow<String> mCltTitle;

  @Bindable
  protected IAccountPositionView mControl;

  /**
   * _localFieldCount tells ViewDataBinding how many listener slots to reserve for watching
   * LiveData and flow values. The view arguments are stored as given, so a subclass must pass them
   * in exactly this order.
   */
  public DialogAccountPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg1, View bg2, TextView btnConfirm, ImageView btnNext, ImageView btnReset,
      EditText etDouyin, ImageView iconTip, Space spacer, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView tvIndustry, TextView tvIndustry0,
      TextView tvIndustryLabel, TextView tvIndustryLabel2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.btnConfirm = btnConfirm;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.etDouyin = etDouyin;
    this.iconTip = iconTip;
    this.spacer = spacer;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvIndustry = tvIndustry;
    this.tvIndustry0 = tvIndustry0;
    this.tvIndustryLabel = tvIndustryLabel;
    this.tvIndustryLabel2 = tvIndustryLabel2;
    this.tvTitle = tvTitle;
  }

  /**
   * Storing a variable must also mark the views that depend on it and schedule a rebind, which
   * depends on the layout's expressions, so each setter is left abstract here.
   */
  public abstract void setVm(@Nullable CopywritingRp vm);

  @Nullable
  public CopywritingRp getVm() {
    return mVm;
  }

  public abstract void setClt(@Nullable MutableStateFlow<Set<String>> clt);

  @Nullable
  public MutableStateFlow<Set<String>> getClt() {
    return mClt;
  }

  public abstract void setCltString(@Nullable StateFlow<String> cltString);

  @Nullable
  public StateFlow<String> getCltString() {
    return mCltString;
  }

  public abstract void setTxt(@Nullable MutableLiveData<String> txt);

  @Nullable
  public MutableLiveData<String> getTxt() {
    return mTxt;
  }

  public abstract void setCltTitle(@Nullable MutableStateFlow<String> cltTitle);

  @Nullable
  public MutableStateFlow<String> getCltTitle() {
    return mCltTitle;
  }

  public abstract void setControl(@Nullable IAccountPositionView control);

  @Nullable
  public IAccountPositionView getControl() {
    return mControl;
  }

  @NonNull
  public static DialogAccountPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the result is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAccountPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two overloads above call into this one and the next one, supplying the default component.
   */
  @Deprecated
  @NonNull
  public static DialogAccountPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to its root, typed by the
    // generic return of the call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_position, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAccountPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_position, null, false, component);
  }

  public static DialogAccountPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for view under this layout ID, and the cast relies
    // on that layout mapping to this type.
    return (DialogAccountPositionBinding)bind(component, view, R.layout.dialog_account_position);
  }
}
