/*
 * Wraps an inflated dialog_loading_new layout with a ConstraintLayout root and exposes a PAGView
 * and a message TextView. The inflate overloads end in bind, which finds pag_view, then
 * tv_message, and builds the holder only if both exist. Otherwise it reports the first missing
 * id's resource name through MissingViewReporter.report and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import org.libpag.PAGView;

import unnamed.MissingViewReporter;

public final class DialogLoadingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tvMessage;

  private DialogLoadingNewBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.pagView = pagView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogLoadingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it after inflating
    // with attach false.
    View root = inflater.inflate(R.layout.dialog_loading_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoadingNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the first missing one gets reported.
    int id;
    // id keeps the last attempted lookup, so a missing pag_view is reported before tv_message is
    // even tried.
    missingId: {
      id = R.id.pag_view;
      PAGView pagView = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new DialogLoadingNewBinding((ConstraintLayout) rootView, pagView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers get null, not a half-filled binding, when a view is missing.
    return null;
  }
}
