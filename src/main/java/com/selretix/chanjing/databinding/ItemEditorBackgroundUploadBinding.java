/*
 * Holds typed references to the views of the item_editor_background_upload layout, so callers
 * reach them without their own lookups. Callers either use an inflate method, which builds the
 * layout and passes the root to bind, or call bind directly on a root that is already inflated.
 * bind looks up six required children in a fixed order and creates the instance only after all six
 * are found. The constructor is private, so every instance comes through bind, and each public
 * field holds a view whose lookup succeeded.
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
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.MissingViewReporter;

public final class ItemEditorBackgroundUploadBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout before storing it here, and getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView tvUploading;

  @NonNull
  public final TextView tvVideoFlag;

  @NonNull
  public final View viewSelected;

  /**
   * Private, so bind is the only caller; the arguments arrive in the order bind looks them up.
   */
  private ItemEditorBackgroundUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivUpload,
      @NonNull ImageView progressBar, @NonNull TextView tvUploading,
      @NonNull TextView tvVideoFlag, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivUpload = ivUpload;
    this.progressBar = progressBar;
    this.tvUploading = tvUploading;
    this.tvVideoFlag = tvVideoFlag;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorBackgroundUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorBackgroundUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; the view is added on the next
    // line only when asked. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_editor_background_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorBackgroundUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_image;
      // ViewBindings.findChildViewById searches the root's descendants and skips the root itself.
      // The cast throws ClassCastException if the view at iv_image is not a ShapeableImageView.
      ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ImageView progressBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_uploading;
      TextView tvUploading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      id = R.id.tv_video_flag;
      TextView tvVideoFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFlag == null) {
        break missingId;
      }

      id = R.id.view_selected;
      // There is no cast here, so a view_selected of any View class satisfies this lookup.
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ItemEditorBackgroundUploadBinding((ConstraintLayout) rootView, ivImage, ivUpload,
          progressBar, tvUploading, tvVideoFlag, viewSelected);
    }
    // Example: if tv_uploading and view_selected are both absent, the block stops at tv_uploading,
    // so only that name is reported. The message goes to MissingViewReporter.report, and null is
    // returned if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
