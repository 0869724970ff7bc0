/*
 * Wraps a layout whose root is itself the media3 PlayerView, so there are no children to search:
 * bind only casts the root and stores it in both rootView and playerView.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class PlayerViewTextureCropBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  /**
   * Same object as rootView; the layout's only bound view is its root.
   */
  @NonNull
  public final PlayerView playerView;

  private PlayerViewTextureCropBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewTextureCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewTextureCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_view_texture_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewTextureCropBinding bind(@NonNull View rootView) {
    // A null root is passed to MissingViewReporter under the name rootView and null is returned;
    // any other view must be a PlayerView or the cast throws.
    if (rootView == null) {
      MissingViewReporter.reportMissing("rootView");
      return null;
    }

    PlayerView playerView = (PlayerView) rootView;

    return new PlayerViewTextureCropBinding((PlayerView) rootView, playerView);
  }
}
