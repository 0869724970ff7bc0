/*
 * Binds the dialog_underage_upper_limit_reminder layout to typed fields: flRemind, ivRemind,
 * tvDesc, tvKnow and tvRemindTitle beneath a ShapeConstraintLayout root. The inflate overloads
 * inflate the layout and defer to bind, which finds each id in turn and builds the binding only if
 * none is missing. On the first missing id, bind names it through MissingViewReporter and returns
 * null, so a caller of bind can receive null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class DialogUnderageUpperLimitReminderBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRemind;

  @NonNull
  public final AppCompatImageView ivRemind;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final ShapeTextView tvKnow;

  @NonNull
  public final AppCompatTextView tvRemindTitle;

  private DialogUnderageUpperLimitReminderBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FrameLayout flRemind, @NonNull AppCompatImageView ivRemind,
      @NonNull AppCompatTextView tvDesc, @NonNull ShapeTextView tvKnow,
      @NonNull AppCompatTextView tvRemindTitle) {
    this.rootView = rootView;
    this.flRemind = flRemind;
    this.ivRemind = ivRemind;
    this.tvDesc = tvDesc;
    this.tvKnow = tvKnow;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnderageUpperLimitReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnderageUpperLimitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; parent is passed only so that matching layout
    // params are created, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_underage_upper_limit_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUnderageUpperLimitReminderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early skips construction and falls through to the reporting
    // code, with id holding the last id tried, which is the missing one.
    missingId: {
      id = R.id.flRemind;
      FrameLayout flRemind = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRemind == null) {
        break missingId;
      }

      id = R.id.ivRemind;
      AppCompatImageView ivRemind = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      ShapeTextView tvKnow = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvRemindTitle;
      AppCompatTextView tvRemindTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // The cast depends on the layout's root element being a ShapeConstraintLayout.
      return new DialogUnderageUpperLimitReminderBinding((ShapeConstraintLayout) rootView, flRemind,
          ivRemind, tvDesc, tvKnow, tvRemindTitle);
    }
    // getResourceName yields a name such as package:id/tvKnow when tvKnow was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
