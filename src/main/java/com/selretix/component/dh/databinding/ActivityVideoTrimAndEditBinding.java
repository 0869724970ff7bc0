/*
 * Inflates the layout R.layout.activity_video_trim_and_edit and wraps its root ConstraintLayout
 * together with ten child views found by ID, so callers reach them as final fields instead of
 * calling findViewById. Both inflate overloads funnel into bind, which looks up each ID in a fixed
 * order inside a labeled block. It builds the object only when every lookup succeeds. On the first
 * missing ID, bind passes that ID's resource name to MissingViewReporter.report and returns null.
 */
package com.selretix.component.dh.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.widget.trim2.VideoTimelineView2;

import unnamed.MissingViewReporter;

/**
 * Built only through bind, since the constructor is private; all fields are final and set once.
 */
public final class ActivityVideoTrimAndEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnPlayStatus;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final GLSurfaceView glview;

  @NonNull
  public final AppCompatImageView ivCursor;

  @NonNull
  public final Group trimViewGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCursor;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSplitRange;

  @NonNull
  public final VideoTimelineView2 videoTimelineView;

  private ActivityVideoTrimAndEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnPlayStatus, @NonNull CardView cardView,
      @NonNull GLSurfaceView glview, @NonNull AppCompatImageView ivCursor,
      @NonNull Group trimViewGroup, @NonNull TextView tvCancel, @NonNull AppCompatTextView tvCursor,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvSplitRange,
      @NonNull VideoTimelineView2 videoTimelineView) {
    this.rootView = rootView;
    this.btnPlayStatus = btnPlayStatus;
    this.cardView = cardView;
    this.glview = glview;
    this.ivCursor = ivCursor;
    this.trimViewGroup = trimViewGroup;
    this.tvCancel = tvCancel;
    this.tvCursor = tvCursor;
    this.tvSave = tvSave;
    this.tvSplitRange = tvSplitRange;
    this.videoTimelineView = videoTimelineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimAndEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimAndEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params; the addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_trim_and_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimAndEditBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id still holding the failed lookup, skipping the
    // constructor; since lookups run top to bottom, only the first absent view is reported. Java
    // keeps labels apart from variables, so the String missingId below does not clash with this
    // label.
    missingId: {
      id = R.id.btn_play_status;
      // findChildViewById searches the root's descendants; each cast throws ClassCastException if
      // the view found has another type.
      AppCompatImageButton btnPlayStatus = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayStatus == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.glview;
      GLSurfaceView glview = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (glview == null) {
        break missingId;
      }

      id = R.id.ivCursor;
      AppCompatImageView ivCursor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCursor == null) {
        break missingId;
      }

      id = R.id.trimViewGroup;
      Group trimViewGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (trimViewGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCursor;
      AppCompatTextView tvCursor = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCursor == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSplitRange;
      AppCompatTextView tvSplitRange = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSplitRange == null) {
        break missingId;
      }

      id = R.id.videoTimelineView;
      VideoTimelineView2 videoTimelineView = (VideoTimelineView2) ViewBindings.findChildViewById(rootView, id);
      if (videoTimelineView == null) {
        break missingId;
      }

      // Even with every child found, this throws ClassCastException if the root passed to bind is
      // not a ConstraintLayout.
      return new ActivityVideoTrimAndEditBinding((ConstraintLayout) rootView, btnPlayStatus,
          cardView, glview, ivCursor, trimViewGroup, tvCancel, tvCursor, tvSave, tvSplitRange,
          videoTimelineView);
    }
    // Turns the numeric ID into its full resource name for the message; throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    // Reached only after a failed lookup; the caller gets null rather than a binding.
    return null;
  }
}
