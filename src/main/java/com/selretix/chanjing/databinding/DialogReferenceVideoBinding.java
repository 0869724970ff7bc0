/*
 * Declares the typed handle for the dialog_reference_video layout. It exposes the RecyclerView,
 * the Space and the title TextView, plus a bindable IReferenceVideoView control whose setter the
 * concrete subclass supplies. The static inflate overloads go to ViewDataBinding.inflateInternal
 * with this layout id, and bind casts the shared bind result. Each form without a component
 * argument fills it in with DataBindingUtil.getDefaultComponent().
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
import com.selretix.chanjing.ext.itf.IReferenceVideoView;

public abstract class DialogReferenceVideoBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvReferenceVideo;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through the subclass's setControl and read by getControl and by the subclass's click
   * handler.
   */
  @Bindable
  protected IReferenceVideoView mControl;

  /**
   * The subclass passes the three views in this parameter order, taken from its binding array as
   * index 4, index 2 and index 3.
   */
  public DialogReferenceVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvReferenceVideo, Space spacer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvReferenceVideo = rvReferenceVideo;
    this.spacer = spacer;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete form stores the control and raises a change for variable id 10.
   */
  public abstract void setControl(@Nullable IReferenceVideoView control);

  @Nullable
  public IReferenceVideoView getControl() {
    return mControl;
  }

  @NonNull
  public static DialogReferenceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReferenceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<DialogReferenceVideoBinding>inflateInternal(inflater, R.layout.dialog_reference_video, null, false, component);
  }

  @NonNull
  public static DialogReferenceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReferenceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogReferenceVideoBinding>inflateInternal(inflater, R.layout.dialog_reference_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReferenceVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReferenceVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of dialog_reference_video.
    return (DialogReferenceVideoBinding)bind(component, view, R.layout.dialog_reference_video);
  }
}
