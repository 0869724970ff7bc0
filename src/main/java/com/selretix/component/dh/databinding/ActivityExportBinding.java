/*
 * Binds the export screen layout, R.layout.activity_export, to typed fields. inflate builds the
 * view tree, adds it to a parent only on request, and hands the root to bind. bind finds sixteen
 * required children by id and passes them, with the root, to the private constructor. The instance
 * holds only final references into that tree and adds no state of its own. The layout's ids and
 * element types must stay in step with these fields: bind checks that each view is present, and
 * the assignment casts it to the declared type.
 */
package com.selretix.component.dh.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class ActivityExportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind; it stays private and is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final AppCompatTextView btnAop;

  @NonNull
  public final AppCompatTextView btnCompress;

  @NonNull
  public final AppCompatTextView btnGetAudio;

  @NonNull
  public final AppCompatTextView btnRender;

  @NonNull
  public final CheckBox cbHighQuality;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GLSurfaceView glview;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBarBitrate;

  @NonNull
  public final TextView tvBitrateValue;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvProgressStatus;

  /**
   * Private, so instances come only from bind, which has already checked every child for null;
   * each parameter is stored unchanged in the field of the same name.
   */
  private ActivityExportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btPlay,
      @NonNull AppCompatTextView btnAop, @NonNull AppCompatTextView btnCompress,
      @NonNull AppCompatTextView btnGetAudio, @NonNull AppCompatTextView btnRender,
      @NonNull CheckBox cbHighQuality, @NonNull FrameLayout flContainer,
      @NonNull GLSurfaceView glview, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout layoutControls, @NonNull LinearLayout layoutProgress,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBarBitrate,
      @NonNull TextView tvBitrateValue, @NonNull TextView tvProgressPercent,
      @NonNull TextView tvProgressStatus) {
    this.rootView = rootView;
    this.btPlay = btPlay;
    this.btnAop = btnAop;
    this.btnCompress = btnCompress;
    this.btnGetAudio = btnGetAudio;
    this.btnRender = btnRender;
    this.cbHighQuality = cbHighQuality;
    this.flContainer = flContainer;
    this.glview = glview;
    this.ivThumbnail = ivThumbnail;
    this.layoutControls = layoutControls;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.seekBarBitrate = seekBarBitrate;
    this.tvBitrateValue = tvBitrateValue;
    this.tvProgressPercent = tvProgressPercent;
    this.tvProgressStatus = tvProgressStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attaching; with no parent, the inflater has nothing to
   * build layout params for the root's layout_ attributes.
   */
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root rather than the
    // parent, which is what bind needs; the parent, when given, only supplies layout params, and
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.btPlay;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // generic result is cast to ImageView on assignment, so a view of another type throws
      // ClassCastException instead of taking the break.
      ImageView btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.btnAop;
      AppCompatTextView btnAop = ViewBindings.findChildViewById(rootView, id);
      if (btnAop == null) {
        // Example: if both btnAop and glview are absent, the block breaks here with id equal to
        // R.id.btnAop, so only that name is reported and glview is never looked up.
        break missingId;
      }

      id = R.id.btnCompress;
      AppCompatTextView btnCompress = ViewBindings.findChildViewById(rootView, id);
      if (btnCompress == null) {
        break missingId;
      }

      id = R.id.btnGetAudio;
      AppCompatTextView btnGetAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAudio == null) {
        break missingId;
      }

      id = R.id.btnRender;
      AppCompatTextView btnRender = ViewBindings.findChildViewById(rootView, id);
      if (btnRender == null) {
        break missingId;
      }

      id = R.id.cbHighQuality;
      CheckBox cbHighQuality = ViewBindings.findChildViewById(rootView, id);
      if (cbHighQuality == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.glview;
      GLSurfaceView glview = ViewBindings.findChildViewById(rootView, id);
      if (glview == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutControls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBarBitrate;
      SeekBar seekBarBitrate = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBitrate == null) {
        break missingId;
      }

      id = R.id.tvBitrateValue;
      TextView tvBitrateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateValue == null) {
        break missingId;
      }

      id = R.id.tvProgressPercent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvProgressStatus;
      TextView tvProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast here, last, so a root
      // that is not a ConstraintLayout fails with ClassCastException only after every child was
      // found.
      return new ActivityExportBinding((ConstraintLayout) rootView, btPlay, btnAop, btnCompress,
          btnGetAudio, btnRender, cbHighQuality, flContainer, glview, ivThumbnail, layoutControls,
          layoutProgress, progressBar, seekBarBitrate, tvBitrateValue, tvProgressPercent,
          tvProgressStatus);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
