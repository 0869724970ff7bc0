/*
 * Binds the layout_item_beauty_param layout: a ConstraintLayout root with a frame, three image
 * views and a title text, all fetched by ID. Both inflate overloads build the tree without letting
 * the inflater attach it, then pass it to bind. bind checks the five children one at a time and
 * returns a binding only when each one is found. Otherwise it reports the name of the first absent
 * ID and returns null.
 */
package com.selretix.component.dh.databinding;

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

import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class LayoutItemBeautyParamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBeautyParam;

  @NonNull
  public final ImageView ivBeautyParam;

  @NonNull
  public final ImageView ivEnableMask;

  @NonNull
  public final ImageView ivSelectedMask;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemBeautyParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBeautyParam, @NonNull ImageView ivBeautyParam,
      @NonNull ImageView ivEnableMask, @NonNull ImageView ivSelectedMask,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBeautyParam = flBeautyParam;
    this.ivBeautyParam = ivBeautyParam;
    this.ivEnableMask = ivEnableMask;
    this.ivSelectedMask = ivSelectedMask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBeautyParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBeautyParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from adding the view. A given parent still provides layout
    // params, and attachToParent decides the addView that follows.
    View root = inflater.inflate(R.layout.layout_item_beauty_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBeautyParamBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search for, so after a break id names the failed
    // lookup. With ivEnableMask absent, for example, the report cites ivEnableMask, and
    // ivSelectedMask and tvTitle are skipped.
    missingId: {
      id = R.id.flBeautyParam;
      FrameLayout flBeautyParam = ViewBindings.findChildViewById(rootView, R.id.flBeautyParam);
      if (flBeautyParam == null) {
        break missingId;
      }

      id = R.id.ivBeautyParam;
      ImageView ivBeautyParam = ViewBindings.findChildViewById(rootView, R.id.ivBeautyParam);
      if (ivBeautyParam == null) {
        break missingId;
      }

      id = R.id.ivEnableMask;
      ImageView ivEnableMask = ViewBindings.findChildViewById(rootView, R.id.ivEnableMask);
      if (ivEnableMask == null) {
        break missingId;
      }

      id = R.id.ivSelectedMask;
      ImageView ivSelectedMask = ViewBindings.findChildViewById(rootView, R.id.ivSelectedMask);
      if (ivSelectedMask == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every public field of the result is
      // non-null.
      return new LayoutItemBeautyParamBinding((ConstraintLayout) rootView, flBeautyParam,
          ivBeautyParam, ivEnableMask, ivSelectedMask, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
