/*
 * View binding for the dialog_editor_font_loading layout, pairing its FrameLayout root with one
 * ProgressBar. inflate builds the tree, and bind checks that the ProgressBar is present before
 * constructing the binding.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogEditorFontLoadingBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private DialogEditorFontLoadingBinding(
        @NonNull FrameLayout rootView,  @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogEditorFontLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditorFontLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; addView attaches the root and needs
        // a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_editor_font_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditorFontLoadingBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, reported if that view is missing
        int id;
        // With one required view, the block has a single exit, so a report always names
        // progressBar.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast.
            return new DialogEditorFontLoadingBinding((FrameLayout) rootView, progressBar);
        }
        // Missing view: its resource name is reported and null is returned.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
