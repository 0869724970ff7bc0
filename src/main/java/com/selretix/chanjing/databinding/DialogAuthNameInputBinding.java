/*
 * Binds the views of the dialog_auth_name_input layout to typed public final fields: a
 * ConstraintLayout root with a title, a name EditText inside a LinearLayout, a divider, and cancel
 * and confirm TextViews. Both inflate overloads end in bind. bind finds each child by ID and casts
 * it to its declared type, and only after every lookup succeeds does it run the private
 * constructor, so no binding is ever partly filled. If a lookup fails, bind passes the missing
 * ID's resource name to MissingViewReporter.report and then returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * Instances come only from bind, because the constructor is private; callers read the views
 * straight from the public final fields.
 */
public final class DialogAuthNameInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText etName;

    @NonNull
    public final LinearLayout llNameInput;

    @NonNull
    public final TextView tvTitle;

    private DialogAuthNameInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
                                       @NonNull TextView btnConfirm, @NonNull View divider, @NonNull EditText etName,
                                       @NonNull LinearLayout llNameInput, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.divider = divider;
        this.etName = etName;
        this.llNameInput = llNameInput;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAuthNameInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAuthNameInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the inflater returns the
        // layout root itself and parent only supplies layout params. Attaching is done by hand
        // below, so passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_auth_name_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAuthNameInputBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            // The cast assumes the view with this ID is a TextView. A view of another type throws
            // ClassCastException here instead of reaching the report below.
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_name_input;
            LinearLayout llNameInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNameInput == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws.
            return new DialogAuthNameInputBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    divider, etName, llNameInput, tvTitle);
        }
        // id still holds the ID whose lookup failed. For example, if btn_cancel is found but
        // btn_confirm is absent, id is R.id.btn_confirm, and et_name, ll_name_input and tv_title
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
