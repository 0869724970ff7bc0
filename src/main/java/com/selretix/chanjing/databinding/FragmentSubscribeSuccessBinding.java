/*
 * Binds R.layout.fragment_subscribe_success: inflate() builds the tree, and bind() collects its
 * three required children, an ImageView, a TextView and a GradientTextView, into final fields.
 * When any of them is absent, bind() reports that view's resource name through MissingViewReporter
 * and returns null.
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
import com.selretix.widget.textview.GradientTextView;

import unnamed.MissingViewReporter;

public final class FragmentSubscribeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed GradientTextView, so bind() only accepts a view of that class under tv_success.
   */
  @NonNull
  public final GradientTextView tvSuccess;

  private FragmentSubscribeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView tvConfirm,
      @NonNull GradientTextView tvSuccess) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.tvConfirm = tvConfirm;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscribe_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // id is set before each lookup and the block is left on the first null, so id then names the
    // missing view. A layout lacking tv_confirm stops with id equal to R.id.tv_confirm, and
    // tv_success is never looked up.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_success;
      GradientTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // All three children were found. The root is cast to ConstraintLayout, which throws if the
      // root has another class.
      return new FragmentSubscribeSuccessBinding((ConstraintLayout) rootView, backgroundImage,
          tvConfirm, tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
