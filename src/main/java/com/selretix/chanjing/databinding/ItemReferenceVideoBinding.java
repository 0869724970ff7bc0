/*
 * Base type for the reference-video item binding. It holds the cover image, the play-count text
 * and the plain image view, plus two bindable variables: the video item and a control that
 * receives clicks. The setters are abstract and are implemented in ItemReferenceVideoBindingImpl.
 * The static inflate and bind overloads all resolve to ViewDataBinding's inflateInternal or bind
 * with the item_reference_video layout, using the default component when none is given.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IReferenceVideoView;
import com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot.Video;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemReferenceVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvPlayCount;

  /**
   * mControl and mItem are written only by the subclass setters. The getters return the stored
   * reference and never trigger a rebind.
   */
  @Bindable
  protected IReferenceVideoView mControl;

  @Bindable
  protected Video mItem;

  public ItemReferenceVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ShapeableImageView ivCover, TextView tvPlayCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.ivCover = ivCover;
    this.tvPlayCount = tvPlayCount;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next executeBindings and not inside this call.
   */
  public abstract void setControl(@Nullable IReferenceVideoView Control);

  @Nullable
  public IReferenceVideoView getControl() {
    return mControl;
  }

  public abstract void setItem(@Nullable Video Item);

  @Nullable
  public Video getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReferenceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReferenceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Overloads without a component delegate to the deprecated ones with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReferenceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching to the parent is left to inflateInternal.
    return ViewDataBinding.<ItemReferenceVideoBinding>inflateInternal(inflater, R.layout.item_reference_video, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemReferenceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReferenceVideoBinding>inflateInternal(inflater, R.layout.item_reference_video, null, false, component);
  }

  @NonNull
  public static ItemReferenceVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReferenceVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding mapped to item_reference_video for this view.
    return (ItemReferenceVideoBinding)bind(component, view, R.layout.item_reference_video);
  }
}
