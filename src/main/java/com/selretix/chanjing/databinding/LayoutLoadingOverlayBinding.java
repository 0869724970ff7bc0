/*
 * Binds the loading overlay layout, whose root FrameLayout is itself the overlay and contains a
 * text view. bind takes the root as loadingOverlay, looks up loadingText by id and builds the
 * binding when it is found. If it is missing, bind reports the id's resource name through
 * MissingViewReporter and then returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * A view binding for the layout resource layout/layout_loading_overlay.xml.
 */
public final class LayoutLoadingOverlayBinding implements ViewBinding {
  /**
   * Refers to the same FrameLayout object as loadingOverlay.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final TextView loadingText;

  private LayoutLoadingOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingOverlay, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the overlay's own root comes back. addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the overlay is the root view itself, so this step cannot fail and needs no
      // id.
      FrameLayout loadingOverlay = (FrameLayout) rootView;

      // loadingText is the only lookup, so it is the only id the error path can report.
      id = R.id.loadingText;
      TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as loadingOverlay.
      return new LayoutLoadingOverlayBinding((FrameLayout) rootView, loadingOverlay, loadingText);
    }
    // Names the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
