/*
 * Binds the panel_editor_layer_order layout: a ConstraintLayout root, one ImageView, four
 * LinearLayouts, and the title bar and divider. inflate creates the view tree detached, optionally
 * adds it to a parent, then delegates to bind. bind resolves the seven ids in turn and either
 * constructs the holder or reports the first missing id and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class PanelEditorLayerOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final LinearLayout btnMoveBottom;

  @NonNull
  public final LinearLayout btnMoveDown;

  @NonNull
  public final LinearLayout btnMoveTop;

  @NonNull
  public final LinearLayout btnMoveUp;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleDivider;

  /**
   * Reached only from bind after all seven lookups succeeded, so no argument here is null.
   */
  private PanelEditorLayerOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnConfirm, @NonNull LinearLayout btnMoveBottom,
      @NonNull LinearLayout btnMoveDown, @NonNull LinearLayout btnMoveTop,
      @NonNull LinearLayout btnMoveUp, @NonNull ConstraintLayout titleBar,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnMoveBottom = btnMoveBottom;
    this.btnMoveDown = btnMoveDown;
    this.btnMoveTop = btnMoveTop;
    this.btnMoveUp = btnMoveUp;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEditorLayerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEditorLayerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs as its
    // argument; the parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.panel_editor_layer_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PanelEditorLayerOrderBinding bind(@NonNull View rootView) {
    int id;
    // Example: with btn_confirm and btn_move_bottom present but btn_move_down missing, the break
    // leaves id at R.id.btn_move_down, and that is the name reported below.
    missingId: {
      id = R.id.btn_confirm;
      ImageView btnConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_move_bottom;
      // A LinearLayout is expected under each btn_move_ id; a different view type there throws
      // ClassCastException.
      LinearLayout btnMoveBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMoveBottom == null) {
        break missingId;
      }

      id = R.id.btn_move_down;
      LinearLayout btnMoveDown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMoveDown == null) {
        break missingId;
      }

      id = R.id.btn_move_top;
      LinearLayout btnMoveTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMoveTop == null) {
        break missingId;
      }

      id = R.id.btn_move_up;
      LinearLayout btnMoveUp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMoveUp == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root cast fails unless rootView is a ConstraintLayout.
      return new PanelEditorLayerOrderBinding((ConstraintLayout) rootView, btnConfirm,
          btnMoveBottom, btnMoveDown, btnMoveTop, btnMoveUp, titleBar, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    // If the reporter returns, inflate passes this null on to its caller too.
    return null;
  }
}
