/*
 * Wraps the inflated notify_server_push tree, which has a ConstraintLayout root, and exposes an
 * icon ImageView plus more, subtitle and title TextViews. Both inflate overloads lead to bind.
 * bind looks up the four children in a fixed order and builds the binding only when all are
 * present. Otherwise the first missing ID is reported by resource name.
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

public final class NotifyServerPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same ID name, iv_notify, as NotifyNewUserTaskCompleteBinding; each binding searches
   * only inside its own root.
   */
  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private NotifyServerPushBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNotify,
      @NonNull TextView tvMore, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNotify = ivNotify;
    this.tvMore = tvMore;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyServerPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyServerPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines layout params. The view is added below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_server_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyServerPushBinding bind(@NonNull View rootView) {
    int id;
    // If iv_notify and tv_more are found but tv_subtitle is not, the break leaves id as
    // R.id.tv_subtitle, and tv_title is never searched.
    missingId: {
      id = R.id.iv_notify;
      ImageView ivNotify = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new NotifyServerPushBinding((ConstraintLayout) rootView, ivNotify, tvMore, tvSubtitle,
          tvTitle);
    }
    // Reached only via a break. The missing ID's resource name is put into the message for
    // MissingViewReporter.report, then null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
