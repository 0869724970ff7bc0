/*
 * Binds the dialog_video_record_error layout: a LinearLayout root and three required TextViews,
 * two acting as buttons and one holding the error text. inflate creates the tree detached,
 * optionally adds it to the given parent, then calls bind. bind resolves the children by id one
 * after another and builds the binding only once all three are present. If any is absent, bind
 * stops at the first missing one, passes "Missing required view with ID: " plus its resource name
 * to MissingViewReporter and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogVideoRecordErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView tvErrorMessage;

  private DialogVideoRecordErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnCopy, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCopy = btnCopy;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoRecordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps default layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoRecordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_video_record_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVideoRecordErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type would throw
      // ClassCastException here.
      return new DialogVideoRecordErrorBinding((LinearLayout) rootView, btnConfirm, btnCopy,
          tvErrorMessage);
    }
    // The id of the lookup that failed is still in id, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
