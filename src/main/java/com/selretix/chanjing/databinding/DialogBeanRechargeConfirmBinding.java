/*
 * Binds the fourteen views of the dialog_bean_recharge_confirm layout under its ConstraintLayout
 * root to typed public final fields. The views include a pay button, menu and pay-channel
 * sub-layouts, a bottom bar, a product RecyclerView and several TextViews. Either inflate overload
 * produces the root view and hands it to bind. bind looks up every child by ID in a fixed order,
 * casts each to the field's type and builds the binding only when all fourteen are present. On the
 * first missing ID it reports that ID's resource name through MissingViewReporter.report and
 * returns null, so callers of inflate and bind must handle a null result in that case.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogBeanRechargeConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnPay;

    @NonNull
    public final ConstraintLayout clMenu;

    @NonNull
    public final ConstraintLayout clPayChannel;

    @NonNull
    public final ImageView ivPayChannel;

    @NonNull
    public final LinearLayout llBottomBar;

    /**
     * Holds the RecyclerView as found. No adapter or layout manager is set here, so the caller
     * must supply them before the list can show products.
     */
    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvChooseAmount;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvExchangePayChannel;

    @NonNull
    public final TextView tvPayChannel;

    @NonNull
    public final TextView tvSelectedBeanInfo;

    @NonNull
    public final TextView tvSelectedPrice;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the field order, which is also the alphabetical order of the view IDs that
     * bind looks up. Ten of them are TextViews, so a swapped pair of arguments still compiles.
     * Adding or reordering a view means editing the fields, this list and the call in bind
     * together.
     */
    private DialogBeanRechargeConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
                                             @NonNull ConstraintLayout clMenu, @NonNull ConstraintLayout clPayChannel,
                                             @NonNull ImageView ivPayChannel, @NonNull LinearLayout llBottomBar,
                                             @NonNull RecyclerView rvProducts, @NonNull TextView tvAgreement,
                                             @NonNull TextView tvChooseAmount, @NonNull TextView tvDesc,
                                             @NonNull TextView tvExchangePayChannel, @NonNull TextView tvPayChannel,
                                             @NonNull TextView tvSelectedBeanInfo, @NonNull TextView tvSelectedPrice,
                                             @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.clMenu = clMenu;
        this.clPayChannel = clPayChannel;
        this.ivPayChannel = ivPayChannel;
        this.llBottomBar = llBottomBar;
        this.rvProducts = rvProducts;
        this.tvAgreement = tvAgreement;
        this.tvChooseAmount = tvChooseAmount;
        this.tvDesc = tvDesc;
        this.tvExchangePayChannel = tvExchangePayChannel;
        this.tvPayChannel = tvPayChannel;
        this.tvSelectedBeanInfo = tvSelectedBeanInfo;
        this.tvSelectedPrice = tvSelectedPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBeanRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root has no layout params from a
        // parent until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBeanRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than
        // parent. That root is what bind must receive, because bind casts it to ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_bean_recharge_confirm, parent, false);
        if (attachToParent) {
            // The root is added to parent only after it is built. A null parent with
            // attachToParent true fails here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBeanRechargeConfirmBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_pay;
            // The lookup returns null when no view with this ID is found. The cast to TextView
            // throws if the view exists but has a different type.
            TextView btnPay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.cl_menu;
            ConstraintLayout clMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clMenu == null) {
                break missingId;
            }

            id = R.id.cl_pay_channel;
            // cl_menu and cl_pay_channel are both cast to ConstraintLayout. Each must be present
            // as its own ID, because a missing one stops the chain at that point.
            ConstraintLayout clPayChannel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPayChannel == null) {
                break missingId;
            }

            id = R.id.iv_pay_channel;
            ImageView ivPayChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPayChannel == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bar;
            LinearLayout llBottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.rv_products;
            // If rv_products is missing, id is R.id.rv_products at the break. The nine TextView
            // lookups after it are then skipped and only this ID is named.
            RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_choose_amount;
            TextView tvChooseAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChooseAmount == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_exchange_pay_channel;
            TextView tvExchangePayChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExchangePayChannel == null) {
                break missingId;
            }

            id = R.id.tv_pay_channel;
            TextView tvPayChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPayChannel == null) {
                break missingId;
            }

            id = R.id.tv_selected_bean_info;
            TextView tvSelectedBeanInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedBeanInfo == null) {
                break missingId;
            }

            id = R.id.tv_selected_price;
            TextView tvSelectedPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // tv_title is the last check. Reaching the constructor means all fourteen lookups
            // returned a view.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The (ConstraintLayout) cast needs the passed rootView to be the layout root type. A
            // view bound from a different layout throws ClassCastException here, even if all its
            // child IDs matched.
            return new DialogBeanRechargeConfirmBinding((ConstraintLayout) rootView, btnPay, clMenu,
                    clPayChannel, ivPayChannel, llBottomBar, rvProducts, tvAgreement, tvChooseAmount,
                    tvDesc, tvExchangePayChannel, tvPayChannel, tvSelectedBeanInfo, tvSelectedPrice,
                    tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the report
        // reads as a resource name such as one ending in id/tv_desc rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        // This return is reached only when report returns normally.
        return null;
    }
}
