/*
 * Binds the dialog_common_resource_delete layout to typed public final fields: a LinearLayout root
 * with title, message, cancel and confirm TextViews. Its IDs, types and lookup order match
 * DialogCommonConfirmBinding, and only the layout resource differs. Both inflate overloads produce
 * the root and call bind. bind builds the binding when all four views exist; otherwise it reports
 * the first missing resource name through MissingViewReporter.report and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogCommonResourceDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * All four views are TextViews, so the argument order here must match the call in bind by
     * position; the types alone do not catch a swap.
     */
    private DialogCommonResourceDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
                                              @NonNull TextView btnConfirm, @NonNull TextView tvMessage,
                                              @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonResourceDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonResourceDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only provides layout params, and the explicit
        // addView below runs only when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_common_resource_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonResourceDeleteBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            // Each lookup yields null when the ID is absent, which sends control to the report
            // after the block with id still set to this ID.
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, matching the root of dialog_common_resource_delete.
            return new DialogCommonResourceDeleteBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    tvMessage, tvTitle);
        }
        // getResourceName turns the failed numeric id into its full resource name, so the report
        // names the missing view rather than giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        // Reached only if report returns normally.
        return null;
    }
}
