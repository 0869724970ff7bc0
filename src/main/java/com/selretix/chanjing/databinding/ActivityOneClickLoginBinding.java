/*
 * Binds the activity_one_click_login layout: a ConstraintLayout root holding an AgreementCheckBox,
 * a TextView btnOneClickLogin, an ImageView ivLogo and three more TextViews, tvOtherLogin,
 * tvPhoneNumber and tvSkipLogin. inflate creates the tree and calls bind. bind finds the six views
 * by ID in that order and constructs the binding, or stops at the first missing ID and passes its
 * resource name to MissingViewReporter.report. Fields are final and set once in the private
 * constructor.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.view.AgreementCheckBox;

import unnamed.MissingViewReporter;

public final class ActivityOneClickLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AgreementCheckBox from the ui.view package; the cast in bind requires the view with
   * this ID to be that class or a subclass.
   */
  @NonNull
  public final AgreementCheckBox agreementCheckBox;

  @NonNull
  public final TextView btnOneClickLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSkipLogin;

  private ActivityOneClickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementCheckBox agreementCheckBox, @NonNull TextView btnOneClickLogin,
      @NonNull ImageView ivLogo, @NonNull TextView tvOtherLogin, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSkipLogin) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.btnOneClickLogin = btnOneClickLogin;
    this.ivLogo = ivLogo;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSkipLogin = tvSkipLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneClickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no LayoutParams to go into
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneClickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_click_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneClickLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_check_box;
      // Lookups stop at the first null, so when several IDs are missing, only the earliest in this
      // sequence, starting here with agreement_check_box, is reported.
      AgreementCheckBox agreementCheckBox = (AgreementCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.btn_one_click_login;
      TextView btnOneClickLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOneClickLogin == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_skip_login;
      TextView tvSkipLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin == null) {
        break missingId;
      }

      // All six checks passed; the root is cast to ConstraintLayout and the views are passed in
      // the constructor's parameter order.
      return new ActivityOneClickLoginBinding((ConstraintLayout) rootView, agreementCheckBox,
          btnOneClickLogin, ivLogo, tvOtherLogin, tvPhoneNumber, tvSkipLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
