/*
 * Binds the base GL screen layout, R.layout.activity_gl_base, to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up four children by id and casts the root itself
 * to FrameLayout. The root is stored twice: as the private rootLayout that getRoot returns, and as
 * the public rootView field. Both refer to one object.
 */
package com.selretix.component.dh.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class ActivityGlBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GLSurfaceView glview;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout rootView;

  private ActivityGlBaseBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView btPlay,
      @NonNull FrameLayout flContainer, @NonNull GLSurfaceView glview,
      @NonNull ImageView ivThumbnail, @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.btPlay = btPlay;
    this.flContainer = flContainer;
    this.glview = glview;
    this.ivThumbnail = ivThumbnail;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGlBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent; any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_gl_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlBaseBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.btPlay;
      ImageView btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.glview;
      GLSurfaceView glview = ViewBindings.findChildViewById(rootView, id);
      if (glview == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so a layout whose root is not a
      // FrameLayout throws ClassCastException here, after all four children were found.
      FrameLayout rootViewLayout = (FrameLayout) rootView;

      // The same object fills both root parameters, so rootLayout and rootView are always
      // identical; changing the type of one means changing this call as well.
      return new ActivityGlBaseBinding(rootViewLayout, btPlay, flContainer, glview,
          ivThumbnail, rootViewLayout);
    }
    // id still holds the value from the last lookup; for example, it is R.id.glview when btPlay
    // and flContainer exist but glview does not.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
