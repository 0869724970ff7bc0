/*
 * Binds the empty-state layout for the digital-human area: a card, an arrow, background, curve and
 * two image views, and title, description and create texts. inflate builds the tree unattached and
 * optionally adds it to a parent. bind resolves the nine children by id in declaration order under
 * a ConstraintLayout root. Only when every lookup succeeds is a binding built; the first missing
 * id is reported by resource name and null is returned. The fields never change after
 * construction, so the binding always refers to the views it was built with.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.MissingViewReporter;

public final class LayoutDigitalHumanEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card is resolved like the other children, so its descendants that have ids are also found
   * by the same search from the root.
   */
  @NonNull
  public final MaterialCardView cardDigitalHumanEmpty;

  @NonNull
  public final ImageView ivDigitalHumanArrow;

  @NonNull
  public final ImageView ivDigitalHumanBg;

  @NonNull
  public final ImageView ivDigitalHumanCurve;

  /**
   * iv_digital_human_image1 and iv_digital_human_image2 are separate ids with separate checks, and
   * either one missing stops the binding.
   */
  @NonNull
  public final ImageView ivDigitalHumanImage1;

  @NonNull
  public final ImageView ivDigitalHumanImage2;

  @NonNull
  public final TextView tvDigitalHumanCreate;

  @NonNull
  public final TextView tvDigitalHumanDesc;

  @NonNull
  public final TextView tvDigitalHumanTitle;

  private LayoutDigitalHumanEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardDigitalHumanEmpty, @NonNull ImageView ivDigitalHumanArrow,
      @NonNull ImageView ivDigitalHumanBg, @NonNull ImageView ivDigitalHumanCurve,
      @NonNull ImageView ivDigitalHumanImage1, @NonNull ImageView ivDigitalHumanImage2,
      @NonNull TextView tvDigitalHumanCreate, @NonNull TextView tvDigitalHumanDesc,
      @NonNull TextView tvDigitalHumanTitle) {
    this.rootView = rootView;
    this.cardDigitalHumanEmpty = cardDigitalHumanEmpty;
    this.ivDigitalHumanArrow = ivDigitalHumanArrow;
    this.ivDigitalHumanBg = ivDigitalHumanBg;
    this.ivDigitalHumanCurve = ivDigitalHumanCurve;
    this.ivDigitalHumanImage1 = ivDigitalHumanImage1;
    this.ivDigitalHumanImage2 = ivDigitalHumanImage2;
    this.tvDigitalHumanCreate = tvDigitalHumanCreate;
    this.tvDigitalHumanDesc = tvDigitalHumanDesc;
    this.tvDigitalHumanTitle = tvDigitalHumanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitalHumanEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitalHumanEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the layout's own root rather than the parent. Attaching is
    // left to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_digital_human_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitalHumanEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if tv_digital_human_create is missing, the first six lookups succeed and id stays
    // at R.id.tv_digital_human_create. The break skips the desc and title lookups and goes
    // straight to the report.
    missingId: {
      id = R.id.card_digital_human_empty;
      MaterialCardView cardDigitalHumanEmpty = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDigitalHumanEmpty == null) {
        break missingId;
      }

      id = R.id.iv_digital_human_arrow;
      ImageView ivDigitalHumanArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalHumanArrow == null) {
        break missingId;
      }

      id = R.id.iv_digital_human_bg;
      ImageView ivDigitalHumanBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalHumanBg == null) {
        break missingId;
      }

      id = R.id.iv_digital_human_curve;
      ImageView ivDigitalHumanCurve = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalHumanCurve == null) {
        break missingId;
      }

      id = R.id.iv_digital_human_image1;
      ImageView ivDigitalHumanImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalHumanImage1 == null) {
        break missingId;
      }

      id = R.id.iv_digital_human_image2;
      ImageView ivDigitalHumanImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalHumanImage2 == null) {
        break missingId;
      }

      id = R.id.tv_digital_human_create;
      // The create label is a TextView, so any TextView subclass declared with this id passes the
      // cast.
      TextView tvDigitalHumanCreate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalHumanCreate == null) {
        break missingId;
      }

      id = R.id.tv_digital_human_desc;
      TextView tvDigitalHumanDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalHumanDesc == null) {
        break missingId;
      }

      id = R.id.tv_digital_human_title;
      TextView tvDigitalHumanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalHumanTitle == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new LayoutDigitalHumanEmptyBinding((ConstraintLayout) rootView, cardDigitalHumanEmpty,
          ivDigitalHumanArrow, ivDigitalHumanBg, ivDigitalHumanCurve, ivDigitalHumanImage1,
          ivDigitalHumanImage2, tvDigitalHumanCreate, tvDigitalHumanDesc, tvDigitalHumanTitle);
    }
    // getResourceName turns the stored id into a package:id/entry name for the message, and the
    // caller receives null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
