/*
 * Binds the item_video_list layout, whose root is a ConstraintCard holding two image views found
 * by ID. The inflate overloads create the tree and defer to bind. bind either returns a binding
 * with both children set, or reports the first missing ID and returns null.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.widget.layout.card.ConstraintCard;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.MissingViewReporter;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintCard rootView;

  @NonNull
  public final AppCompatImageView ivStepOne;

  @NonNull
  public final ShapeableImageView ivStepOneImage;

  private ItemVideoListBinding(@NonNull ConstraintCard rootView, @NonNull AppCompatImageView ivStepOne,
      @NonNull ShapeableImageView ivStepOneImage) {
    this.rootView = rootView;
    this.ivStepOne = ivStepOne;
    this.ivStepOneImage = ivStepOneImage;
  }

  @Override
  @NonNull
  public ConstraintCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the code after the block reports exactly the view that
    // was not found. If ivStepOne is missing, ivStepOneImage is never searched.
    missingId: {
      id = R.id.ivStepOne;
      AppCompatImageView ivStepOne = ViewBindings.findChildViewById(rootView, R.id.ivStepOne);
      if (ivStepOne == null) {
        break missingId;
      }

      id = R.id.ivStepOneImage;
      ShapeableImageView ivStepOneImage = ViewBindings.findChildViewById(rootView, R.id.ivStepOneImage);
      if (ivStepOneImage == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a ConstraintCard
      // throws ClassCastException here instead of being reported.
      return new ItemVideoListBinding((ConstraintCard) rootView, ivStepOne, ivStepOneImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
