/*
 * Declares the data-binding class for the digital human detail layout. It exposes nine views and
 * five bindable variables: control, data, name, picUri and playing. The setters are abstract and
 * left to the implementing class, while the getters here read back the protected fields those
 * setters assign. The static inflate and bind methods go through ViewDataBinding and
 * DataBindingUtil. Those look up the concrete binding registered for
 * R.layout.activity_digital_human_detail, optionally using a binding component.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.PlayerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IDigitalHumanDetailView;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Subclasses must call the constructor with the views already found in the layout.
 */
public abstract class ActivityDigitalHumanDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Written by the implementing setters; each getter below returns null until its setter has run.
   */
  @Bindable
  protected IDigitalHumanDetailView mControl;

  @Bindable
  protected String mData;

  /**
   * Held as a StateFlow so that new emitted names can refresh the view without calling setName
   * again.
   */
  @Bindable
  protected StateFlow<String> mName;

  @Bindable
  protected String mPicUri;

  /**
   * Held as a MutableLiveData so that changes to the playing state can be observed rather than
   * pushed by a setter.
   */
  @Bindable
  protected MutableLiveData<Boolean> mPlaying;

  public ActivityDigitalHumanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomBar, ImageView btnBack, TextView btnCreate, TextView btnOther,
      ImageView btnPlay, AppCompatImageView image, PlayerView playerView, TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.btnOther = btnOther;
    this.btnPlay = btnPlay;
    this.image = image;
    this.playerView = playerView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Abstract because assigning a variable must also register observers and mark dirty state, which
   * the implementing class does.
   */
  public abstract void setName(@Nullable StateFlow<String> name);

  @Nullable
  public StateFlow<String> getName() {
    return mName;
  }

  public abstract void setPlaying(@Nullable MutableLiveData<Boolean> playing);

  @Nullable
  public MutableLiveData<Boolean> getPlaying() {
    return mPlaying;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  public abstract void setPicUri(@Nullable String picUri);

  @Nullable
  public String getPicUri() {
    return mPicUri;
  }

  public abstract void setControl(@Nullable IDigitalHumanDetailView control);

  @Nullable
  public IDigitalHumanDetailView getControl() {
    return mControl;
  }

  @NonNull
  public static ActivityDigitalHumanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalHumanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id;
    // with no parent, the root's layout parameters are not resolved.
    return ViewDataBinding.<ActivityDigitalHumanDetailBinding>inflateInternal(inflater, R.layout.activity_digital_human_detail, null, false, component);
  }

  @NonNull
  public static ActivityDigitalHumanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated form: the caller chooses the parent and attach flag, and the component comes
    // from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalHumanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDigitalHumanDetailBinding>inflateInternal(inflater, R.layout.activity_digital_human_detail, root, attachToRoot, component);
  }

  public static ActivityDigitalHumanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitalHumanDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast assumes the view was
    // inflated from that layout.
    return (ActivityDigitalHumanDetailBinding)bind(component, view, R.layout.activity_digital_human_detail);
  }
}
