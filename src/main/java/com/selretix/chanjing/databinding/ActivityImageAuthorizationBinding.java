/*
 * Binds the activity_image_authorization layout's title bar, camera card, two CloneVideoPlayer
 * views, buttons, tip texts and icons to typed final fields. inflate creates the tree and calls
 * bind, which finds all seventeen children in a fixed order before constructing the binding. If
 * any is missing, bind reports the first absent ID's resource name to MissingViewReporter and
 * returns null. The ConstraintLayout root is held privately and exposed through getRoot.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.clone.widget.CloneVideoPlayer;

import unnamed.MissingViewReporter;

public final class ActivityImageAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than a button class, so callers get only TextView methods here and
   * the XML view must be a TextView or subclass.
   */
  @NonNull
  public final TextView btnShare;

  /**
   * A framework Button, whereas btnSubmit below is an AppCompatButton; each field's type must
   * match its XML element.
   */
  @NonNull
  public final Button btnStartRecord;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardCamera;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root layout held in rootView.
   */
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flRecordedVideoContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final ImageView ivReload;

  /**
   * recordedVideoPlayer and videoPlayer are two distinct views of the same CloneVideoPlayer class,
   * told apart only by their IDs.
   */
  @NonNull
  public final CloneVideoPlayer recordedVideoPlayer;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvCameraTip;

  @NonNull
  public final TextView tvPreviousVideo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final CloneVideoPlayer videoPlayer;

  /**
   * Private; bind calls it once every lookup succeeds, passing the views in field order.
   */
  private ActivityImageAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnShare, @NonNull Button btnStartRecord,
      @NonNull AppCompatButton btnSubmit, @NonNull CardView cardCamera,
      @NonNull ConstraintLayout clTitleBar, @NonNull View divider,
      @NonNull FrameLayout flRecordedVideoContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivCamera, @NonNull ImageView ivDeleteVideo, @NonNull ImageView ivReload,
      @NonNull CloneVideoPlayer recordedVideoPlayer, @NonNull TextView tvBottomTip,
      @NonNull TextView tvCameraTip, @NonNull TextView tvPreviousVideo, @NonNull TextView tvTip,
      @NonNull CloneVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnStartRecord = btnStartRecord;
    this.btnSubmit = btnSubmit;
    this.cardCamera = cardCamera;
    this.clTitleBar = clTitleBar;
    this.divider = divider;
    this.flRecordedVideoContainer = flRecordedVideoContainer;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivReload = ivReload;
    this.recordedVideoPlayer = recordedVideoPlayer;
    this.tvBottomTip = tvBottomTip;
    this.tvCameraTip = tvCameraTip;
    this.tvPreviousVideo = tvPreviousVideo;
    this.tvTip = tvTip;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; addView then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageAuthorizationBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its ID.
    int id;
    // Each failed lookup breaks here with id holding the ID that failed; for example, if
    // recordedVideoPlayer is missing, id is R.id.recordedVideoPlayer and the five lookups from
    // tvBottomTip to videoPlayer are skipped.
    missingId: {
      id = R.id.btnShare;
      // The generic result is cast to the declared local type, so a view of the wrong class throws
      // ClassCastException at this assignment rather than breaking to the report.
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnStartRecord;
      Button btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardCamera;
      CardView cardCamera = ViewBindings.findChildViewById(rootView, id);
      if (cardCamera == null) {
        break missingId;
      }

      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flRecordedVideoContainer;
      FrameLayout flRecordedVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRecordedVideoContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDeleteVideo;
      ImageView ivDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.ivReload;
      ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.recordedVideoPlayer;
      CloneVideoPlayer recordedVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (recordedVideoPlayer == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvCameraTip;
      TextView tvCameraTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTip == null) {
        break missingId;
      }

      id = R.id.tvPreviousVideo;
      TextView tvPreviousVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousVideo == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      CloneVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ActivityImageAuthorizationBinding((ConstraintLayout) rootView, btnShare,
          btnStartRecord, btnSubmit, cardCamera, clTitleBar, divider, flRecordedVideoContainer,
          ivBack, ivCamera, ivDeleteVideo, ivReload, recordedVideoPlayer, tvBottomTip, tvCameraTip,
          tvPreviousVideo, tvTip, videoPlayer);
    }
    // Turns the failing int ID into its package:type/entry resource name for the reported message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
