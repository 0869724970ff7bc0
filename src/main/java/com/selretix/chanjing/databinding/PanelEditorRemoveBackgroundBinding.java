/*
 * Binds the panel_editor_remove_background layout: a ConstraintLayout root, two ImageViews,
 * LinearLayouts under ly_bg_remove_off and ly_bg_remove_on, and the title bar and divider. inflate
 * builds the tree detached and passes it to bind. bind looks up the six ids in order and either
 * builds the holder or reports the first absent id and returns null.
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

public final class PanelEditorRemoveBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final LinearLayout lyBgRemoveOff;

  @NonNull
  public final LinearLayout lyBgRemoveOn;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleDivider;

  private PanelEditorRemoveBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnConfirm,
      @NonNull LinearLayout lyBgRemoveOff, @NonNull LinearLayout lyBgRemoveOn,
      @NonNull ConstraintLayout titleBar, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.lyBgRemoveOff = lyBgRemoveOff;
    this.lyBgRemoveOn = lyBgRemoveOn;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEditorRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEditorRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself for bind; attaching happens through
    // addView below, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.panel_editor_remove_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PanelEditorRemoveBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_cancel is found but btn_confirm is not, id holds R.id.btn_confirm at the
    // break and that id's name goes into the message; the remaining four lookups are skipped.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ImageView btnConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ly_bg_remove_off;
      LinearLayout lyBgRemoveOff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBgRemoveOff == null) {
        break missingId;
      }

      id = R.id.ly_bg_remove_on;
      LinearLayout lyBgRemoveOn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBgRemoveOn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_divider;
      // No cast: titleDivider is declared as a plain View.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new PanelEditorRemoveBackgroundBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, lyBgRemoveOff, lyBgRemoveOn, titleBar, titleDivider);
    }
    // getResourceName gives the package:type/name form of the failed id for the report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
