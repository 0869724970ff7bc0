/*
 * Wraps the item_editor_digital_human layout, whose ConstraintLayout root holds one required image
 * view. inflate builds the view tree and hands it to bind. bind either finds that image child or
 * reports its resource name and returns null.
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

public final class ItemEditorDigitalHumanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDigitalHuman;

  private ItemEditorDigitalHumanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDigitalHuman) {
    this.rootView = rootView;
    this.ivDigitalHuman = ivDigitalHuman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorDigitalHumanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorDigitalHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here; attaching happens next, and only if
    // attachToParent is true. That step needs a parent.
    View root = inflater.inflate(R.layout.item_editor_digital_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorDigitalHumanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.ivDigitalHuman;
      // The search covers the root's descendants but not the root itself, so this id placed on the
      // root would not match.
      ImageView ivDigitalHuman = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalHuman == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new ItemEditorDigitalHumanBinding((ConstraintLayout) rootView, ivDigitalHuman);
    }
    // Reached only when the single lookup failed, so id still holds R.id.ivDigitalHuman.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
