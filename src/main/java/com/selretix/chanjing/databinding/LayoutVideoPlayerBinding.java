/*
 * Wraps the inflated layout_video_player tree, which has a ConstraintLayout root, and exposes its
 * play/pause ImageView, a FrameLayout container and a Media3 PlayerView. The inflate overloads
 * funnel into bind. bind resolves the three children in order and builds the binding only if all
 * exist. Otherwise the first missing ID is reported by resource name.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class LayoutVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Typed as androidx.media3.ui.PlayerView, so the layout element with this ID must be that class
   * or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final PlayerView videoView;

  private LayoutVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayPause, @NonNull FrameLayout videoContainer,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.ivPlayPause = ivPlayPause;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is added as a child below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // If iv_play_pause is found but video_container is not, id is R.id.video_container when the
    // block is left, and video_view is never searched.
    missingId: {
      id = R.id.iv_play_pause;
      ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before any ClassCastException from a non-ConstraintLayout root could occur.
      return new LayoutVideoPlayerBinding((ConstraintLayout) rootView, ivPlayPause, videoContainer,
          videoView);
    }
    // id holds the first ID not found. Its resource name goes into the message for
    // MissingViewReporter.report, and null is then returned.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
