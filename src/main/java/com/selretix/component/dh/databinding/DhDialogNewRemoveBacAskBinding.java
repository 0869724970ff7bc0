/*
 * Inflates R.layout.dh_dialog_new_remove_bac_ask and wraps its RelativeLayout root with four
 * children: an AppCompatButton, a CustomConstraintLayout and two LinearLayouts. bind finds each by
 * ID in a fixed order and builds the binding only when all four are present. Otherwise the first
 * missing ID's resource name goes to MissingViewReporter.report and null is returned.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.component.dh.v.layout.CustomConstraintLayout;

import unnamed.MissingViewReporter;

public final class DhDialogNewRemoveBacAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CustomConstraintLayout dialogMain;

  @NonNull
  public final LinearLayout lyLeft;

  @NonNull
  public final LinearLayout lyRight;

  private DhDialogNewRemoveBacAskBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CustomConstraintLayout dialogMain,
      @NonNull LinearLayout lyLeft, @NonNull LinearLayout lyRight) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dialogMain = dialogMain;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhDialogNewRemoveBacAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhDialogNewRemoveBacAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only supplies layout params; addView below attaches
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dh_dialog_new_remove_bac_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhDialogNewRemoveBacAskBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id still set to the failed lookup; the lookup order decides which ID
    // is reported when several are absent.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_main;
      // findChildViewById searches only below the root, so dialog_main must be a descendant and
      // cannot be the root view itself.
      CustomConstraintLayout dialogMain = (CustomConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogMain == null) {
        break missingId;
      }

      id = R.id.lyLeft;
      LinearLayout lyLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyLeft == null) {
        break missingId;
      }

      id = R.id.lyRight;
      LinearLayout lyRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout, even when
      // all four children were found.
      return new DhDialogNewRemoveBacAskBinding((RelativeLayout) rootView, btnSubmit, dialogMain,
          lyLeft, lyRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
