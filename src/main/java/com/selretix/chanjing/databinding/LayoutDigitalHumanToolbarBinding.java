/*
 * Binds the digital-human toolbar layout, whose back, change-avatar, delete, layer-order and
 * btnRemoveBac controls are each a LinearLayout. inflate creates the tree unattached and
 * optionally adds it to a parent. bind looks up the five controls by id in declaration order and
 * builds the binding only when all are found. On the first missing id, it reports that id's
 * resource name and returns null.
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

public final class LayoutDigitalHumanToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The controls are typed as LinearLayout to match the casts in bind. Declaring a different
   * element type for these ids in the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnChangeAvatar;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnLayerOrder;

  @NonNull
  public final LinearLayout btnRemoveBac;

  private LayoutDigitalHumanToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnChangeAvatar,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnLayerOrder,
      @NonNull LinearLayout btnRemoveBac) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeAvatar = btnChangeAvatar;
    this.btnDelete = btnDelete;
    this.btnLayerOrder = btnLayerOrder;
    this.btnRemoveBac = btnRemoveBac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitalHumanToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against a container and the
    // toolbar stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitalHumanToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the toolbar's own root. Adding it to parent is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_digital_human_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitalHumanToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if btn_delete is missing, btn_back and btn_change_avatar are found, id is left at
    // R.id.btn_delete, and btn_layer_order and btn_remove_bac are not searched.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_avatar;
      LinearLayout btnChangeAvatar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAvatar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_layer_order;
      LinearLayout btnLayerOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLayerOrder == null) {
        break missingId;
      }

      id = R.id.btn_remove_bac;
      LinearLayout btnRemoveBac = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveBac == null) {
        break missingId;
      }

      // This is reached only when all five controls exist. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutDigitalHumanToolbarBinding((LinearLayout) rootView, btnBack, btnChangeAvatar,
          btnDelete, btnLayerOrder, btnRemoveBac);
    }
    // The message carries the full resource name of the missing id, and the method returns null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
