/*
 * Inflates or wraps an item_bean_detail row and exposes its ConstraintLayout root and three text
 * views. bind looks these views up in a fixed order and builds the holder only when all three
 * exist.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemBeanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemBeanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBeanCount, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBeanCount = tvBeanCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the row itself, then adds it to the parent only when
    // asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bean_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeanDetailBinding bind(@NonNull View rootView) {
    // leaving the block early means the view with this id was not found
    int id;
    // Lookups run in the order tv_bean_count, tv_time, tv_title. The first one missing leaves id
    // pointing at that view, so the report names only the first gap. For example, if tv_time and
    // tv_title are both missing, only tv_time is reported and null is returned.
    missingId: {
      id = R.id.tv_bean_count;
      TextView tvBeanCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast fails if the top view is not a
      // ConstraintLayout.
      return new ItemBeanDetailBinding((ConstraintLayout) rootView, tvBeanCount, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
