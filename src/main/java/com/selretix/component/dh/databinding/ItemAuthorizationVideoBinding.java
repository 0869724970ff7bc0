/*
 * Binds the item_authorization_video layout. The inflate overloads build its view tree and pass it
 * to bind, which finds the two image children by ID and wraps them together with the root. The
 * root doubles as the container, so getRoot() and flAuthVideoContainer return the same
 * ShapeFrameLayout. When a child is absent, bind reports its resource name and returns null.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeFrameLayout;

import unnamed.MissingViewReporter;

public final class ItemAuthorizationVideoBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ShapeFrameLayout flAuthVideoContainer;

  @NonNull
  public final AppCompatImageView ivSelectTag;

  @NonNull
  public final ShapeableImageView ivVideoCover;

  private ItemAuthorizationVideoBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeFrameLayout flAuthVideoContainer, @NonNull AppCompatImageView ivSelectTag,
      @NonNull ShapeableImageView ivVideoCover) {
    this.rootView = rootView;
    this.flAuthVideoContainer = flAuthVideoContainer;
    this.ivSelectTag = ivSelectTag;
    this.ivVideoCover = ivVideoCover;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorizationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorizationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent still supplies
    // the layout params, and the next line attaches the view only when asked.
    View root = inflater.inflate(R.layout.item_authorization_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorizationVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ShapeFrameLayout flAuthVideoContainer = (ShapeFrameLayout) rootView;

      // id is set before each lookup, so a break leaves it on the first missing view. With
      // ivSelectTag found and ivVideoCover absent, for example, the report names ivVideoCover.
      id = R.id.ivSelectTag;
      AppCompatImageView ivSelectTag = ViewBindings.findChildViewById(rootView, R.id.ivSelectTag);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ShapeableImageView ivVideoCover = ViewBindings.findChildViewById(rootView, R.id.ivVideoCover);
      if (ivVideoCover == null) {
        break missingId;
      }

      return new ItemAuthorizationVideoBinding((ShapeFrameLayout) rootView, flAuthVideoContainer,
          ivSelectTag, ivVideoCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
