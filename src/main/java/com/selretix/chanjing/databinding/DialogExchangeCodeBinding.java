/*
 * View binding for the dialog_exchange_code layout: a ConstraintLayout root, a plain View under
 * divider and three TextViews. The inflate overloads build the tree, and bind resolves the four
 * children by id, returning a binding only when none is missing.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogExchangeCodeBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    private DialogExchangeCodeBinding(
        @NonNull ConstraintLayout rootView,  @NonNull View divider,
         @NonNull TextView tvDesc,  @NonNull TextView tvOk,
         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvDesc = tvDesc;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogExchangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent with no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExchangeCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the inflated root; the following addView attaches
        // it and fails on a null parent.
        View root = inflater.inflate(R.layout.dialog_exchange_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExchangeCodeBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, reported if that view is missing
        int id;
        // The order is divider, tv_desc, tv_ok, tv_title; a break leaves id at the first absent
        // one.
        missingId: {
            id = R.id.divider;
            // The divider lookup takes no cast, since its field is a plain View, so any view type
            // under that id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogExchangeCodeBinding((ConstraintLayout) rootView, divider, tvDesc,
                    tvOk, tvTitle);
        }
        // Reports the missing view's resource name, then returns null in place of a binding.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
