/*
 * Finds the four text views of the dialog_agreement layout under a FrameLayout root and holds them
 * for direct access. inflate builds the view tree and then calls bind. bind looks up each required
 * id in turn; at the first one not found, it reports that id's resource name through
 * MissingViewReporter and returns null instead of a binding.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnAgree;

  @NonNull
  public final AppCompatTextView btnDisagree;

  @NonNull
  public final AppCompatTextView tvAgreementContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnAgree, @NonNull AppCompatTextView btnDisagree,
      @NonNull AppCompatTextView tvAgreementContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvAgreementContent = tvAgreementContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so the layout params still come from parent.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This is null rather than a binding whenever a required view is missing.
    return bind(root);
  }

  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btn_agree;
      // The search covers rootView's descendants but not rootView itself.
      AppCompatTextView btnAgree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btn_agree);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      AppCompatTextView btnDisagree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btn_disagree);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.tvAgreementContent;
      AppCompatTextView tvAgreementContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAgreementContent);
      if (tvAgreementContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogAgreementBinding((FrameLayout) rootView, btnAgree, btnDisagree,
          tvAgreementContent, tvTitle);
    }
    // Example: if btn_disagree is absent, id still holds R.id.btn_disagree, so the message names
    // that entry. tvAgreementContent and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
