/*
 * Binds the layout_item_beauty_filter layout, exposing its ConstraintLayout root and four child
 * views: a card, a frame, an image and a title text. Inflation always goes through bind, which
 * looks the children up in a fixed order and builds the holder only when all four are present. On
 * the first missing child it stops, turns the stored ID into its resource name for the report and
 * returns null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class LayoutItemBeautyFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFilter;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemBeautyFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvFilter, @NonNull FrameLayout flSelected, @NonNull ImageView ivFilter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvFilter = cvFilter;
    this.flSelected = flSelected;
    this.ivFilter = ivFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBeautyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBeautyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the explicit addView below handles attaching. The
    // parent passed in only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_item_beauty_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBeautyFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as cvFilter, flSelected, ivFilter, tvTitle. If flSelected is missing, for
      // example, id equals R.id.flSelected at the break and the two later views are never
      // searched.
      id = R.id.cvFilter;
      CardView cvFilter = ViewBindings.findChildViewById(rootView, R.id.cvFilter);
      if (cvFilter == null) {
        break missingId;
      }

      id = R.id.flSelected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, R.id.flSelected);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, R.id.ivFilter);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutItemBeautyFilterBinding((ConstraintLayout) rootView, cvFilter, flSelected,
          ivFilter, tvTitle);
    }
    // getResourceName returns the full name of the ID in package:type/entry form, so the message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
