/*
 * Binds the sticker toolbar layout: a LinearLayout root with four LinearLayout buttons. The
 * inflate overloads build the tree and delegate to bind. bind resolves the four ids in order and
 * creates the binding only when all four exist; otherwise it reports the first missing id's
 * resource name through MissingViewReporter and returns null if that call returns.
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

/**
 * A view binding for the layout resource layout/layout_sticker_toolbar.xml.
 */
public final class LayoutStickerToolbarBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnLayer;

  @NonNull
  public final LinearLayout btnMirror;

  private LayoutStickerToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnLayer, @NonNull LinearLayout btnMirror) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnLayer = btnLayer;
    this.btnMirror = btnMirror;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the toolbar root and not the parent.
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sticker_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickerToolbarBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so after a break it identifies the missing view.
    int id;
    // A break skips the constructor and drops to the error path. Only the first missing id is
    // named: if btnDelete and btnMirror are both absent, the message names btnDelete.
    missingId: {
      id = R.id.btnBack;
      // Searches only the views below rootView. Each of the four ids must belong to a
      // LinearLayout, or its cast fails.
      LinearLayout btnBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnLayer;
      LinearLayout btnLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btnMirror;
      LinearLayout btnMirror = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMirror == null) {
        break missingId;
      }

      // Built after all four lookups succeeded, with the root cast to LinearLayout.
      return new LayoutStickerToolbarBinding((LinearLayout) rootView, btnBack, btnDelete, btnLayer,
          btnMirror);
    }
    // Resolves the missing id to its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
