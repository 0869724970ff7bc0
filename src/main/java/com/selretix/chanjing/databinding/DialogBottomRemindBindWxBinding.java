/*
 * Binds the dialog_bottom_remind_bind_wx layout, a ConstraintLayout root with two
 * AppCompatButtons, an AppCompatTextView title and a line view, to typed public final fields.
 * inflate builds the root and passes it to bind. bind checks the four IDs in order and constructs
 * the binding only when all are found. Otherwise it reports the first missing resource name to
 * MissingViewReporter.report and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogBottomRemindBindWxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this constructor, and only once every view is in hand, so each field refers
     * to a view inside rootView.
     */
    private DialogBottomRemindBindWxBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
                                            @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomRemindBindWxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomRemindBindWxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attachment is left to the explicit addView
        // below, so the returned view is always the inflated root.
        View root = inflater.inflate(R.layout.dialog_bottom_remind_bind_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomRemindBindWxBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            // The found view must be an AppCompatButton, not just any Button, or this cast throws.
            AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            // view_line is bound as a plain View, so no cast is made and any view type with this
            // ID is accepted.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new DialogBottomRemindBindWxBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, tvTitle, viewLine);
        }
        // id holds the last ID tried. If only view_line is absent, the report names view_line
        // after the other three were found.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
