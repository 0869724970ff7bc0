/*
 * Wraps the inflated notify_new_user_task_complete tree, which has a ConstraintLayout root, and
 * keeps typed references to its icon and four TextViews: bean count, bean validity days, more and
 * title. Both inflate overloads end in bind. bind looks up each view in a fixed order and builds
 * the binding only if all five exist. Otherwise it reports the first missing ID by resource name.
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

import unnamed.MissingViewReporter;

public final class NotifyNewUserTaskCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotify;

  /**
   * Only a TextView reference; what text it shows is set by callers, not here.
   */
  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvBeanValidityDays;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private NotifyNewUserTaskCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotify, @NonNull TextView tvBeanCount,
      @NonNull TextView tvBeanValidityDays, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNotify = ivNotify;
    this.tvBeanCount = tvBeanCount;
    this.tvBeanValidityDays = tvBeanValidityDays;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNewUserTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-specific layout params are generated and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyNewUserTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. It is added to
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_new_user_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNewUserTaskCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for which ID is reported. For example, if iv_notify and tv_bean_count exist
    // but tv_bean_validity_days does not, id is R.id.tv_bean_validity_days at the break, and
    // tv_more and tv_title are not searched.
    missingId: {
      id = R.id.iv_notify;
      ImageView ivNotify = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_bean_validity_days;
      TextView tvBeanValidityDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeanValidityDays == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root must itself be a ConstraintLayout
      // for this cast to succeed.
      return new NotifyNewUserTaskCompleteBinding((ConstraintLayout) rootView, ivNotify,
          tvBeanCount, tvBeanValidityDays, tvMore, tvTitle);
    }
    // After a break, the first missing ID's resource name goes into the message for
    // MissingViewReporter.report, and null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
