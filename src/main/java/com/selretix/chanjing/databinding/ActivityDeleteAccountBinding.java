/*
 * Binds the delete-account layout to five typed views: a confirm TextView, an agreement CheckBox
 * and its text, a back ImageView and a phone-number TextView. Inflation always goes through bind,
 * which checks each required id in turn. The first missing id is reported by resource name through
 * MissingViewReporter, and null is returned.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private so that only bind, after finding every view, can build an instance.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CheckBox checkboxAgreement, @NonNull ImageView ivBack,
      @NonNull TextView tvAgreement, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkboxAgreement = checkboxAgreement;
    this.ivBack = ivBack;
    this.tvAgreement = tvAgreement;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that a break leaves it naming the first view that was
    // not found.
    missingId: {
      id = R.id.btn_confirm;
      // btnConfirm is typed TextView, so any TextView subclass with this id satisfies the lookup.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox_agreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top view to be of that type.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, btnConfirm, checkboxAgreement,
          ivBack, tvAgreement, tvPhoneNumber);
    }
    // Only a failed lookup reaches here; the message carries the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
