/*
 * Binds the custom digital human screen's layout, a ConstraintLayout root, to fifteen typed final
 * fields. The fields cover a title bar, two back buttons, auth-loading, progress and error
 * containers, two progress bars, four text views, two image views and a divider. inflate builds
 * the tree from R.layout.activity_custom_digital_human and hands it to bind. bind looks up every
 * field's view by id in declaration order and constructs the binding only when all fifteen are
 * found. At the first absent view, bind reports that view's full resource name through
 * MissingViewReporter and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.google.android.material.button.MaterialButton;

import unnamed.MissingViewReporter;

public final class ActivityCustomDigitalHumanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBackOnError;

  @NonNull
  public final MaterialButton btnBackToHome;

  @NonNull
  public final ConstraintLayout clAuthLoading;

  @NonNull
  public final ConstraintLayout clErrorContainer;

  @NonNull
  public final ConstraintLayout clProgressContainer;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final ProgressBar progressAuth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAuthLoading;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvProgressText;

  /**
   * Held as a plain View, so any view class at this id is accepted without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Takes the root and all fifteen views in the same order that bind finds them. Every argument is
   * expected non-null because bind only calls this once each lookup has succeeded.
   */
  private ActivityCustomDigitalHumanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBackOnError, @NonNull MaterialButton btnBackToHome,
      @NonNull ConstraintLayout clAuthLoading, @NonNull ConstraintLayout clErrorContainer,
      @NonNull ConstraintLayout clProgressContainer, @NonNull ConstraintLayout clTitleBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivCenterIcon,
      @NonNull ProgressBar progressAuth, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAuthLoading, @NonNull TextView tvErrorText, @NonNull TextView tvHint,
      @NonNull TextView tvProgressText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnBackOnError = btnBackOnError;
    this.btnBackToHome = btnBackToHome;
    this.clAuthLoading = clAuthLoading;
    this.clErrorContainer = clErrorContainer;
    this.clProgressContainer = clProgressContainer;
    this.clTitleBar = clTitleBar;
    this.ivBack = ivBack;
    this.ivCenterIcon = ivCenterIcon;
    this.progressAuth = progressAuth;
    this.progressBar = progressBar;
    this.tvAuthLoading = tvAuthLoading;
    this.tvErrorText = tvErrorText;
    this.tvHint = tvHint;
    this.tvProgressText = tvProgressText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDigitalHumanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone, receiving no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDigitalHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done during inflation, so the value returned from inflate is the layout's
    // own root, which is what bind expects. With attachToParent true, the root is added to parent
    // afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_custom_digital_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDigitalHumanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a lookup returns null and breaks out of the
    // block, id names exactly the view that was not found. Only the first absent view in this
    // order is reported, even if later ones are also absent.
    missingId: {
      id = R.id.btnBackOnError;
      MaterialButton btnBackOnError = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBackOnError == null) {
        break missingId;
      }

      id = R.id.btnBackToHome;
      MaterialButton btnBackToHome = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.clAuthLoading;
      ConstraintLayout clAuthLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAuthLoading == null) {
        break missingId;
      }

      id = R.id.clErrorContainer;
      ConstraintLayout clErrorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clErrorContainer == null) {
        break missingId;
      }

      id = R.id.clProgressContainer;
      ConstraintLayout clProgressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProgressContainer == null) {
        break missingId;
      }

      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCenterIcon;
      ImageView ivCenterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.progressAuth;
      ProgressBar progressAuth = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressAuth == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAuthLoading;
      TextView tvAuthLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthLoading == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      // The resource id is view_divider while the field is viewDivider. Unlike the other lookups,
      // the result is kept as View with no cast, so the check here is only that some view exists.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityCustomDigitalHumanBinding((ConstraintLayout) rootView, btnBackOnError,
          btnBackToHome, clAuthLoading, clErrorContainer, clProgressContainer, clTitleBar, ivBack,
          ivCenterIcon, progressAuth, progressBar, tvAuthLoading, tvErrorText, tvHint,
          tvProgressText, viewDivider);
    }
    // Turns the absent id into its full resource name, passes a message containing it to
    // MissingViewReporter.report, and returns null instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
