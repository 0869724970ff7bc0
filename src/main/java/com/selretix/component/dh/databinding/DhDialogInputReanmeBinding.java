/*
 * Inflates R.layout.dh_dialog_input_reanme and wraps its ConstraintCard root with five child
 * views: two buttons of different shape classes, an AppCompatEditText and two text views. bind
 * looks them up by ID in order and constructs the binding only when all five exist. Otherwise it
 * reports the first missing ID's resource name through MissingViewReporter.report and returns
 * null.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.widget.layout.card.ConstraintCard;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class DhDialogInputReanmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintCard rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final AppCompatEditText renameEditText;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DhDialogInputReanmeBinding(@NonNull ConstraintCard rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeTextView btnConfirm,
      @NonNull AppCompatEditText renameEditText, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.renameEditText = renameEditText;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintCard getRoot() {
    return rootView;
  }

  @NonNull
  public static DhDialogInputReanmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhDialogInputReanmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the optional parent only shapes layout params; addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dh_dialog_input_reanme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhDialogInputReanmeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the view that was not found; the sequence order decides which ID
    // is reported when more than one is absent.
    missingId: {
      id = R.id.btnCancel;
      ShapeButton btnCancel = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      // btnCancel and btnConfirm use different view classes, so each cast must fit the runtime
      // class of the view with that ID or a ClassCastException is thrown.
      ShapeTextView btnConfirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rename_edit_text;
      AppCompatEditText renameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (renameEditText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintCard, or this cast throws after all five lookups have already
      // succeeded.
      return new DhDialogInputReanmeBinding((ConstraintCard) rootView, btnCancel, btnConfirm,
          renameEditText, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
