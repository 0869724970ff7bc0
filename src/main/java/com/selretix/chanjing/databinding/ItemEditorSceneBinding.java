/*
 * Binds the item_editor_scene layout, whose root is a CardView, to five named child views. inflate
 * and bind work as a pair: inflate produces the view tree, and bind resolves the children in order
 * and stops at the first one it cannot find. Two children are typed as plain View, so their
 * lookups accept any view class.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemEditorSceneBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to that class; getRoot returns this exact object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final View selectedBorder;

  @NonNull
  public final View viewMask;

  private ItemEditorSceneBinding(@NonNull CardView rootView, @NonNull ImageView ivOperation,
      @NonNull ImageView ivPerson, @NonNull ImageView ivThumbnail, @NonNull View selectedBorder,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivOperation = ivOperation;
    this.ivPerson = ivPerson;
    this.ivThumbnail = ivThumbnail;
    this.selectedBorder = selectedBorder;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if present, sets layout params only. Attaching is a separate step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_editor_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorSceneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.ivOperation;
      // Children are searched beneath rootView, never rootView itself. A view at ivOperation that
      // is not an ImageView makes the cast throw.
      ImageView ivOperation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.selected_border;
      // No cast here, so a selected_border of any view type is accepted. viewMask below is handled
      // the same way.
      View selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Casting rootView to CardView throws if the layout's top view is some other type.
      return new ItemEditorSceneBinding((CardView) rootView, ivOperation, ivPerson, ivThumbnail,
          selectedBorder, viewMask);
    }
    // Example: if ivPerson is absent, id still holds R.id.ivPerson here, and its resource name
    // goes into the report. Null follows if report returns.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
