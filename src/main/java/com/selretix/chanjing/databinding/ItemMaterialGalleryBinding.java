/*
 * Binds the item_material_gallery layout, a ConstraintLayout root with one cover ImageView.
 * inflate creates the tree and bind looks up iv_cover. bind returns a binding that holds the root
 * and the image, or null after reporting the ID when the image is absent.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemMaterialGalleryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found below the root rather than on it, so the ImageView must be a descendant; a root carrying
   * the iv_cover ID would be reported missing.
   */
  public final ImageView ivCover;

  private ItemMaterialGalleryBinding(ConstraintLayout rootView, ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMaterialGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaterialGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_material_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMaterialGalleryBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after the lookup, so a root of any other type throws
      // here.
      return new ItemMaterialGalleryBinding((ConstraintLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
