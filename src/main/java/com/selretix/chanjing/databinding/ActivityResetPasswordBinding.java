/*
 * Holds typed references to eleven child views of the activity_reset_password layout. These are
 * two password EditText fields, each with its own FrameLayout container and toggle ImageView, a
 * back ImageView, a ProgressBar, title and subtitle TextViews, and a FrameLayout bound as
 * btnConfirm. Callers either inflate through the inflate overloads or bind an existing tree, and
 * each path ends in bind. bind looks the views up in a fixed order and builds the binding only
 * when all are present; otherwise it passes the first missing id's resource name to
 * MissingViewReporter.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * The constructor is private, so bind is the only source of instances, and all fields are final.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as FrameLayout rather than Button, so only FrameLayout and View methods are available on
   * it without a further cast.
   */
  @NonNull
  public final FrameLayout btnConfirm;

  @NonNull
  public final FrameLayout confirmPasswordContainer;

  /**
   * The two EditText fields are separate views with separate toggles. Comparing or syncing their
   * contents is up to the code using the binding.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirmPasswordToggle;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout passwordContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the order in which bind passes the views. Swapping two arguments
   * of the same type, such as the two EditTexts, would still compile but mix up the references.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnConfirm, @NonNull FrameLayout confirmPasswordContainer,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivConfirmPasswordToggle, @NonNull ImageView ivPasswordToggle,
      @NonNull ProgressBar loading, @NonNull FrameLayout passwordContainer,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivConfirmPasswordToggle = ivConfirmPasswordToggle;
    this.ivPasswordToggle = ivPasswordToggle;
    this.loading = loading;
    this.passwordContainer = passwordContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_ attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root and not parent. parent only
    // lets the inflater build layout params.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // Calls addView on parent, so true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view. For
    // example, if et_password is absent but the three views before it are found, the report names
    // et_password and no later view is looked up.
    missingId: {
      id = R.id.btn_confirm;
      // The cast assumes the view under this id is a FrameLayout. A view of another class throws
      // ClassCastException instead of being reported as missing.
      FrameLayout btnConfirm = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_password_container;
      FrameLayout confirmPasswordContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_confirm_password_toggle;
      ImageView ivConfirmPasswordToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPasswordToggle == null) {
        break missingId;
      }

      id = R.id.iv_password_toggle;
      ImageView ivPasswordToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordToggle == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // password_container is also bound as a FrameLayout in activity_password_login. R.id values
      // are shared across layouts, and each binding searches only below its own root.
      id = R.id.password_container;
      FrameLayout passwordContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one even when
      // every child lookup succeeds.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnConfirm,
          confirmPasswordContainer, etConfirmPassword, etPassword, ivBack, ivConfirmPasswordToggle,
          ivPasswordToggle, loading, passwordContainer, tvSubtitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id, for example ending in
    // id/et_password, so the message names the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
