/*
 * Declares the typed data-binding base for dialog_video_edit_progress: six view fields filled by
 * the constructor and three @Bindable variables (a click handler, a LoadingEditVideoRp model and a
 * MutableLiveData<Boolean> playing flag). The setters for these variables are abstract and
 * implemented by the Impl subclass. All inflate and bind factories route to ViewDataBinding's
 * inflateInternal or bind with this layout id, and use DataBindingUtil's default component when
 * none is given. The resulting binding is returned cast to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IClickView;
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp;

public abstract class DialogVideoEditProgressBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView icProgress;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceSub;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final TextView tvName;

  /**
   * Readable from outside through getControl, but only the subclass setter assigns it; that setter
   * also marks the binding dirty so the views refresh.
   */
  @Bindable
  protected IClickView mControl;

  @Bindable
  protected LoadingEditVideoRp mModel;

  @Bindable
  protected MutableLiveData<Boolean> mPlaying;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The six views arrive already resolved from the mapped bindings array.
   */
  public DialogVideoEditProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, ImageView icProgress, Space space, Space spaceSub, TextView subTxt,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.icProgress = icProgress;
    this.space = space;
    this.spaceSub = spaceSub;
    this.subTxt = subTxt;
    this.tvName = tvName;
  }

  public abstract void setControl(@Nullable IClickView control);

  @Nullable
  public IClickView getControl() {
    return mControl;
  }

  public abstract void setModel(@Nullable LoadingEditVideoRp model);

  @Nullable
  public LoadingEditVideoRp getModel() {
    return mModel;
  }

  public abstract void setPlaying(@Nullable MutableLiveData<Boolean> playing);

  @Nullable
  public MutableLiveData<Boolean> getPlaying() {
    return mPlaying;
  }

  @NonNull
  public static DialogVideoEditProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVideoEditProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoEditProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which creates the binding class
    // registered for this layout id.
    return ViewDataBinding.<DialogVideoEditProgressBinding>inflateInternal(inflater, R.layout.dialog_video_edit_progress, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogVideoEditProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoEditProgressBinding>inflateInternal(inflater, R.layout.dialog_video_edit_progress, null, false, component);
  }

  public static DialogVideoEditProgressBinding bind(@NonNull View view) {
    // Uses the default component, so any component set globally through DataBindingUtil also
    // applies to bindings made here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoEditProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVideoEditProgressBinding)bind(component, view, R.layout.dialog_video_edit_progress);
  }
}
