/*
 * Holds typed references to the driver material upload screen. These are a title bar with a back
 * image, a video container with a CloneVideoPlayer, four checkboxes in a container, tips and
 * rerecord texts, a divider and a next button. inflate builds
 * R.layout.activity_upload_driver_material and hands the root to bind. bind looks up the thirteen
 * children in a fixed order and returns a binding only when none is absent. The first absent child
 * stops the lookup and is named through MissingViewReporter.
 */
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

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.clone.widget.CloneVideoPlayer;

import unnamed.MissingViewReporter;

/**
 * All fields are final and set once by the private constructor, so a binding can only come from
 * bind, and its views never change for its lifetime.
 */
public final class ActivityUploadDriverMaterialBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.btn_next. Several fields are camelCase forms of snake_case ids, as with
   * iv_back, tv_rerecord and tv_tips.
   */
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

  /**
   * Typed as a plain View, so bind stores the lookup result without a cast and accepts any view
   * type under R.id.divider.
   */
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

  /**
   * bind casts whatever view sits under R.id.videoPlayer to CloneVideoPlayer, so a different view
   * type there throws ClassCastException.
   */
  @NonNull
  public final CloneVideoPlayer videoPlayer;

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
    // Same as the three-argument inflate with no parent and attachToParent false. The root comes
    // back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDriverMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params, because attachToRoot stays false.
    // The root is then added by hand so that bind receives the root itself and not the parent. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_upload_driver_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDriverMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup. For example, a layout without tv_tips passes
    // ten lookups, then stops with id equal to R.id.tv_tips, and videoContainer and videoPlayer
    // are never searched.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbFaceClear;
      CheckBox cbFaceClear = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbFaceClear);
      if (cbFaceClear == null) {
        break missingId;
      }

      id = R.id.cbFaceFront;
      CheckBox cbFaceFront = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbFaceFront);
      if (cbFaceFront == null) {
        break missingId;
      }

      id = R.id.cbGoodLight;
      CheckBox cbGoodLight = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbGoodLight);
      if (cbGoodLight == null) {
        break missingId;
      }

      id = R.id.cbNoPause;
      CheckBox cbNoPause = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbNoPause);
      if (cbNoPause == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.checkbox_container);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      LinearLayout layoutTitleBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTitleBar);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_rerecord;
      TextView tvRerecord = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rerecord);
      if (tvRerecord == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.videoContainer);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      CloneVideoPlayer videoPlayer = (CloneVideoPlayer) ViewBindings.findChildViewById(rootView, R.id.videoPlayer);
      if (videoPlayer == null) {
        break missingId;
      }

      // Constructed only after all thirteen lookups succeed. The root cast requires the layout's
      // top view to be a ConstraintLayout.
      return new ActivityUploadDriverMaterialBinding((ConstraintLayout) rootView, btnNext,
          cbFaceClear, cbFaceFront, cbGoodLight, cbNoPause, checkboxContainer, divider, ivBack,
          layoutTitleBar, tvRerecord, tvTips, videoContainer, videoPlayer);
    }
    // Turns the failed id into its full resource name for the message. If report returns, bind
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
