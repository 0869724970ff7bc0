/*
 * Holds typed references to the views of the activity_dh_authorization layout so callers can reach
 * its buttons, player, list and text views without repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up twenty-three children by ID in a
 * fixed order and calls the constructor only after every lookup has found a view. On the first
 * lookup that finds nothing, bind reports the resource name of that ID and returns null instead of
 * a binding. After construction the references never change, because every field is final and is
 * set once.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.layout.card.ConstraintCard;
import com.hjq.shape.view.ShapeButton;

import unnamed.MissingViewReporter;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * non-null in any instance that exists, because bind creates one only after each lookup returned a
 * view.
 */
public final class ActivityDhAuthorizationBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final ShapeButton btnOnlinePhotograph;

  @NonNull
  public final AppCompatImageButton btnOpenCamera;

  @NonNull
  public final AppCompatImageButton btnPlayer;

  @NonNull
  public final ShapeButton btnShare;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ShapeButton btnUpLoadVideo;

  @NonNull
  public final ConstraintCard clAuthorizationVerificationTitle;

  @NonNull
  public final ConstraintLayout clAuthorizationVideo;

  @NonNull
  public final CardView clPlayerContainer;

  @NonNull
  public final ConstraintLayout clUploadInfo;

  @NonNull
  public final FrameLayout flAuthorizationVideoSelected;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final LinearLayoutCompat llRefresh;

  /**
   * Points to the same object as rootView, not to a child; bind fills it by casting the root, with
   * no ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAuthVideo;

  @NonNull
  public final AppCompatTextView tvAuthorizationVideoTitle;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvFunctionDsc;

  @NonNull
  public final AppCompatTextView tvHistoryTitle;

  @NonNull
  public final AppCompatTextView tvRefresh;

  @NonNull
  public final AppCompatTextView tvSateTitle;

  /**
   * Private, so instances come only from bind, which never passes a null argument; the body only
   * stores each reference.
   */
  private ActivityDhAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDelete, @NonNull ShapeButton btnOnlinePhotograph,
      @NonNull AppCompatImageButton btnOpenCamera, @NonNull AppCompatImageButton btnPlayer,
      @NonNull ShapeButton btnShare, @NonNull AppCompatButton btnSubmit,
      @NonNull ShapeButton btnUpLoadVideo, @NonNull ConstraintCard clAuthorizationVerificationTitle,
      @NonNull ConstraintLayout clAuthorizationVideo, @NonNull CardView clPlayerContainer,
      @NonNull ConstraintLayout clUploadInfo,
      @NonNull FrameLayout flAuthorizationVideoSelected, @NonNull AppCompatImageView ivRefresh,
      @NonNull LinearLayoutCompat llRefresh, @NonNull ConstraintLayout main,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAuthVideo, @NonNull AppCompatTextView tvAuthorizationVideoTitle,
      @NonNull AppCompatTextView tvEmpty, @NonNull AppCompatTextView tvFunctionDsc,
      @NonNull AppCompatTextView tvHistoryTitle, @NonNull AppCompatTextView tvRefresh,
      @NonNull AppCompatTextView tvSateTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnOnlinePhotograph = btnOnlinePhotograph;
    this.btnOpenCamera = btnOpenCamera;
    this.btnPlayer = btnPlayer;
    this.btnShare = btnShare;
    this.btnSubmit = btnSubmit;
    this.btnUpLoadVideo = btnUpLoadVideo;
    this.clAuthorizationVerificationTitle = clAuthorizationVerificationTitle;
    this.clAuthorizationVideo = clAuthorizationVideo;
    this.clPlayerContainer = clPlayerContainer;
    this.clUploadInfo = clUploadInfo;
    this.flAuthorizationVideoSelected = flAuthorizationVideoSelected;
    this.ivRefresh = ivRefresh;
    this.llRefresh = llRefresh;
    this.main = main;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.rvAuthVideo = rvAuthVideo;
    this.tvAuthorizationVideoTitle = tvAuthorizationVideoTitle;
    this.tvEmpty = tvEmpty;
    this.tvFunctionDsc = tvFunctionDsc;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvRefresh = tvRefresh;
    this.tvSateTitle = tvSateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the root is attached nowhere.
   */
  public static ActivityDhAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater so the inflated root comes back rather than the parent,
   * and attaching is done afterwards with addView. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  public static ActivityDhAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dh_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child gives null here too, even
    // though the root may already sit in the parent.
    return bind(root);
  }

  /**
   * Sets id before each lookup, so when a lookup returns null and control breaks out of the
   * labelled block, id names the view that failed. Only the first missing view is reported. For
   * example, if btnDelete is found but btnOnlinePhotograph is not, the message carries the
   * resource name of R.id.btnOnlinePhotograph and the other twenty-one views are never searched.
   * rootView must be a ConstraintLayout, because the success path casts it.
   */
  public static ActivityDhAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // The block ends either through the return at its end, when every view was found, or through a
    // break on the first null; the code after it runs only in the failure case.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById searches the views under the root, not the root itself. The cast throws
      // ClassCastException if the layout puts this ID on a view that is not an
      // AppCompatImageButton.
      AppCompatImageButton btnDelete = (AppCompatImageButton) ViewBindings.findChildViewById((View)rootView, R.id.btnDelete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnOnlinePhotograph;
      ShapeButton btnOnlinePhotograph = (ShapeButton) ViewBindings.findChildViewById((View)rootView, R.id.btnOnlinePhotograph);
      if (btnOnlinePhotograph == null) {
        break missingId;
      }

      id = R.id.btnOpenCamera;
      AppCompatImageButton btnOpenCamera = (AppCompatImageButton) ViewBindings.findChildViewById((View)rootView, R.id.btnOpenCamera);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.id.btnPlayer;
      AppCompatImageButton btnPlayer = (AppCompatImageButton) ViewBindings.findChildViewById((View)rootView, R.id.btnPlayer);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ShapeButton btnShare = (ShapeButton) ViewBindings.findChildViewById((View)rootView, R.id.btnShare);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById((View)rootView, R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUpLoadVideo;
      ShapeButton btnUpLoadVideo = (ShapeButton) ViewBindings.findChildViewById((View)rootView, R.id.btnUpLoadVideo);
      if (btnUpLoadVideo == null) {
        break missingId;
      }

      id = R.id.clAuthorizationVerificationTitle;
      ConstraintCard clAuthorizationVerificationTitle = (ConstraintCard) ViewBindings.findChildViewById((View)rootView, R.id.clAuthorizationVerificationTitle);
      if (clAuthorizationVerificationTitle == null) {
        break missingId;
      }

      id = R.id.clAuthorizationVideo;
      ConstraintLayout clAuthorizationVideo = (ConstraintLayout) ViewBindings.findChildViewById((View)rootView, R.id.clAuthorizationVideo);
      if (clAuthorizationVideo == null) {
        break missingId;
      }

      id = R.id.clPlayerContainer;
      CardView clPlayerContainer = (CardView) ViewBindings.findChildViewById((View)rootView, R.id.clPlayerContainer);
      if (clPlayerContainer == null) {
        break missingId;
      }

      id = R.id.clUploadInfo;
      ConstraintLayout clUploadInfo = (ConstraintLayout) ViewBindings.findChildViewById((View)rootView, R.id.clUploadInfo);
      if (clUploadInfo == null) {
        break missingId;
      }

      id = R.id.flAuthorizationVideoSelected;
      FrameLayout flAuthorizationVideoSelected = (FrameLayout) ViewBindings.findChildViewById((View)rootView, R.id.flAuthorizationVideoSelected);
      if (flAuthorizationVideoSelected == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = (AppCompatImageView) ViewBindings.findChildViewById((View)rootView, R.id.ivRefresh);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayoutCompat llRefresh = (LinearLayoutCompat) ViewBindings.findChildViewById((View)rootView, R.id.llRefresh);
      if (llRefresh == null) {
        break missingId;
      }

      // The root itself serves as main, so this step does no lookup, leaves id untouched and
      // cannot lead to the failure path; a root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume in the same pattern, and each one reassigns id before it searches.
      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById((View)rootView, R.id.playerView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById((View)rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAuthVideo;
      RecyclerView rvAuthVideo = (RecyclerView) ViewBindings.findChildViewById((View)rootView, R.id.rvAuthVideo);
      if (rvAuthVideo == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationVideoTitle;
      AppCompatTextView tvAuthorizationVideoTitle = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvAuthorizationVideoTitle);
      if (tvAuthorizationVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFunctionDsc;
      AppCompatTextView tvFunctionDsc = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvFunctionDsc);
      if (tvFunctionDsc == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      AppCompatTextView tvHistoryTitle = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvHistoryTitle);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      AppCompatTextView tvRefresh = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvRefresh);
      if (tvRefresh == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all twenty-three children were found.
      id = R.id.tvSateTitle;
      AppCompatTextView tvSateTitle = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvSateTitle);
      if (tvSateTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView and main are the same
      // reference passed twice.
      return new ActivityDhAuthorizationBinding((ConstraintLayout) rootView, btnDelete,
          btnOnlinePhotograph, btnOpenCamera, btnPlayer, btnShare, btnSubmit, btnUpLoadVideo,
          clAuthorizationVerificationTitle, clAuthorizationVideo, clPlayerContainer,
          clUploadInfo, flAuthorizationVideoSelected, ivRefresh, llRefresh, main, playerView,
          progressBar, rvAuthVideo, tvAuthorizationVideoTitle, tvEmpty, tvFunctionDsc,
          tvHistoryTitle, tvRefresh, tvSateTitle);
    }
    // Reached only after a break. getResourceName turns the numeric id of the first missing view
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name.
    MissingViewReporter.report(("Missing required view with ID: ").concat(missingId));
    // Callers of bind and of both inflate overloads get null here and must check for it before
    // touching any field.
    return null;
  }
}
