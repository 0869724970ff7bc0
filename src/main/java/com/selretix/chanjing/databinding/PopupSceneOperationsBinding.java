/*
 * Binds the popup_scene_operations layout, a LinearLayout root with two LinearLayout descendants
 * whose ids are ll_copy and ll_delete. inflate builds the tree, and bind finds both ids under the
 * root. bind returns a binding only when both exist; otherwise it reports the missing one and
 * returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class PopupSceneOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if both rows are absent this id is the one reported.
   */
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDelete;

  private PopupSceneOperationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSceneOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSceneOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_scene_operations, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is inflated detached and
      // added with addView, so the binding's root is the popup layout, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSceneOperationsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_copy;
      LinearLayout llCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_copy);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_delete);
      if (llDelete == null) {
        break missingId;
      }

      // Both rows were found; the root must be a LinearLayout for this cast to succeed.
      return new PopupSceneOperationsBinding((LinearLayout) rootView, llCopy, llDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
