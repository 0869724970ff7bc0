/*
 * Binds the item_home_works layout, a CardView root, to eight required children, including a
 * Material CircularProgressIndicator and two children typed only as View. inflate builds the tree
 * and delegates to bind. bind resolves the children in a fixed order and builds the instance only
 * when all eight are found; a missing one is reported by name and bind returns null. The private
 * constructor keeps bind as the only way to create an instance.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

import unnamed.MissingViewReporter;

public final class ItemHomeWorksBinding implements ViewBinding {
  /**
   * Stored after bind casts the root to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Declared as plain View because bind does not cast this child.
   */
  @NonNull
  public final View progressBg;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressIndicatorTxt;

  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; the parameter order follows the order of the lookups in bind.
   */
  private ItemHomeWorksBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull View progressBg, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView progressIndicatorTxt, @NonNull View redPoint, @NonNull TextView tvDuration,
      @NonNull TextView tvLoading, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.progressBg = progressBg;
    this.progressIndicator = progressIndicator;
    this.progressIndicatorTxt = progressIndicatorTxt;
    this.redPoint = redPoint;
    this.tvDuration = tvDuration;
    this.tvLoading = tvLoading;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent only contributes layout params during inflation. The view is added to it next when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // The first null ends the block. Example: with progress_indicator and tv_status both missing,
    // progress_indicator is reported, and the later lookups for progress_indicator_txt through
    // tv_status never run.
    missingId: {
      id = R.id.iv_cover;
      // Searches beneath rootView, not rootView itself. The cast throws if iv_cover is not an
      // ImageView.
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progress_bg;
      View progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // The cast needs the view at progress_indicator to be a Material CircularProgressIndicator
      // or a subclass of it.
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_indicator_txt;
      TextView progressIndicatorTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorTxt == null) {
        break missingId;
      }

      id = R.id.redPoint;
      // No cast here, so a redPoint of any view class is accepted, just like progress_bg above.
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws if the layout's top view
      // is not a CardView.
      return new ItemHomeWorksBinding((CardView) rootView, ivCover, progressBg, progressIndicator,
          progressIndicatorTxt, redPoint, tvDuration, tvLoading, tvStatus);
    }
    // id holds whichever id failed first, and getResourceName turns it into its full resource name
    // for the message. Null follows if report returns.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
