/*
 * Binds the debug-environment dialog layout: a root ConstraintLayout holding one RadioGroup and
 * three RadioButtons. Inflation goes through bind, which resolves the four children by ID in
 * order. It builds the binding only when every one is found; otherwise it reports the first
 * missing ID by name.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogDebugEnvironmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton tvDebug;

  @NonNull
  public final RadioButton tvRelease;

  @NonNull
  public final RadioButton tvStaging;

  private DialogDebugEnvironmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton tvDebug, @NonNull RadioButton tvRelease,
      @NonNull RadioButton tvStaging) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.tvDebug = tvDebug;
    this.tvRelease = tvRelease;
    this.tvStaging = tvStaging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater. The root is added to
    // parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_debug_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugEnvironmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // The group is checked before its buttons, so a layout missing both the group and a button
      // reports only radioGroup.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      RadioButton tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_release;
      RadioButton tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_staging;
      RadioButton tvStaging = ViewBindings.findChildViewById(rootView, id);
      if (tvStaging == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The root is cast to
      // ConstraintLayout, so a root of another type fails with ClassCastException.
      return new DialogDebugEnvironmentBinding((ConstraintLayout) rootView, radioGroup, tvDebug,
          tvRelease, tvStaging);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
