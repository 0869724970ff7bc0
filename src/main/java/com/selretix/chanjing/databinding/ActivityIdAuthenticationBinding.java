/*
 * Binds the widgets of the activity_id_authentication layout to typed final fields so callers
 * reach them without repeated ID lookups. Either inflate overload builds the view tree and hands
 * its root to bind, which finds each required child by ID in a fixed order and passes them all to
 * the private constructor. When a child is absent, bind stops at the first gap, builds a message
 * from that ID's resource name, passes it to MissingViewReporter and returns null instead of a
 * binding. The root ConstraintLayout backs both getRoot and the layoutContainer field.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.edittextview.ClearEditText;

import unnamed.MissingViewReporter;

public final class ActivityIdAuthenticationBinding implements ViewBinding {
  /**
   * Top view of the layout; bind fills it by casting the view it was given, and getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnVoiceClone;

  /**
   * Typed as ClearEditText, so the XML element for this ID must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ClearEditText editTextId;

  @NonNull
  public final ClearEditText editTextName;

  /**
   * groupInfo and groupLoading are ConstraintLayout Group helpers, which apply visibility and
   * elevation to the views they reference as one set.
   */
  @NonNull
  public final Group groupInfo;

  @NonNull
  public final Group groupLoading;

  /**
   * Same object as rootView, not a separate child; bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has succeeded.
   */
  private ActivityIdAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnVoiceClone, @NonNull ClearEditText editTextId,
      @NonNull ClearEditText editTextName, @NonNull Group groupInfo, @NonNull Group groupLoading,
      @NonNull ConstraintLayout layoutContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDesc, @NonNull TextView tvIdTitle, @NonNull TextView tvLoading,
      @NonNull TextView tvNameTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSuccessTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNext = btnNext;
    this.btnVoiceClone = btnVoiceClone;
    this.editTextId = editTextId;
    this.editTextName = editTextName;
    this.groupInfo = groupInfo;
    this.groupLoading = groupLoading;
    this.layoutContainer = layoutContainer;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvIdTitle = tvIdTitle;
    this.tvLoading = tvLoading;
    this.tvNameTitle = tvNameTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvSuccessTitle = tvSuccessTitle;
    this.viewBackground = viewBackground;
  }

  /**
   * Returns the view that inflate created or bind received, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new tree detached and without
    // parent-derived layout params; whoever uses it must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while a non-null parent still supplies layout params; attaching is then done by
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_id_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdAuthenticationBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its ID.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return, so control
    // reaches the report code with id still holding the ID just tried; for example, if btnConfirm
    // and btnNext are found but btnVoiceClone is not, id is R.id.btnVoiceClone and the later
    // lookups never run.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches below rootView and returns a generic type, so a view whose
      // class does not match the local's declared type throws ClassCastException at this
      // assignment instead of breaking out.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnVoiceClone;
      AppCompatButton btnVoiceClone = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceClone == null) {
        break missingId;
      }

      id = R.id.editTextId;
      ClearEditText editTextId = ViewBindings.findChildViewById(rootView, id);
      if (editTextId == null) {
        break missingId;
      }

      id = R.id.editTextName;
      ClearEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.groupInfo;
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so id keeps its previous value, and the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIdTitle;
      TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // The XML ID is written with an underscore while the field is named viewBackground.
      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ActivityIdAuthenticationBinding((ConstraintLayout) rootView, btnConfirm, btnNext,
          btnVoiceClone, editTextId, editTextName, groupInfo, groupLoading, layoutContainer,
          progressBar, tvDesc, tvIdTitle, tvLoading, tvNameTitle, tvSubtitle, tvSuccessTitle,
          viewBackground);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing
    // view rather than showing its raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
