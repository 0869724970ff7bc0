/*
 * Binds the popup_permission_explain layout, whose LinearLayout root holds a ConstraintLayout and
 * two text views. The inflate overloads build the tree and defer to bind, which fetches the
 * children by ID. If one is absent, bind reports the first missing one by name and returns null.
 * llContent is not looked up because it is the root itself, so llContent and getRoot() refer to
 * the same view.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class PopupPermissionExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same LinearLayout as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionDesc;

  private PopupPermissionExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llContent,
      @NonNull TextView tvPermission, @NonNull TextView tvPermissionDesc) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llContent = llContent;
    this.tvPermission = tvPermission;
    this.tvPermissionDesc = tvPermissionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view; addView below does that only when
    // attachToParent is true. The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.popup_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPermissionExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.clContent);
      if (clContent == null) {
        break missingId;
      }

      // Taken from the root directly, so it can never be missing and id is not updated for it.
      LinearLayout llContent = (LinearLayout) rootView;

      // id is set before each search so that a break reports this view. If tvPermission is
      // missing, tvPermissionDesc is never looked up.
      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, R.id.tvPermission);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tvPermissionDesc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, R.id.tvPermissionDesc);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      return new PopupPermissionExplainBinding((LinearLayout) rootView, clContent, llContent,
          tvPermission, tvPermissionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
