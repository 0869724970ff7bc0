/*
 * Binds the dh_dialog_term layout, whose only required child is a ProgressBar: inflate creates the
 * tree and passes its root to bind, which looks the bar up and pairs it with the root cast to
 * ConstraintLayout.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class DhDialogTermBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private DhDialogTermBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhDialogTermBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhDialogTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root get layout params generated
        // by that parent; addView below attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.dh_dialog_term, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhDialogTermBinding bind(@NonNull View rootView) {
        int id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        // A missing progress_bar is reported by its resource name, and bind returns null instead
        // of a binding.
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        // The cast makes a root of any type other than ConstraintLayout fail with
        // ClassCastException.
        return new DhDialogTermBinding((ConstraintLayout) rootView, progressBar);
    }
}
