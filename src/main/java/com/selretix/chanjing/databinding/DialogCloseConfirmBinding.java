/*
 * Binds the dialog_close_confirm layout's ConstraintLayout root and six children to typed public
 * final fields: two divider views and title, description, cancel and confirm TextViews. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the IDs in order
 * and constructs the binding only when every one is found. On the first miss it sends the ID's
 * resource name to MissingViewReporter.report and returns null.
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

public final class DialogCloseConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View centerDivider;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Fields are assigned once here and never change, so a binding always refers to the views
     * found in a single bind call.
     */
    private DialogCloseConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
                                      @NonNull View centerDivider, @NonNull TextView tvCancel,
                                      @NonNull TextView tvConfirm, @NonNull TextView tvDes,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.centerDivider = centerDivider;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCloseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCloseConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; parent only shapes the layout params, and the
        // optional attach happens just below.
        View root = inflater.inflate(R.layout.dialog_close_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCloseConfirmBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.bottom_divider;
            // The two dividers are bound as plain Views with no cast, so any view type with these
            // IDs passes.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.center_divider;
            View centerDivider = ViewBindings.findChildViewById(rootView, id);
            if (centerDivider == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            // The cast requires tv_cancel to be a TextView or a subclass of it; any other type
            // throws ClassCastException.
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reaching here means all six lookups succeeded. rootView must still be a
            // ConstraintLayout for the cast.
            return new DialogCloseConfirmBinding((ConstraintLayout) rootView, bottomDivider,
                    centerDivider, tvCancel, tvConfirm, tvDes, tvTitle);
        }
        // If center_divider is missing, id is R.id.center_divider at the break. The report names
        // it, and the TextViews after it are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
