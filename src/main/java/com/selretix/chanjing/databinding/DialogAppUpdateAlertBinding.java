/*
 * Holds the image and four text views of the dialog_app_update_alert layout, whose root is a
 * CardView. inflate builds the tree and passes it to bind. bind looks up each required id in turn;
 * if one is absent, it reports that id's resource name through MissingViewReporter and returns
 * null instead of a binding.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogAppUpdateAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogAppUpdateAlertBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so parent still supplies the layout params.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_app_update_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Callers receive null here when a required view is missing.
    return bind(root);
  }

  public static DialogAppUpdateAlertBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so a break leaves it naming the missing one. Lookups run
    // in the order iv_image, tv_cancel, tv_desc, tv_title, tv_update and stop at the first miss.
    missingId: {
      id = R.id.iv_image;
      // Only descendants of rootView are searched, not rootView itself.
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_update);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogAppUpdateAlertBinding((CardView) rootView, ivImage, tvCancel, tvDesc,
          tvTitle, tvUpdate);
    }
    // Example: a layout without tv_update passes the first four lookups, then reports the resource
    // name of R.id.tv_update, and the caller receives null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
