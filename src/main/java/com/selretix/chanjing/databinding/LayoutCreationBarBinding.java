/*
 * Binds the creation bar layout: two cards with their icons, labels and containers, an arrow
 * image, a shimmer image, and the bar's inner ConstraintLayout. inflate creates the tree
 * unattached and adds it to the parent only on request. bind then resolves twelve children by id
 * in declaration order and builds the binding only if every one is present. On the first absent id
 * it reports that id's resource name and returns null, so callers get either a fully filled
 * binding or null. The root is cast to FrameLayout.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selretix.widget.view.ShimmerImageView;
import com.google.android.material.card.MaterialCardView;

import unnamed.MissingViewReporter;

public final class LayoutCreationBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardCreateVideo;

  @NonNull
  public final MaterialCardView cardCustomDigital;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCreateVideo;

  @NonNull
  public final ImageView ivCustomDigital;

  @NonNull
  public final ImageView ivCustomDigitalText;

  /**
   * The cast in bind fails with ClassCastException if the layout declares a class other than
   * ShimmerImageView for iv_time_limit_free.
   */
  @NonNull
  public final ShimmerImageView ivTimeLimitFree;

  @NonNull
  public final LinearLayout llCreateVideo;

  /**
   * Despite the ll prefix, this is a ConstraintLayout, and bind casts the found view to that type.
   * If the layout's element type changes, this field's type and the cast must change with it.
   */
  @NonNull
  public final ConstraintLayout llCreationBar;

  @NonNull
  public final LinearLayout llCustomDigitalHuman;

  @NonNull
  public final TextView tvCreateVideo;

  @NonNull
  public final TextView tvCustomDigital;

  private LayoutCreationBarBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardCreateVideo, @NonNull MaterialCardView cardCustomDigital,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCreateVideo,
      @NonNull ImageView ivCustomDigital, @NonNull ImageView ivCustomDigitalText,
      @NonNull ShimmerImageView ivTimeLimitFree, @NonNull LinearLayout llCreateVideo,
      @NonNull ConstraintLayout llCreationBar, @NonNull LinearLayout llCustomDigitalHuman,
      @NonNull TextView tvCreateVideo, @NonNull TextView tvCustomDigital) {
    this.rootView = rootView;
    this.cardCreateVideo = cardCreateVideo;
    this.cardCustomDigital = cardCustomDigital;
    this.ivArrow = ivArrow;
    this.ivCreateVideo = ivCreateVideo;
    this.ivCustomDigital = ivCustomDigital;
    this.ivCustomDigitalText = ivCustomDigitalText;
    this.ivTimeLimitFree = ivTimeLimitFree;
    this.llCreateVideo = llCreateVideo;
    this.llCreationBar = llCreationBar;
    this.llCustomDigitalHuman = llCustomDigitalHuman;
    this.tvCreateVideo = tvCreateVideo;
    this.tvCustomDigital = tvCustomDigital;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container and the
    // tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that root is the layout's own root view. addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_creation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreationBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if iv_custom_digital_text is missing, the first five lookups succeed and id is left
    // at R.id.iv_custom_digital_text. The break then skips the remaining six lookups and the
    // constructor, and the report names that id.
    missingId: {
      id = R.id.card_create_video;
      MaterialCardView cardCreateVideo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCreateVideo == null) {
        break missingId;
      }

      id = R.id.card_custom_digital;
      MaterialCardView cardCustomDigital = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCustomDigital == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_create_video;
      ImageView ivCreateVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreateVideo == null) {
        break missingId;
      }

      id = R.id.iv_custom_digital;
      ImageView ivCustomDigital = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomDigital == null) {
        break missingId;
      }

      id = R.id.iv_custom_digital_text;
      ImageView ivCustomDigitalText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomDigitalText == null) {
        break missingId;
      }

      id = R.id.iv_time_limit_free;
      ShimmerImageView ivTimeLimitFree = (ShimmerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLimitFree == null) {
        break missingId;
      }

      id = R.id.ll_create_video;
      LinearLayout llCreateVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreateVideo == null) {
        break missingId;
      }

      id = R.id.ll_creation_bar;
      ConstraintLayout llCreationBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreationBar == null) {
        break missingId;
      }

      id = R.id.ll_custom_digital_human;
      LinearLayout llCustomDigitalHuman = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCustomDigitalHuman == null) {
        break missingId;
      }

      id = R.id.tv_create_video;
      TextView tvCreateVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateVideo == null) {
        break missingId;
      }

      id = R.id.tv_custom_digital;
      TextView tvCustomDigital = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDigital == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed. The cast throws ClassCastException
      // if the layout root is not a FrameLayout.
      return new LayoutCreationBarBinding((FrameLayout) rootView, cardCreateVideo,
          cardCustomDigital, ivArrow, ivCreateVideo, ivCustomDigital, ivCustomDigitalText,
          ivTimeLimitFree, llCreateVideo, llCreationBar, llCustomDigitalHuman, tvCreateVideo,
          tvCustomDigital);
    }
    // The message ends with the full resource name, of the form package:id/entry, and the caller
    // receives null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
