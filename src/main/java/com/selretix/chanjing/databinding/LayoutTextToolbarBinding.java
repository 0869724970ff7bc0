/*
 * Wraps the inflated layout_text_toolbar tree and keeps typed references to five LinearLayout
 * children: back, edit, font, layer and style. Both inflate overloads end in bind. bind looks up
 * each child by resource ID in a fixed order and builds the binding only when every lookup
 * succeeds. The first ID that is not found stops the search, and its resource name is reported.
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

public final class LayoutTextToolbarBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. bind casts the incoming view to LinearLayout, so the layout's
   * top element has to be a LinearLayout or that cast throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnFont;

  @NonNull
  public final LinearLayout btnLayer;

  @NonNull
  public final LinearLayout btnStyle;

  private LayoutTextToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull LinearLayout btnEdit, @NonNull LinearLayout btnFont, @NonNull LinearLayout btnLayer,
      @NonNull LinearLayout btnStyle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnFont = btnFont;
    this.btnLayer = btnLayer;
    this.btnStyle = btnStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent without adding the view. The add happens below only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // absent. For example, if btn_back and btn_edit are found but btn_font is not, id is
    // R.id.btn_font at the break, and btn_layer and btn_style are never searched.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_font;
      LinearLayout btnFont = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.btn_layer;
      LinearLayout btnLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btn_style;
      LinearLayout btnStyle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      return new LayoutTextToolbarBinding((LinearLayout) rootView, btnBack, btnEdit, btnFont,
          btnLayer, btnStyle);
    }
    // Reached only through a break. getResourceName turns the int ID back into its
    // package:type/name form for the message given to MissingViewReporter.report, after which the
    // method returns null instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
