/*
 * Binds the delete-account dialog layout: a close image, a phone text, a verification code field,
 * a get-code text and a confirm text. inflate builds the tree unattached, and bind resolves the
 * five children by id, in declaration order, under a LinearLayout root. A binding is built only
 * when all five exist. Otherwise the first missing id is reported by resource name and null is
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class LayoutDeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as TextView, so the lookup accepts any TextView subclass with id btn_confirm.
   * The same id is cast to ImageButton in the audio recorder binding, so each layout's element
   * type must match its own binding.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  private LayoutDeleteAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivClose, @NonNull TextView tvGetCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etVerificationCode = etVerificationCode;
    this.ivClose = ivClose;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root. It is added to parent only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if iv_close is missing, btn_confirm and et_verification_code are found, and id is
    // left at R.id.iv_close when the block is left. tv_get_code and tv_phone are then never
    // searched.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // This is reached only when all five children exist. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutDeleteAccountDialogBinding((LinearLayout) rootView, btnConfirm,
          etVerificationCode, ivClose, tvGetCode, tvPhone);
    }
    // The reported text is the fixed prefix followed by the full resource name of the missing id.
    // The method then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
