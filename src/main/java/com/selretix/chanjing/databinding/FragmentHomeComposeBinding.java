/*
 * Binds the fragment_home_compose layout: a ConstraintLayout root with a ComposeView, a
 * FrameLayout and an ImageView. bind looks up the three children by id, in that order, and wraps
 * them with the root. Both inflate overloads end in bind; the shorter one passes no parent and
 * does not attach.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentHomeComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Through this field, Jetpack Compose content can be hosted inside the view-based layout.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout homeNotice;

  @NonNull
  public final ImageView ivNoviceGuiderBottomBanner;

  private FragmentHomeComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull FrameLayout homeNotice,
      @NonNull ImageView ivNoviceGuiderBottomBanner) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.homeNotice = homeNotice;
    this.ivNoviceGuiderBottomBanner = ivNoviceGuiderBottomBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at the layout's own ConstraintLayout,
    // which bind then casts. Attaching, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_home_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeComposeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view ends the block early and later ids are never looked up. So only the first
    // absent view among composeView, home_notice and ivNoviceGuiderBottomBanner reaches the
    // report.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.home_notice;
      FrameLayout homeNotice = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeNotice == null) {
        break missingId;
      }

      id = R.id.ivNoviceGuiderBottomBanner;
      ImageView ivNoviceGuiderBottomBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoviceGuiderBottomBanner == null) {
        break missingId;
      }

      return new FragmentHomeComposeBinding((ConstraintLayout) rootView, composeView, homeNotice,
          ivNoviceGuiderBottomBanner);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
