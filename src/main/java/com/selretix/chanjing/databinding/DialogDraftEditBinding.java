/*
 * View binding for the dialog_draft_edit layout, which has a LinearLayout root and five TextViews.
 * Callers get an instance from inflate or bind and reach the views through its public final
 * fields. bind checks that each child exists before the constructor runs.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * Holds references only; no listeners or state are set up here.
 */
public final class DialogDraftEditBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnCopy;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnRename;

    @NonNull
    public final TextView tvTitle;

    private DialogDraftEditBinding(
        @NonNull LinearLayout rootView,  @NonNull TextView btnCancel,
         @NonNull TextView btnCopy,  @NonNull TextView btnDelete,
         @NonNull TextView btnRename,  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCopy = btnCopy;
        this.btnDelete = btnDelete;
        this.btnRename = btnRename;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDraftEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is not in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDraftEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from the
        // parent without adding it; the explicit addView below then does the attach.
        View root = inflater.inflate(R.layout.dialog_draft_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDraftEditBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, reported if that view is missing
        int id;
        // Lookups run in the order btn_cancel, btn_copy, btn_delete, btn_rename, tv_title, and the
        // first null breaks out with id still set to that view.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_copy;
            TextView btnCopy = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_copy);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_delete);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_rename;
            TextView btnRename = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_rename);
            if (btnRename == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // findChildViewById searches only inside the root's children, so each view must sit
            // below the inflated root.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of the root assumes the layout's top element is a LinearLayout.
            return new DialogDraftEditBinding((LinearLayout) rootView, btnCancel, btnCopy,
                    btnDelete, btnRename, tvTitle);
        }
        // Error path: the missing resource name is reported and null is returned instead of a
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
