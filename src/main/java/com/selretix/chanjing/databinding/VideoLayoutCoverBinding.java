/*
 * Binds the video_layout_cover layout, a RelativeLayout root with four required views: a
 * ShimmerImageView, a FrameLayout surface_container, a RelativeLayout thumb and a
 * ShapeableImageView thumb_image. inflate builds the tree from that layout, and bind resolves the
 * four ids in that order. The binding is constructed only when every lookup succeeds. Otherwise
 * the first failing id is turned into its resource name, reported through MissingViewReporter with
 * a fixed prefix, and null is returned.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.view.ShimmerImageView;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.MissingViewReporter;

public final class VideoLayoutCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerImageView shimmerImageView;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * thumb and thumbImage are separate views with separate ids; bind checks thumb before
   * thumb_image.
   */
  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ShapeableImageView thumbImage;

  private VideoLayoutCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerImageView shimmerImageView, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.shimmerImageView = shimmerImageView;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the tree passed to bind is the RelativeLayout. addView
    // follows only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_layout_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutCoverBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Example: a layout that has shimmer_image_view and surface_container but lacks thumb leaves
    // id at R.id.thumb, so thumb is reported and thumb_image is never looked up.
    missingId: {
      id = R.id.shimmer_image_view;
      ShimmerImageView shimmerImageView = (ShimmerImageView) ViewBindings.findChildViewById(rootView, R.id.shimmer_image_view);
      if (shimmerImageView == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.surface_container);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ShapeableImageView thumbImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.thumb_image);
      if (thumbImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type getRoot returns.
      return new VideoLayoutCoverBinding((RelativeLayout) rootView, shimmerImageView,
          surfaceContainer, thumb, thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
