/*
 * Binds the activity_login layout, whose single required child is an included layout wrapped in
 * its own IncludeItemPasswordLoginLayoutBinding. inflate creates the tree and calls bind, which
 * finds the include's view by ID, hands it to that nested binding's bind, and stores the result
 * beside the root ConstraintLayout. If the include is not found, bind reports its resource name to
 * MissingViewReporter and returns null.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding, so widgets inside the include are reached through this field rather than
   * directly.
   */
  @NonNull
  public final IncludeItemPasswordLoginLayoutBinding includeLoginLayout;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back; addView attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up the included layout; if it is missing, report its ID.
    int id;
    missingId: {
      id = R.id.include_login_layout;
      View includeLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginLayout == null) {
        break missingId;
      }
      // Children of the include are looked up by the nested bind against the found view, not
      // against rootView.
      IncludeItemPasswordLoginLayoutBinding binding_includeLoginLayout = IncludeItemPasswordLoginLayoutBinding.bind(includeLoginLayout);

      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_includeLoginLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
