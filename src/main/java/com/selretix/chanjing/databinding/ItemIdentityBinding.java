/*
 * Holds typed references to the six child views of the item_identity layout, three image views and
 * three text views, under a ConstraintLayout root. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes the tree to bind. bind looks up each
 * child in a fixed order and builds the binding only when all six are found.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.MissingViewReporter;

public final class ItemIdentityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivArrow;

  /**
   * Typed as ShapeableImageView, so the view under iv_avatar must be that class or a subclass.
   * Otherwise the generic result of findChildViewById fails with a ClassCastException on
   * assignment.
   */
  public final ShapeableImageView ivAvatar;

  public final ImageView ivSelected;

  public final TextView tvName;

  public final TextView tvOrganization;

  public final TextView tvPhone;

  private ItemIdentityBinding(ConstraintLayout rootView, ImageView ivArrow,
      ShapeableImageView ivAvatar, ImageView ivSelected, TextView tvName, TextView tvOrganization,
      TextView tvPhone) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
    this.tvOrganization = tvOrganization;
    this.tvPhone = tvPhone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemIdentityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemIdentityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIdentityBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is updated before each lookup, so when a lookup fails it still names that view. If
    // iv_arrow and iv_avatar are present but iv_selected is absent, the report names iv_selected
    // and the last three views are never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting the root succeeds only if the top element of item_identity is a ConstraintLayout.
      return new ItemIdentityBinding((ConstraintLayout) rootView, ivArrow, ivAvatar, ivSelected,
          tvName, tvOrganization, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
