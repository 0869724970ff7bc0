/*
 * Binds the lib_base_dialog_loading layout to typed fields. inflate builds the view tree from the
 * layout resource, and bind looks up the tvStateDesc text view under the root ConstraintLayout.
 * getRoot returns that root for the dialog to display.
 */
package com.selretix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.lib_base.R;

import unnamed.MissingViewReporter;

public final class LibBaseDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvStateDesc;

    private LibBaseDialogLoadingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.tvStateDesc = appCompatTextView;
    }

    @NonNull
    public static LibBaseDialogLoadingBinding bind(@NonNull View view) {
        // tvStateDesc is the only required child. Its absence is the one failure path.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvStateDesc);
        if (appCompatTextView != null) {
            return new LibBaseDialogLoadingBinding((ConstraintLayout) view, appCompatTextView);
        }
        // After reporting the resource name of the missing id, bind returns null to the caller.
        MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvStateDesc)));
        return null;
    }

    @NonNull
    public static LibBaseDialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LibBaseDialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so the parent supplies only layout parameters. Attaching
        // happens below when z is true.
        View inflate = layoutInflater.inflate(R.layout.lib_base_dialog_loading, viewGroup, false);
        if (!z) {
            return bind(inflate);
        }
        // Here viewGroup must be non-null or addView throws NullPointerException.
        viewGroup.addView(inflate);
        return bind(inflate);
    }
}
