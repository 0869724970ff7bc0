/*
 * Binds the item_home_digital_human layout, a CardView root, to five required children that
 * include a custom CircularProgressView and two FrameLayouts. inflate creates the tree and
 * delegates to bind. bind walks the ids in a fixed order and builds the instance only when every
 * child is present; otherwise it reports the first missing id. Since the constructor is private,
 * each field is set once from a lookup that succeeded.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.view.CircularProgressView;

import unnamed.MissingViewReporter;

public final class ItemHomeDigitalHumanBinding implements ViewBinding {
  /**
   * bind casts the root to CardView before storing it; getRoot returns it as is.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularProgressView bacProgress;

  @NonNull
  public final FrameLayout flFailureOverlay;

  @NonNull
  public final FrameLayout flRmvBac;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMakingTag;

  /**
   * Private; bind passes the views in the order it finds them.
   */
  private ItemHomeDigitalHumanBinding(@NonNull CardView rootView,
      @NonNull CircularProgressView bacProgress, @NonNull FrameLayout flFailureOverlay,
      @NonNull FrameLayout flRmvBac, @NonNull ImageView ivAvatar, @NonNull TextView tvMakingTag) {
    this.rootView = rootView;
    this.bacProgress = bacProgress;
    this.flFailureOverlay = flFailureOverlay;
    this.flRmvBac = flRmvBac;
    this.ivAvatar = ivAvatar;
    this.tvMakingTag = tvMakingTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDigitalHumanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDigitalHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, resolves layout params only. It receives the view on the next line when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_digital_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDigitalHumanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // The first null lookup ends the block. Example: if fl_rmv_bac and tv_making_tag are both
    // missing, only fl_rmv_bac is reported, because tv_making_tag is never reached.
    missingId: {
      id = R.id.bacProgress;
      // Children are found beneath rootView, not on it. The cast throws if bacProgress is not a
      // CircularProgressView.
      CircularProgressView bacProgress = (CircularProgressView) ViewBindings.findChildViewById(rootView, id);
      if (bacProgress == null) {
        break missingId;
      }

      id = R.id.fl_failure_overlay;
      FrameLayout flFailureOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFailureOverlay == null) {
        break missingId;
      }

      id = R.id.fl_rmv_bac;
      FrameLayout flRmvBac = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRmvBac == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_making_tag;
      TextView tvMakingTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMakingTag == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a CardView.
      return new ItemHomeDigitalHumanBinding((CardView) rootView, bacProgress, flFailureOverlay,
          flRmvBac, ivAvatar, tvMakingTag);
    }
    // The resource name of the failed id becomes the message; null is returned if report returns.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
