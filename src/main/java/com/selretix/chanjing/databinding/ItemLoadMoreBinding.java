/*
 * Binds the item_load_more layout, a FrameLayout root holding an ImageView under iv_arrow and a
 * TextView under tv_load_more. inflate hands the inflated tree to bind, which looks up iv_arrow,
 * then tv_load_more. bind builds the binding only when both exist; otherwise it reports the first
 * missing ID and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemLoadMoreBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivArrow;

  public final TextView tvLoadMore;

  private ItemLoadMoreBinding(FrameLayout rootView, ImageView ivArrow, TextView tvLoadMore) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemLoadMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When the one-argument inflate supplies a null parent, the layout's root attributes have no
    // parent to size against.
    View root = inflater.inflate(R.layout.item_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLoadMoreBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after both lookups, so a root of the wrong type
      // throws a ClassCastException rather than producing a report.
      return new ItemLoadMoreBinding((FrameLayout) rootView, ivArrow, tvLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
