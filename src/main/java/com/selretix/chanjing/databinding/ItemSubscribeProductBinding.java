/*
 * Holds typed references to the views of the subscribe-product item layout. inflate creates the
 * layout and hands its root to bind. bind looks up each required child by id and builds the
 * binding only when all eight are found; otherwise it reports the resource name of the first
 * absent id and returns null.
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

public final class ItemSubscribeProductBinding implements ViewBinding {
    /**
     * bind casts the given root to ConstraintLayout, so a layout with another root type fails
     * there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPrice;
    @NonNull
    public final View ivSelectedMask;
    @NonNull
    public final TextView tvGiftInfo;
    @NonNull
    public final TextView tvOfferInfo;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceSymbol;
    @NonNull
    public final TextView tvSubscribeProductName;

    private ItemSubscribeProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPrice,
            @NonNull View ivSelectedMask, @NonNull TextView tvGiftInfo, @NonNull TextView tvOfferInfo,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol,
            @NonNull TextView tvSubscribeProductName) {
        this.rootView = rootView;
        this.clPrice = clPrice;
        this.ivSelectedMask = ivSelectedMask;
        this.tvGiftInfo = tvGiftInfo;
        this.tvOfferInfo = tvOfferInfo;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvPriceSymbol = tvPriceSymbol;
        this.tvSubscribeProductName = tvSubscribeProductName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscribeProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself when asked. The parent
        // is still passed so LayoutInflater can build the root's layout params from it.
        View root = inflater.inflate(R.layout.item_subscribe_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscribeProductBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a failed lookup that breaks out of this labelled
        // block leaves id naming the missing view. For example, a missing tv_price after five
        // successful lookups leaves id at R.id.tv_price.
        missingId: {
            id = R.id.cl_price;
            ConstraintLayout clPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPrice == null) {
                break missingId;
            }

            id = R.id.iv_selected_mask;
            View ivSelectedMask = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedMask == null) {
                break missingId;
            }

            id = R.id.tv_gift_info;
            TextView tvGiftInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftInfo == null) {
                break missingId;
            }

            id = R.id.tv_offer_info;
            TextView tvOfferInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOfferInfo == null) {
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

            id = R.id.tv_subscribe_product_name;
            TextView tvSubscribeProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribeProductName == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view.
            return new ItemSubscribeProductBinding((ConstraintLayout) rootView, clPrice, ivSelectedMask, tvGiftInfo,
                    tvOfferInfo, tvOriginalPrice, tvPrice, tvPriceSymbol, tvSubscribeProductName);
        }
        // getResourceName returns the full package:type/name form, which goes into the report.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        // Callers get null here and must check for it.
        return null;
    }
}
