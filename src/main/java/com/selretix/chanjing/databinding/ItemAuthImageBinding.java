/*
 * Inflates or wraps an item_auth_image row and exposes its ConstraintLayout root and single image
 * view. bind builds the holder only if that image view is found.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemAuthImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuthImage;

  private ItemAuthImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuthImage) {
    this.rootView = rootView;
    this.ivAuthImage = ivAuthImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the row to the parent only on request. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auth_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthImageBinding bind(@NonNull View rootView) {
    // leaving the block early means the view with this id was not found
    int id;
    // Leaving the block through break means iv_auth_image was not found. Its resource name is then
    // reported and bind returns null.
    missingId: {
      id = R.id.iv_auth_image;
      ImageView ivAuthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuthImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemAuthImageBinding((ConstraintLayout) rootView, ivAuthImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
