/*
 * View binding for the dialog_discounts_vip layout: a ConstraintLayout root with two ImageViews,
 * three TextViews and a TimeCounterView from the project's widget package. inflate creates the
 * view tree and hands it to bind. bind resolves the six children in declaration order and either
 * returns a filled binding or reports the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.view.TimeCounterView;

import unnamed.MissingViewReporter;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * views found at bind time.
 */
public final class DialogDiscountsVipBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView ivUse;

    @NonNull
    public final TimeCounterView timeCounterView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvStatus;

    private DialogDiscountsVipBinding(
        @NonNull ConstraintLayout rootView,  @NonNull ImageView ivBg,
         @NonNull ImageView ivClose,  @NonNull TextView ivUse,
         @NonNull TimeCounterView timeCounterView,  @NonNull TextView tvCancel,
         @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivUse = ivUse;
        this.timeCounterView = timeCounterView;
        this.tvCancel = tvCancel;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDiscountsVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent and no attachment, the same as passing null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiscountsVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so that bind receives the inflated root itself; attaching
        // happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_discounts_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDiscountsVipBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, reported if that view is missing
        int id;
        // id is reassigned before each lookup, so at a break it names exactly the view that was
        // absent.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_use;
            // iv_use is looked up and cast as a TextView; a view of another type under that id
            // fails at the cast instead of being reported.
            TextView ivUse = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_use);
            if (ivUse == null) {
                break missingId;
            }

            id = R.id.timeCounterView;
            // The custom view is found the same way as the platform views; only its cast differs.
            TimeCounterView timeCounterView = (TimeCounterView) ViewBindings.findChildViewById(rootView, R.id.timeCounterView);
            if (timeCounterView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed.
            return new DialogDiscountsVipBinding((ConstraintLayout) rootView, ivBg, ivClose, ivUse,
                    timeCounterView, tvCancel, tvStatus);
        }
        // getResourceName turns the numeric id into its resource name for the report; null is
        // returned afterwards.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
