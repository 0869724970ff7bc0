/*
 * Wraps the inflated layout_works_empty tree and keeps typed references to its five views: a
 * create-work TextView, a MaterialCardView, a background ImageView and description and title
 * TextViews. Both inflate overloads finish in bind. bind searches the root's descendants for each
 * ID in a fixed order and builds the binding only when all five resolve. Otherwise it reports the
 * first ID that was not found.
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

public final class LayoutWorksEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, not a Button, so the layout element with this ID only needs to be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnCreateWork;

  /**
   * A Material Components card; the cast in bind needs the layout element to be a
   * MaterialCardView.
   */
  @NonNull
  public final MaterialCardView cardWorksEmpty;

  @NonNull
  public final ImageView ivWorksEmptyBg;

  @NonNull
  public final TextView tvWorksEmptyDesc;

  @NonNull
  public final TextView tvWorksEmptyTitle;

  private LayoutWorksEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateWork, @NonNull MaterialCardView cardWorksEmpty,
      @NonNull ImageView ivWorksEmptyBg, @NonNull TextView tvWorksEmptyDesc,
      @NonNull TextView tvWorksEmptyTitle) {
    this.rootView = rootView;
    this.btnCreateWork = btnCreateWork;
    this.cardWorksEmpty = cardWorksEmpty;
    this.ivWorksEmptyBg = ivWorksEmptyBg;
    this.tvWorksEmptyDesc = tvWorksEmptyDesc;
    this.tvWorksEmptyTitle = tvWorksEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The view is added to it below only when attachToParent
    // is true, and a null parent is usable only with false.
    View root = inflater.inflate(R.layout.layout_works_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. For example, if the first three views
    // exist but tv_works_empty_desc does not, the break leaves id set to R.id.tv_works_empty_desc,
    // and tv_works_empty_title is not searched.
    missingId: {
      id = R.id.btn_create_work;
      TextView btnCreateWork = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateWork == null) {
        break missingId;
      }

      id = R.id.card_works_empty;
      MaterialCardView cardWorksEmpty = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardWorksEmpty == null) {
        break missingId;
      }

      id = R.id.iv_works_empty_bg;
      ImageView ivWorksEmptyBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWorksEmptyBg == null) {
        break missingId;
      }

      id = R.id.tv_works_empty_desc;
      TextView tvWorksEmptyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorksEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_works_empty_title;
      TextView tvWorksEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorksEmptyTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; the root itself must be a
      // ConstraintLayout for this cast.
      return new LayoutWorksEmptyBinding((ConstraintLayout) rootView, btnCreateWork,
          cardWorksEmpty, ivWorksEmptyBg, tvWorksEmptyDesc, tvWorksEmptyTitle);
    }
    // Runs only after a break. The resource name of the missing ID is put into the message for
    // MissingViewReporter.report, and the method returns null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
