/*
 * Binds the activity_digital_make_state layout to seven final references: two ShapeButtons, two
 * image views, a LinearLayout, a text view and main, which is the root itself. inflate hands the
 * inflated root to bind, which looks up six children by ID in order. bind reports the first one it
 * cannot find and returns null rather than a binding.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class ActivityDigitalMakeStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnBackHome;

  @NonNull
  public final ShapeButton btnRetake;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivUpLoadVideo;

  @NonNull
  public final LinearLayout llTitleState;

  /**
   * Points to the same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvFailureReason;

  private ActivityDigitalMakeStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnBackHome, @NonNull ShapeButton btnRetake,
      @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatImageView ivUpLoadVideo,
      @NonNull LinearLayout llTitleState, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvFailureReason) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnRetake = btnRetake;
    this.ivEmoji = ivEmoji;
    this.ivUpLoadVideo = ivUpLoadVideo;
    this.llTitleState = llTitleState;
    this.main = main;
    this.tvFailureReason = tvFailureReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDigitalMakeStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, which then requires a non-null
   * parent; binding happens either way.
   */
  public static ActivityDigitalMakeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_digital_make_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDigitalMakeStateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view; the return
    // at the end of the block is reached only if every lookup succeeded.
    missingId: {
      id = R.id.btnBackHome;
      ShapeButton btnBackHome = (ShapeButton) ViewBindings.findChildViewById((View)rootView, R.id.btnBackHome);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnRetake;
      ShapeButton btnRetake = (ShapeButton) ViewBindings.findChildViewById((View)rootView, R.id.btnRetake);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      AppCompatImageView ivEmoji = (AppCompatImageView) ViewBindings.findChildViewById((View)rootView, R.id.ivEmoji);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivUpLoadVideo;
      AppCompatImageView ivUpLoadVideo = (AppCompatImageView) ViewBindings.findChildViewById((View)rootView, R.id.ivUpLoadVideo);
      if (ivUpLoadVideo == null) {
        break missingId;
      }

      id = R.id.llTitleState;
      LinearLayout llTitleState = (LinearLayout) ViewBindings.findChildViewById((View)rootView, R.id.llTitleState);
      if (llTitleState == null) {
        break missingId;
      }

      // This step does no lookup and changes no id, so it cannot cause a report; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvFailureReason;
      AppCompatTextView tvFailureReason = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvFailureReason);
      if (tvFailureReason == null) {
        break missingId;
      }

      // rootView and main are passed as the same reference, matching the constructor's parameter
      // order.
      return new ActivityDigitalMakeStateBinding((ConstraintLayout) rootView, btnBackHome,
          btnRetake, ivEmoji, ivUpLoadVideo, llTitleState, main, tvFailureReason);
    }
    // Runs only after a break; for example, if btnBackHome is found but btnRetake is not, the
    // message carries the resource name of R.id.btnRetake.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report(("Missing required view with ID: ").concat(missingId));
    // Callers must handle a null binding here before touching any field.
    return null;
  }
}
