/*
 * Binds the view_record_timer layout, a CardView root with an ImageView iv_record_icon and a
 * TextView tv_record_time. inflate builds the tree, and bind finds both ids beneath the root in
 * that order. bind returns a binding only when both exist; otherwise the missing id is reported
 * through MissingViewReporter and null is returned.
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

public final class ViewRecordTimerBinding implements ViewBinding {
  /**
   * The layout's CardView root; bind casts the given view to CardView, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final TextView tvRecordTime;

  private ViewRecordTimerBinding(@NonNull CardView rootView, @NonNull ImageView ivRecordIcon,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.ivRecordIcon = ivRecordIcon;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; when attachToParent is true the view is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_record_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordTimerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_record_icon;
      ImageView ivRecordIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_record_icon);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_record_time);
      if (tvRecordTime == null) {
        break missingId;
      }

      return new ViewRecordTimerBinding((CardView) rootView, ivRecordIcon, tvRecordTime);
    }
    // If both views are absent, id still holds R.id.iv_record_icon because the search stopped
    // there, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
