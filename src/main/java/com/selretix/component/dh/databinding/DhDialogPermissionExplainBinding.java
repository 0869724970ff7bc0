/*
 * Inflates R.layout.dh_dialog_permission_explain and wraps its ShapeFrameLayout root with the
 * single child tvPermissionDesc; if that child is absent, bind reports its resource name through
 * MissingViewReporter.report and returns null.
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
import com.hjq.shape.layout.ShapeFrameLayout;

import unnamed.MissingViewReporter;

public final class DhDialogPermissionExplainBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvPermissionDesc;

  private DhDialogPermissionExplainBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull AppCompatTextView tvPermissionDesc) {
    this.rootView = rootView;
    this.tvPermissionDesc = tvPermissionDesc;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhDialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhDialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; addView below attaches the root and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dh_dialog_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhDialogPermissionExplainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so the code after the block can name the
    // missing view.
    missingId: {
      id = R.id.tvPermissionDesc;
      AppCompatTextView tvPermissionDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ShapeFrameLayout.
      return new DhDialogPermissionExplainBinding((ShapeFrameLayout) rootView, tvPermissionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
