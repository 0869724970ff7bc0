/*
 * Wraps the inflated list_video_item_normal_horizontal tree: a FrameLayout root holding one
 * SampleCoverVideo player. Both inflate overloads end in bind. bind finds the player by
 * video_item_player and builds the binding, or reports that ID by name when it is absent. Apart
 * from the layout resource it inflates, it matches ListVideoItemNormalVerticalBinding.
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

public final class ListVideoItemNormalHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's SampleCoverVideo view, so the layout element with this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final SampleCoverVideo videoItemPlayer;

  private ListVideoItemNormalHorizontalBinding(@NonNull FrameLayout rootView,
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
  public static ListVideoItemNormalHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemNormalHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The view is added below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_video_item_normal_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemNormalHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only ever report R.id.video_item_player.
    missingId: {
      id = R.id.video_item_player;
      SampleCoverVideo videoItemPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      return new ListVideoItemNormalHorizontalBinding((FrameLayout) rootView, videoItemPlayer);
    }
    // The message built from the missing ID's resource name goes to MissingViewReporter.report
    // before null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
