/*
 * Inflates R.layout.dh_dialog_notice_make_human and wraps its ShapeConstraintLayout root with an
 * image view and two text views found by ID. The root also fills the public clNotice field, so
 * getRoot and clNotice return the same object. bind reports the first missing child's resource
 * name through MissingViewReporter.report and returns null.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class DhDialogNoticeMakeHumanBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final ShapeConstraintLayout clNotice;

  @NonNull
  public final ShapeableImageView ivNotice;

  @NonNull
  public final ShapeTextView tvNoticeSee;

  @NonNull
  public final AppCompatTextView tvNoticeTitle;

  private DhDialogNoticeMakeHumanBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clNotice, @NonNull ShapeableImageView ivNotice,
      @NonNull ShapeTextView tvNoticeSee, @NonNull AppCompatTextView tvNoticeTitle) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.ivNotice = ivNotice;
    this.tvNoticeSee = tvNoticeSee;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhDialogNoticeMakeHumanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhDialogNoticeMakeHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.dh_dialog_notice_make_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhDialogNoticeMakeHumanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the notice container.
      ShapeConstraintLayout clNotice = (ShapeConstraintLayout) rootView;

      // findChildViewById searches only the root's descendants, which is why clNotice is cast from
      // the root above instead of looked up; that cast runs before any lookup, so a root of the
      // wrong type fails at once.
      id = R.id.ivNotice;
      ShapeableImageView ivNotice = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeSee;
      ShapeTextView tvNoticeSee = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeSee == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      AppCompatTextView tvNoticeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // The same root cast repeats here; it cannot fail once the earlier one has passed.
      return new DhDialogNoticeMakeHumanBinding((ShapeConstraintLayout) rootView, clNotice, ivNotice,
          tvNoticeSee, tvNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
