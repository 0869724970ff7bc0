/*
 * Holds the five required child views of the delete-reference-video layout as final fields. Both
 * inflate overloads inflate without attaching, add the view to the parent when asked, and hand the
 * root to bind. bind looks each view up by id before it builds the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * Binds dialog_delete_reference_video (root LinearLayout): the close button, the tip title and
 * text, and the cancel / yes buttons that ExtensionKt's dialog helpers wire.
 */
public final class DialogDeleteReferenceVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnYes;

    @NonNull
    public final TextView tvTipText;

    @NonNull
    public final TextView tvTipTitle;

    private DialogDeleteReferenceVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
                                              @NonNull ImageView btnClose, @NonNull TextView btnYes,
                                              @NonNull TextView tvTipText, @NonNull TextView tvTipTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnYes = btnYes;
        this.tvTipText = tvTipText;
        this.tvTipTitle = tvTipTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container.
     */
    @NonNull
    public static DialogDeleteReferenceVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteReferenceVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view by itself; addView below does that, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_delete_reference_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteReferenceVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before it searches. When a view is absent, the break leaves id
        // naming the first missing view, in the order checked here.
        missingId: {
            id = R.id.btn_cancel;
            // findChildViewById searches the root's descendants, so the id must be on a child
            // view, not on the root itself.
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            TextView btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.tv_tip_text;
            TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
            if (tvTipText == null) {
                break missingId;
            }

            id = R.id.tv_tip_title;
            TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTitle == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root type fails this cast.
            return new DialogDeleteReferenceVideoBinding((LinearLayout) rootView, btnCancel, btnClose,
                    btnYes, tvTipText, tvTipTitle);
        }
        // getResourceName turns the numeric id into its resource name for the report message.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
