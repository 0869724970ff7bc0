/*
 * Binds the verification code screen. It holds six EditTexts, codeInput1 to codeInput6, inside a
 * LinearLayout, along with a back button, title, subtitle and phone texts, a login button, a
 * resend button and a progress bar. inflate builds R.layout.activity_verification_code and hands
 * the root to bind. bind resolves all fourteen children in a set order and returns a binding only
 * when every one exists. The first missing child ends the search and is named through
 * MissingViewReporter.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
 * The six code inputs are separate final fields set by the private constructor, not an array, so
 * code that walks them must name each one.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * codeInput1 to codeInput6 are looked up one by one in ascending order, so a missing input stops
   * the search before any higher-numbered one.
   */
  @NonNull
  public final EditText codeInput1;

  @NonNull
  public final EditText codeInput2;

  @NonNull
  public final EditText codeInput3;

  @NonNull
  public final EditText codeInput4;

  @NonNull
  public final EditText codeInput5;

  @NonNull
  public final EditText codeInput6;

  @NonNull
  public final LinearLayout codeInputContainer;

  /**
   * Looked up under R.id.login_button, the only snake_case id in this layout. The camelCase field
   * name is derived from that id.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull EditText codeInput1, @NonNull EditText codeInput2,
      @NonNull EditText codeInput3, @NonNull EditText codeInput4, @NonNull EditText codeInput5,
      @NonNull EditText codeInput6, @NonNull LinearLayout codeInputContainer,
      @NonNull TextView loginButton, @NonNull TextView phoneText, @NonNull ProgressBar progressBar,
      @NonNull TextView resendButton, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.codeInput5 = codeInput5;
    this.codeInput6 = codeInput6;
    this.codeInputContainer = codeInputContainer;
    this.loginButton = loginButton;
    this.phoneText = phoneText;
    this.progressBar = progressBar;
    this.resendButton = resendButton;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToParent false, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only provides layout params. The
    // manual addView afterwards keeps the inflated root as the view passed to bind. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the first failed lookup. For example, with codeInput4 absent,
    // backButton and codeInput1 to codeInput3 are found, id stays R.id.codeInput4, and the
    // remaining nine ids are never searched.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.codeInput1;
      EditText codeInput1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.codeInput1);
      if (codeInput1 == null) {
        break missingId;
      }

      id = R.id.codeInput2;
      EditText codeInput2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.codeInput2);
      if (codeInput2 == null) {
        break missingId;
      }

      id = R.id.codeInput3;
      EditText codeInput3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.codeInput3);
      if (codeInput3 == null) {
        break missingId;
      }

      id = R.id.codeInput4;
      EditText codeInput4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.codeInput4);
      if (codeInput4 == null) {
        break missingId;
      }

      id = R.id.codeInput5;
      EditText codeInput5 = (EditText) ViewBindings.findChildViewById(rootView, R.id.codeInput5);
      if (codeInput5 == null) {
        break missingId;
      }

      id = R.id.codeInput6;
      EditText codeInput6 = (EditText) ViewBindings.findChildViewById(rootView, R.id.codeInput6);
      if (codeInput6 == null) {
        break missingId;
      }

      id = R.id.codeInputContainer;
      LinearLayout codeInputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.codeInputContainer);
      if (codeInputContainer == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, R.id.phoneText);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendButton;
      TextView resendButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.resendButton);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all fourteen lookups succeed. The cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, backButton,
          codeInput1, codeInput2, codeInput3, codeInput4, codeInput5, codeInput6,
          codeInputContainer, loginButton, phoneText, progressBar, resendButton, tvSubtitle,
          tvTitle);
    }
    // Converts the failed id to its full resource name for the message. If report returns, bind
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
