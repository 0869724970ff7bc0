/*
 * Binds the views of the include_item_password_login_layout layout to typed final fields, so
 * callers reach each child without looking it up by id. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up twenty-two child ids in a fixed order; one of them is an
 * included layout whose own binding comes from ViewThirdAuthLoginLayoutBinding.bind. The
 * constructor runs only if every lookup succeeds. The first id that comes back null ends the
 * search and is reported by name through MissingViewReporter, and getRoot exposes the root as a
 * ConstraintLayout.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.edittextview.ClearEditText;
import com.selretix.widget.edittextview.PasswordEditText;
import com.selretix.widget.layout.card.FrameCard;
import com.selretix.widget.textview.CountdownTimeView;

import unnamed.MissingViewReporter;

public final class IncludeItemPasswordLoginLayoutBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it with its concrete
   * ConstraintLayout type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginAction;

  @NonNull
  public final AppCompatCheckBox checkboxAgreement;

  @NonNull
  public final CountdownTimeView cvPasswordForgetCountdown;

  @NonNull
  public final PasswordEditText etAgainPwd;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final PasswordEditText etPwd;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final FrameLayout flPwdOrCountDownTime;

  @NonNull
  public final FrameLayout flPwdOrPhone;

  @NonNull
  public final FrameLayout flSwitchLoginAction;

  @NonNull
  public final LinearLayoutCompat flVerifyCode;

  @NonNull
  public final FrameCard flWxContainer;

  /**
   * Holds a binding object rather than a view, so the included layout's children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ViewThirdAuthLoginLayoutBinding includeBottomView;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final FrameLayout llLoginMethod;

  @NonNull
  public final LinearLayoutCompat llPwdAndVerifyContainer;

  @NonNull
  public final LinearLayoutCompat llWxContainer;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLoginLeftAction;

  @NonNull
  public final AppCompatTextView tvLoginRightAction;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * itself only stores the references and checks nothing.
   */
  private IncludeItemPasswordLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLoginAction, @NonNull AppCompatCheckBox checkboxAgreement,
      @NonNull CountdownTimeView cvPasswordForgetCountdown, @NonNull PasswordEditText etAgainPwd,
      @NonNull ClearEditText etPhone, @NonNull PasswordEditText etPwd,
      @NonNull AppCompatEditText etVerifyCode, @NonNull FrameLayout flPwdOrCountDownTime,
      @NonNull FrameLayout flPwdOrPhone, @NonNull FrameLayout flSwitchLoginAction,
      @NonNull LinearLayoutCompat flVerifyCode, @NonNull FrameCard flWxContainer,
      @NonNull ViewThirdAuthLoginLayoutBinding includeBottomView,
      @NonNull LinearLayoutCompat llAgreement, @NonNull FrameLayout llLoginMethod,
      @NonNull LinearLayoutCompat llPwdAndVerifyContainer,
      @NonNull LinearLayoutCompat llWxContainer, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvLoginLeftAction,
      @NonNull AppCompatTextView tvLoginRightAction, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLoginAction = btnLoginAction;
    this.checkboxAgreement = checkboxAgreement;
    this.cvPasswordForgetCountdown = cvPasswordForgetCountdown;
    this.etAgainPwd = etAgainPwd;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVerifyCode = etVerifyCode;
    this.flPwdOrCountDownTime = flPwdOrCountDownTime;
    this.flPwdOrPhone = flPwdOrPhone;
    this.flSwitchLoginAction = flSwitchLoginAction;
    this.flVerifyCode = flVerifyCode;
    this.flWxContainer = flWxContainer;
    this.includeBottomView = includeBottomView;
    this.llAgreement = llAgreement;
    this.llLoginMethod = llLoginMethod;
    this.llPwdAndVerifyContainer = llPwdAndVerifyContainer;
    this.llWxContainer = llWxContainer;
    this.tvAgreement = tvAgreement;
    this.tvDesc = tvDesc;
    this.tvLoginLeftAction = tvLoginLeftAction;
    this.tvLoginRightAction = tvLoginRightAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemPasswordLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemPasswordLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params that
    // suit parent while still returning the inflated root itself. If asked to attach,
    // LayoutInflater would return parent instead. attachToParent true therefore needs a non-null
    // parent, since parent.addView is then called on it.
    View root = inflater.inflate(R.layout.include_item_password_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemPasswordLoginLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup failed, which the code after the block turns into a name.
    int id;
    // Each break missingId skips the rest of the block, including the constructor call, so lookups
    // stop at the first missing view. Example: if btnLoginAction is found but checkboxAgreement is
    // not, id ends as R.id.checkboxAgreement and none of the later twenty ids are tried.
    missingId: {
      id = R.id.btnLoginAction;
      // ViewBindings.findChildViewById searches beneath rootView. The cast throws
      // ClassCastException if a view with this id exists but is not an AppCompatButton, and the
      // same holds for every typed lookup below.
      AppCompatButton btnLoginAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAction == null) {
        break missingId;
      }

      id = R.id.checkboxAgreement;
      AppCompatCheckBox checkboxAgreement = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.cvPasswordForgetCountdown;
      CountdownTimeView cvPasswordForgetCountdown = (CountdownTimeView) ViewBindings.findChildViewById(rootView, id);
      if (cvPasswordForgetCountdown == null) {
        break missingId;
      }

      id = R.id.etAgainPwd;
      PasswordEditText etAgainPwd = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAgainPwd == null) {
        break missingId;
      }

      id = R.id.etPhone;
      ClearEditText etPhone = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      PasswordEditText etPwd = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      AppCompatEditText etVerifyCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.flPwdOrCountDownTime;
      FrameLayout flPwdOrCountDownTime = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPwdOrCountDownTime == null) {
        break missingId;
      }

      id = R.id.flPwdOrPhone;
      FrameLayout flPwdOrPhone = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPwdOrPhone == null) {
        break missingId;
      }

      id = R.id.flSwitchLoginAction;
      FrameLayout flSwitchLoginAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSwitchLoginAction == null) {
        break missingId;
      }

      id = R.id.flVerifyCode;
      LinearLayoutCompat flVerifyCode = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (flVerifyCode == null) {
        break missingId;
      }

      id = R.id.flWxContainer;
      FrameCard flWxContainer = (FrameCard) ViewBindings.findChildViewById(rootView, id);
      if (flWxContainer == null) {
        break missingId;
      }

      id = R.id.includeBottomView;
      // Fetched as a plain View because only the included layout's root is needed here. The null
      // check comes first, so the nested bind is never handed null.
      View includeBottomView = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomView == null) {
        break missingId;
      }
      // A failure inside the included layout is handled by ViewThirdAuthLoginLayoutBinding.bind
      // itself, not by this method's missingId block.
      ViewThirdAuthLoginLayoutBinding binding_includeBottomView = ViewThirdAuthLoginLayoutBinding.bind(includeBottomView);

      id = R.id.llAgreement;
      LinearLayoutCompat llAgreement = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llLoginMethod;
      FrameLayout llLoginMethod = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoginMethod == null) {
        break missingId;
      }

      id = R.id.llPwdAndVerifyContainer;
      LinearLayoutCompat llPwdAndVerifyContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llPwdAndVerifyContainer == null) {
        break missingId;
      }

      id = R.id.llWxContainer;
      LinearLayoutCompat llWxContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llWxContainer == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLoginLeftAction;
      AppCompatTextView tvLoginLeftAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLeftAction == null) {
        break missingId;
      }

      id = R.id.tvLoginRightAction;
      AppCompatTextView tvLoginRightAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRightAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new IncludeItemPasswordLoginLayoutBinding((ConstraintLayout) rootView, btnLoginAction,
          checkboxAgreement, cvPasswordForgetCountdown, etAgainPwd, etPhone, etPwd, etVerifyCode,
          flPwdOrCountDownTime, flPwdOrPhone, flSwitchLoginAction, flVerifyCode, flWxContainer,
          binding_includeBottomView, llAgreement, llLoginMethod, llPwdAndVerifyContainer,
          llWxContainer, tvAgreement, tvDesc, tvLoginLeftAction, tvLoginRightAction, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    // After reporting, the method returns null, so a caller of bind or inflate gets no binding
    // when any required view is missing.
    return null;
  }
}
