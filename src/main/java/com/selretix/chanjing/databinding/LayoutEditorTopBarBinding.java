/*
 * Binds the editor's top bar layout: a ConstraintLayout root whose six children are a FrameLayout,
 * a LinearLayout, an AppCompatButton, an ImageView and two TextViews. The inflate overloads build
 * the tree and delegate to bind. bind checks the six ids in a fixed order and constructs the
 * binding only when every view exists. A missing view is named through its resource name to
 * MissingViewReporter, after which bind returns null if that call returns.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * A view binding for the layout resource layout/layout_editor_top_bar.xml.
 */
public final class LayoutEditorTopBarBinding implements ViewBinding {
  /**
   * Private. Callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout btnGenerate;

  @NonNull
  public final AppCompatButton btnPreview;

  @NonNull
  public final ImageView icCost;

  @NonNull
  public final TextView tvSaveStatus;

  @NonNull
  public final TextView txtCost;

  private LayoutEditorTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull LinearLayout btnGenerate,
      @NonNull AppCompatButton btnPreview, @NonNull ImageView icCost,
      @NonNull TextView tvSaveStatus, @NonNull TextView txtCost) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerate = btnGenerate;
    this.btnPreview = btnPreview;
    this.icCost = icCost;
    this.tvSaveStatus = tvSaveStatus;
    this.txtCost = txtCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so inflate returns the bar's own root and not the parent.
    // The optional addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_editor_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorTopBarBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path reports the exact view that failed.
    int id;
    // Breaking out of this block bypasses the constructor. The chain stops at the first absent
    // view, so with btnBack and icCost both missing, only btnBack is named.
    missingId: {
      id = R.id.btnBack;
      // The lookup covers rootView's descendants only. The cast requires btnBack to be a
      // FrameLayout in this layout, unlike the LinearLayout button ids in the toolbar bindings.
      FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      LinearLayout btnGenerate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      // The id must sit on an AppCompatButton, or the cast throws.
      AppCompatButton btnPreview = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.icCost;
      ImageView icCost = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCost == null) {
        break missingId;
      }

      id = R.id.tvSaveStatus;
      TextView tvSaveStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaveStatus == null) {
        break missingId;
      }

      // The layout id txt_cost is exposed as the camel-case field txtCost.
      id = R.id.txt_cost;
      TextView txtCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      // Built only after all six views were found, with the root cast to ConstraintLayout.
      return new LayoutEditorTopBarBinding((ConstraintLayout) rootView, btnBack, btnGenerate,
          btnPreview, icCost, tvSaveStatus, txtCost);
    }
    // Resolves the failing id to its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
