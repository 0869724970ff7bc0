/*
 * Inflates or wraps an item_bean_product row and exposes its ConstraintLayout root along with nine
 * child views: a price container, a selection mask, an info layout and six text views. Both
 * inflate overloads pass the row to bind, which finds every child by id in a fixed order. bind
 * returns a holder only when all nine are present. Otherwise it reports the first missing id and
 * returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemBeanProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPrice;

  /**
   * Typed as a plain View, so any widget with this id is accepted without a cast.
   */
  @NonNull
  public final View ivSelectedMask;

  @NonNull
  public final LinearLayout llBeanInfo;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  private ItemBeanProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull View ivSelectedMask,
      @NonNull LinearLayout llBeanInfo, @NonNull TextView tvBeanCount,
      @NonNull TextView tvExplanation, @NonNull TextView tvGiftInfo,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceSymbol) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.ivSelectedMask = ivSelectedMask;
    this.llBeanInfo = llBeanInfo;
    this.tvBeanCount = tvBeanCount;
    this.tvExplanation = tvExplanation;
    this.tvGiftInfo = tvGiftInfo;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeanProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeanProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind treats the row as its own root. When attachToParent is true the
    // row is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bean_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeanProductBinding bind(@NonNull View rootView) {
    // leaving the block early means the view with this id was not found
    int id;
    // id always holds the id of the view currently being looked up. A break therefore leaves the
    // first missing view's id for the report after the block. For example, if ll_bean_info is
    // missing, cl_price and iv_selected_mask have already been found, the lookups stop there,
    // ll_bean_info is reported and bind returns null.
    missingId: {
      id = R.id.cl_price;
      ConstraintLayout clPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.iv_selected_mask;
      // The lookup result is used without a cast because the field's type is View.
      View ivSelectedMask = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMask == null) {
        break missingId;
      }

      id = R.id.ll_bean_info;
      LinearLayout llBeanInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBeanInfo == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_gift_info;
      TextView tvGiftInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ItemBeanProductBinding((ConstraintLayout) rootView, clPrice, ivSelectedMask,
          llBeanInfo, tvBeanCount, tvExplanation, tvGiftInfo, tvOriginalPrice, tvPrice,
          tvPriceSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
