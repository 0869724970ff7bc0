/*
 * Wraps the inflated list_video_item_normal_vertical tree: a FrameLayout root holding one
 * SampleCoverVideo player. The inflate overloads end in bind. bind finds the player by
 * video_item_player and builds the binding, or reports that ID by name when it is absent. Apart
 * from the layout resource it inflates, it matches ListVideoItemNormalHorizontalBinding.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.navigation.home.video.SampleCoverVideo;

import unnamed.MissingViewReporter;

public final class ListVideoItemNormalVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The cast in bind requires the element with this ID to be a SampleCoverVideo or a subclass.
   */
  @NonNull
  public final SampleCoverVideo videoItemPlayer;

  private ListVideoItemNormalVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull SampleCoverVideo videoItemPlayer) {
    this.rootView = rootView;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoItemNormalVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemNormalVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The view is added below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_video_item_normal_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemNormalVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is searched, so a break always leaves id as R.id.video_item_player.
    missingId: {
      id = R.id.video_item_player;
      SampleCoverVideo videoItemPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      return new ListVideoItemNormalVerticalBinding((FrameLayout) rootView, videoItemPlayer);
    }
    // The resource name of that ID forms the message for MissingViewReporter.report, and the
    // method then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
