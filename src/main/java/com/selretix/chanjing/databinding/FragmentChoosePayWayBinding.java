/*
 * Gives typed access to the seven named views of the fragment_choose_pay_way layout under a
 * ConstraintLayout root: a close icon, an Epoxy list, and the confirm, goods-name, price,
 * price-symbol and title texts. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves every view by id and only then calls the private constructor, so no holder
 * is built with some of its fields unset.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentChoosePayWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvTitle;

  private FragmentChoosePayWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull EpoxyRecyclerView rvList, @NonNull TextView tvConfirm,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePayWayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and the first null breaks out of this
    // block and skips the rest. For example, if tv_price is absent, id is R.id.tv_price at the
    // break, tv_price_symbol and tv_title are never searched, and the report names tv_price.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      EpoxyRecyclerView rvList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so calling bind on a view of any other type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new FragmentChoosePayWayBinding((ConstraintLayout) rootView, ivClose, rvList,
          tvConfirm, tvGoodsName, tvPrice, tvPriceSymbol, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name for the message passed to
    // MissingViewReporter.report; if report returns, bind yields null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
