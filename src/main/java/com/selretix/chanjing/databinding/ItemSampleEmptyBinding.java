/*
 * Wraps the empty-state layout and holds typed references to its button, image and message views.
 * Every inflate path goes through bind, which requires all three children and reports the first
 * one it cannot find.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemSampleEmptyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btButton;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvEmpty;

    private ItemSampleEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btButton,
            @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.btButton = btButton;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSampleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSampleEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params apply, then adds the view when
        // attachToParent is true. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sample_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSampleEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its resource id in id, so after a break id names the view that
        // was missing.
        missingId: {
            id = R.id.btButton;
            TextView btButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btButton == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new ItemSampleEmptyBinding((ConstraintLayout) rootView, btButton, ivEmpty,
                    tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        // Reached only after reportMissingView runs for the missing id, and the caller then gets
        // null.
        return null;
    }
}
