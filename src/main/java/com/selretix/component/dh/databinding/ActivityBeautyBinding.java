/*
 * Binds the activity_beauty layout to typed fields. inflate builds the view tree without attaching
 * it and hands it to bind. bind finds six required child views by ID and, with the root cast to
 * FrameLayout, passes them to the private constructor. When any one of them is absent, its
 * resource name is reported through MissingViewReporter and bind then returns null.
 */
package com.selretix.component.dh.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class ActivityBeautyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GLSurfaceView glview;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvStart;

  private ActivityBeautyBinding(@NonNull FrameLayout rootView, @NonNull ImageView btPlay,
      @NonNull FrameLayout flContainer, @NonNull GLSurfaceView glview,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvBeauty, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btPlay = btPlay;
    this.flContainer = flContainer;
    this.glview = glview;
    this.ivThumbnail = ivThumbnail;
    this.tvBeauty = tvBeauty;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means parent only
    // supplies layout params during inflation; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBeautyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block id still
    // names the view that was not found; the lookups stop at the first miss.
    missingId: {
      id = R.id.bt_play;
      ImageView btPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.glview;
      GLSurfaceView glview = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (glview == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      TextView tvBeauty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a FrameLayout, otherwise a
      // ClassCastException is thrown instead of a missing-view report.
      return new ActivityBeautyBinding((FrameLayout) rootView, btPlay, flContainer, glview,
          ivThumbnail, tvBeauty, tvStart);
    }
    // Example: if tv_beauty is absent, the first five lookups succeed, id holds R.id.tv_beauty,
    // and the message ends with its full resource name in package:id/tv_beauty form.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
