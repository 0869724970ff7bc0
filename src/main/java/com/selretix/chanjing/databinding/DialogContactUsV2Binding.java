/*
 * Wraps the inflated contact-us dialog layout and holds typed references to its root
 * ConstraintLayout and six child views. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each child by ID in a fixed order. It then either constructs the binding or
 * reports the first ID it cannot find. The fields are final and set once in the private
 * constructor, so instances come only from bind.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogContactUsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flQrContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogContactUsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flQrContainer, @NonNull ImageView ivClose, @NonNull ImageView ivQrCode,
      @NonNull TextView tvDesc, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flQrContainer = flQrContainer;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.tvDesc = tvDesc;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_us_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so on a break id holds the ID that failed. For
    // example, if both iv_close and tv_title were missing, only iv_close would be reported,
    // because fl_qr_container and iv_close are checked first.
    missingId: {
      id = R.id.fl_qr_container;
      FrameLayout flQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (flQrContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogContactUsV2Binding((ConstraintLayout) rootView, flQrContainer, ivClose,
          ivQrCode, tvDesc, tvSave, tvTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the report is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
