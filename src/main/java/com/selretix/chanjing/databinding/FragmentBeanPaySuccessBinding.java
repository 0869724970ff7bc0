/*
 * Binds the fragment_bean_pay_success layout to typed fields: inflate creates the tree unattached,
 * optionally adds it to a parent, then passes it to bind. bind looks children up one at a time in
 * field order. As soon as a lookup returns null, it leaves the labeled block, reports the resource
 * name of that ID and returns null. Only a complete set reaches the private constructor.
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

/**
 * View binding for fragment_bean_pay_success. All five child views are required, and tvSuccess
 * must be a GradientTextView.
 */
public final class FragmentBeanPaySuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final GradientTextView tvSuccess;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentBeanPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView tvConfirm,
      @NonNull TextView tvCountDown, @NonNull TextView tvExpire,
      @NonNull GradientTextView tvSuccess) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.tvConfirm = tvConfirm;
    this.tvCountDown = tvCountDown;
    this.tvExpire = tvExpire;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeanPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so no layout parameters from a
    // parent apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeanPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; attaching is done by
    // addView below, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_bean_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeanPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was missing;
    // with tv_expire absent, the message names tv_expire even though three lookups passed.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_success;
      // If the view with this ID is a plain TextView, the cast throws ClassCastException instead
      // of taking the missing-view path.
      GradientTextView tvSuccess = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here or the cast throws.
      return new FragmentBeanPaySuccessBinding((ConstraintLayout) rootView, backgroundImage,
          tvConfirm, tvCountDown, tvExpire, tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name from the line above.
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
