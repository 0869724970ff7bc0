/*
 * Gives typed access to the views of the dialog_underage_unableto_recharge layout: a FrameLayout,
 * an image, two text views and the tvKnow ShapeTextView under a ShapeConstraintLayout root.
 * inflate builds the view tree and hands it to bind. bind resolves the five ids one after another
 * and, if any is absent, returns null after a MissingViewReporter call. Callers reach the root
 * through getRoot and the children through the public final fields.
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

public final class DialogUnderageUnabletoRechargeBinding implements ViewBinding {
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

  private DialogUnderageUnabletoRechargeBinding(@NonNull ShapeConstraintLayout rootView,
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
  public static DialogUnderageUnabletoRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnderageUnabletoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_underage_unableto_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUnderageUnabletoRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so only the first missing view is reported. If tvDesc and tvKnow
    // were both absent, id would be R.id.tvDesc when the block is left.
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

      // Reached only after all five lookups succeed; the cast needs a ShapeConstraintLayout root.
      return new DialogUnderageUnabletoRechargeBinding((ShapeConstraintLayout) rootView, flRemind,
          ivRemind, tvDesc, tvKnow, tvRemindTitle);
    }
    // id here is the one that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
