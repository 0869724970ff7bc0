/*
 * Binds the dialog_contact_us layout under a ConstraintLayout root. It holds back, close and save
 * buttons, a CardView with a QR ImageView, and description and title texts. inflate builds the
 * tree unattached, optionally adds it to a parent, and hands the root to bind. bind resolves seven
 * ids in order and returns a binding only if every one is present. The fields are final references
 * into that one tree; the binding sets no text, image or listener itself.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as AppCompatButton; a view of an unrelated class under btn_back raises
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton btnBack;

  /**
   * Found through R.id.btnClose, spelled in camel case unlike the snake_case ids of its siblings,
   * so the layout id must keep that exact spelling.
   */
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * bind casts to CardView, so the container in the layout must be a CardView or a subclass.
   */
  @NonNull
  public final CardView flQrContainer;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnSave, @NonNull CardView flQrContainer,
      @NonNull ImageView ivQrCode, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.flQrContainer = flQrContainer;
    this.ivQrCode = ivQrCode;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so the returned root is the layout's own
    // ConstraintLayout; attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; with iv_qr_code and tv_title both
      // absent, only iv_qr_code is reported.
      id = R.id.btn_back;
      AppCompatButton btnBack = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_qr_container;
      CardView flQrContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (flQrContainer == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast requires a ConstraintLayout.
      return new DialogContactUsBinding((ConstraintLayout) rootView, btnBack, btnClose, btnSave,
          flQrContainer, ivQrCode, tvDesc, tvTitle);
    }
    // getResourceName converts the int id to its name, for example the one for R.id.tv_desc when
    // the description is missing, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
