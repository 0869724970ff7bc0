/*
 * Binds the activity_reset_login_password layout, whose only bound child is an included layout
 * with the id include_login_layout. bind finds that included root view and wraps it in an
 * IncludeItemPasswordLoginLayoutBinding. The outer binding exposes that as a field, so callers
 * reach the inner views through it.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ActivityResetLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so the included layout's views are reached as fields of
   * this object.
   */
  @NonNull
  public final IncludeItemPasswordLoginLayoutBinding includeLoginLayout;

  private ActivityResetLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeItemPasswordLoginLayoutBinding includeLoginLayout) {
    this.rootView = rootView;
    this.includeLoginLayout = includeLoginLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params, and attaching happens after
    // inflating so that bind gets this layout's root.
    View root = inflater.inflate(R.layout.activity_reset_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetLoginPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup uses the id on the include element, so the include must keep android:id
      // include_login_layout. Checks on views inside the included layout happen in
      // IncludeItemPasswordLoginLayoutBinding.bind, not in this block.
      id = R.id.include_login_layout;
      View includeLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginLayout == null) {
        break missingId;
      }
      IncludeItemPasswordLoginLayoutBinding binding_includeLoginLayout = IncludeItemPasswordLoginLayoutBinding.bind(includeLoginLayout);

      return new ActivityResetLoginPasswordBinding((ConstraintLayout) rootView,
          binding_includeLoginLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
