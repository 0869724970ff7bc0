/*
 * Holds typed references to the views of the redemption code screen: the edit area, the code input
 * field, the back and clear icons, the menu row, the toolbar and four text views. The inflate
 * overloads build the layout, and bind resolves the ten ids in a fixed order, stopping at the
 * first one that is missing. getRoot returns the bound ConstraintLayout, which callers install as
 * the screen content.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ActivityVipRedemptionCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This inner ConstraintLayout is distinct from rootView, which is also a ConstraintLayout but is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clEdit;

  /**
   * Declared as a plain EditText, so text changes and paste handling are attached by the caller
   * through this field.
   */
  @NonNull
  public final EditText etRedemption;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * This is the androidx appcompat Toolbar, so the layout must use that class; the platform
   * Toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvReadRule;

  @NonNull
  public final TextView tvRedemption;

  private ActivityVipRedemptionCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull EditText etRedemption, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull LinearLayout llMenu, @NonNull Toolbar toolbar,
      @NonNull TextView tvOk, @NonNull TextView tvPaste, @NonNull TextView tvReadRule,
      @NonNull TextView tvRedemption) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.etRedemption = etRedemption;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llMenu = llMenu;
    this.toolbar = toolbar;
    this.tvOk = tvOk;
    this.tvPaste = tvPaste;
    this.tvReadRule = tvReadRule;
    this.tvRedemption = tvRedemption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root that bind
    // expects; when attachToParent is true, the root is added to parent manually and parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_vip_redemption_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRedemptionCodeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the constructor arguments, so the first missing view in
    // that order is the one reported.
    missingId: {
      id = R.id.cl_edit;
      // findChildViewById searches only below rootView, so an id set on the root element itself
      // would not be found here.
      ConstraintLayout clEdit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.et_redemption;
      EditText etRedemption = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRedemption == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The null check covers a missing toolbar, but a view with this id of another type throws
      // ClassCastException on this cast.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_read_rule;
      TextView tvReadRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReadRule == null) {
        break missingId;
      }

      id = R.id.tv_redemption;
      TextView tvRedemption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRedemption == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView must itself be a ConstraintLayout or
      // this cast throws.
      return new ActivityVipRedemptionCodeBinding((ConstraintLayout) rootView, clEdit, etRedemption,
          ivBack, ivClear, llMenu, toolbar, tvOk, tvPaste, tvReadRule, tvRedemption);
    }
    // For example, if et_redemption is absent, the first lookup for cl_edit succeeds, the second
    // breaks out, and id still holds R.id.et_redemption, so its resource name ends the message
    // passed to MissingViewReporter.report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
