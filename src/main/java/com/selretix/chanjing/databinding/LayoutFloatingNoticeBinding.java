/*
 * Binds a floating notice layout: a ConstraintLayout root holding a CardView, a close ImageView,
 * three TextViews and a ViewFlipper. Both inflate paths end in bind, which finds each child by id
 * in a fixed order. It constructs the binding only when all six exist; on the first missing view
 * it sends that view's resource name to MissingViewReporter and then returns null if the report
 * returns.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * A view binding for the layout resource layout/layout_floating_notice.xml.
 */
public final class LayoutFloatingNoticeBinding implements ViewBinding {
  /**
   * Kept private, exposed through getRoot as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewFlipper viewFlipper;

  private LayoutFloatingNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardBackground, @NonNull ImageView ivClose, @NonNull TextView tvAction,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.ivClose = ivClose;
    this.tvAction = tvAction;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the notice's root and not the
    // parent. Attaching is done by addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_floating_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingNoticeBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so a break leaves it pointing at the view that was not found.
    int id;
    // A break exits this labelled block and skips the constructor. Lookups stop at the first miss,
    // so if both ivClose and viewFlipper are absent only ivClose is reported.
    missingId: {
      id = R.id.cardBackground;
      // Searches below rootView only. The layout must declare cardBackground on a CardView for the
      // cast to succeed.
      CardView cardBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      // The id has to belong to a ViewFlipper, so swapping it for another container type in the
      // layout would fail this cast.
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new LayoutFloatingNoticeBinding((ConstraintLayout) rootView, cardBackground, ivClose,
          tvAction, tvSubtitle, tvTitle, viewFlipper);
    }
    // Maps the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
