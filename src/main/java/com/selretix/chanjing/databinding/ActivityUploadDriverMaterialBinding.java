package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.ui.clone.widget.CloneVideoPlayer;

import unnamed.MissingViewReporter;

/**
 * Binds thirteen views of one layout plus its ConstraintLayout root. Every field is final and
 * assigned once in the constructor.
 */
public final class ActivityUploadDriverMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckBox cbFaceClear;

  @NonNull
  public final CheckBox cbFaceFront;

  @NonNull
  public final CheckBox cbGoodLight;

  @NonNull
  public final CheckBox cbNoPause;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final TextView tvRerecord;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final CloneVideoPlayer videoPlayer;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so a
   * swapped pair would still compile but bind the wrong view to a field.
   */
  private ActivityUploadDriverMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull CheckBox cbFaceClear, @NonNull CheckBox cbFaceFront,
      @NonNull CheckBox cbGoodLight, @NonNull CheckBox cbNoPause,
      @NonNull LinearLayout checkboxContainer, @NonNull View divider, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutTitleBar, @NonNull TextView tvRerecord, @NonNull TextView tvTips,
      @NonNull FrameLayout videoContainer, @NonNull CloneVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbFaceClear = cbFaceClear;
    this.cbFaceFront = cbFaceFront;
    this.cbGoodLight = cbGoodLight;
    this.cbNoPause = cbNoPause;
    this.checkboxContainer = checkboxContainer;
    this.divider = divider;
    this.ivBack = ivBack;
    this.layoutTitleBar = layoutTitleBar;
    this.tvRerecord = tvRerecord;
    this.tvTips = tvTips;
    this.videoContainer = videoContainer;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadDriverMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDriverMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and then added by hand only when attachToParent is
    // true. A non-null parent still shapes the layout params when it is not attached.
    View root = inflater.inflate(2131558475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDriverMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every one of the thirteen views is required. Lookups run top to bottom and stop at the first
    // null, and id keeps that lookup's id for the report below.
    missingId: {
      id = 2131362136;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, 2131362136);
      if (btnNext == null) {
        break missingId;
      }

      id = 2131362200;
      CheckBox cbFaceClear = (CheckBox) ViewBindings.findChildViewById(rootView, 2131362200);
      if (cbFaceClear == null) {
        break missingId;
      }

      id = 2131362201;
      CheckBox cbFaceFront = (CheckBox) ViewBindings.findChildViewById(rootView, 2131362201);
      if (cbFaceFront == null) {
        break missingId;
      }

      id = 2131362202;
      CheckBox cbGoodLight = (CheckBox) ViewBindings.findChildViewById(rootView, 2131362202);
      if (cbGoodLight == null) {
        break missingId;
      }

      id = 2131362203;
      CheckBox cbNoPause = (CheckBox) ViewBindings.findChildViewById(rootView, 2131362203);
      if (cbNoPause == null) {
        break missingId;
      }

      id = 2131362221;
      LinearLayout checkboxContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362221);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = 2131362368;
      // No cast here, so any view class carrying this id is accepted for divider.
      View divider = ViewBindings.findChildViewById(rootView, 2131362368);
      if (divider == null) {
        break missingId;
      }

      id = 2131362748;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, 2131362748);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131362819;
      LinearLayout layoutTitleBar = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362819);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = 2131363865;
      TextView tvRerecord = (TextView) ViewBindings.findChildViewById(rootView, 2131363865);
      if (tvRerecord == null) {
        break missingId;
      }

      id = 2131363874;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, 2131363874);
      if (tvTips == null) {
        break missingId;
      }

      id = 2131363954;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363954);
      if (videoContainer == null) {
        break missingId;
      }

      id = 2131363957;
      CloneVideoPlayer videoPlayer = (CloneVideoPlayer) ViewBindings.findChildViewById(rootView, 2131363957);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root must be a ConstraintLayout for
      // this cast to pass.
      return new ActivityUploadDriverMaterialBinding((ConstraintLayout) rootView, btnNext,
          cbFaceClear, cbFaceFront, cbGoodLight, cbNoPause, checkboxContainer, divider, ivBack,
          layoutTitleBar, tvRerecord, tvTips, videoContainer, videoPlayer);
    }
    // The name comes from the id of the first failed lookup. Views after it in the order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
