/*
 * Gives typed access to the three text views of the dialog_reset_confirm layout. The inflate
 * methods build the tree and pass its root to bind. bind finds the three views in order and wraps
 * them with the root, or reports the first missing ID through MissingViewReporter.reportMissing.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class DialogResetConfirmBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout, so a root of any other type throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private DialogResetConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResetConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params for the root even when not attaching. Attaching by
        // hand below needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_reset_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResetConfirmBinding bind(@NonNull View rootView) {
        int id;
        // The order tv_cancel, tv_confirm, tv_title decides which ID is named when more than one
        // is missing. id tracks the current lookup for the code after the block.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three text views are found. A child of a class other than
            // TextView would already have failed its cast above.
            return new DialogResetConfirmBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvTitle);
        }
        // For example, if tv_confirm is missing, the message carries its full name, of the form
        // package:id/tv_confirm, and tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
