/*
 * Holds typed references to the views of the activity_password_login layout so activity code can
 * reach them without its own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind, and both routes end in bind. bind
 * looks up eleven child views by id in a fixed order and hands them, with the root, to the private
 * constructor. If any lookup fails, no instance is built and the resource name of the first
 * missing id is passed to MissingViewReporter.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.view.AgreementCheckBox;

import unnamed.MissingViewReporter;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so the
 * references a caller reads stay fixed for the life of the object.
 */
public final class ActivityPasswordLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the app's own AgreementCheckBox type, so the view with this id must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AgreementCheckBox agreementCheckBox;

  @NonNull
  public final TextView btnSkipLogin;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final FrameLayout passwordContainer;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView smsLoginButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton togglePasswordVisibility;

  /**
   * Only stores what bind found and does no lookup or checking of its own.
   */
  private ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementCheckBox agreementCheckBox, @NonNull TextView btnSkipLogin,
      @NonNull TextView forgotPasswordButton, @NonNull TextView loginButton,
      @NonNull FrameLayout passwordContainer, @NonNull EditText passwordInput,
      @NonNull EditText phoneInput, @NonNull TextView smsLoginButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull ImageButton togglePasswordVisibility) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.btnSkipLogin = btnSkipLogin;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.passwordContainer = passwordContainer;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.smsLoginButton = smsLoginButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.togglePasswordVisibility = togglePasswordVisibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Without a parent, the layout_ attributes on the
    // layout's root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the inflater can build
    // matching layout params. Attaching is done by hand below so that bind receives the layout's
    // own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the next id in id before its lookup, so when a break leaves the block, id
    // still names the view that was not found. Checks run in the order shown, so only the first
    // missing view is reported. For example, if phone_input is absent but the six views before it
    // exist, the block exits with id equal to R.id.phone_input.
    missingId: {
      id = R.id.agreement_check_box;
      // The cast assumes the found view has the declared class. A view with the right id but
      // another class raises ClassCastException here instead of producing a missing-view report.
      AgreementCheckBox agreementCheckBox = (AgreementCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.btn_skip_login;
      TextView btnSkipLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSkipLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      TextView forgotPasswordButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_container;
      FrameLayout passwordContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.sms_login_button;
      TextView smsLoginButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smsLoginButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggle_password_visibility;
      ImageButton togglePasswordVisibility = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (togglePasswordVisibility == null) {
        break missingId;
      }

      return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, agreementCheckBox,
          btnSkipLogin, forgotPasswordButton, loginButton, passwordContainer, passwordInput,
          phoneInput, smsLoginButton, subtitleText, titleText, togglePasswordVisibility);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message, so the text ends in id/phone_input in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
