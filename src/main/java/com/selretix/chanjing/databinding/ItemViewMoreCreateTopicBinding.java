/*
 * Wraps the item_view_more_create_topic layout, which has no child views looked up by id, so the
 * holder keeps only its ConstraintLayout root. inflate creates the layout and passes the root to
 * bind. bind checks the root for null and otherwise casts and wraps it.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemViewMoreCreateTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemViewMoreCreateTopicBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewMoreCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewMoreCreateTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_more_create_topic, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewMoreCreateTopicBinding bind(@NonNull View rootView) {
        // A null root is the only failure checked here; it is reported with the label rootView and
        // null is returned.
        if (rootView == null) {
            MissingViewReporter.report("rootView");
            return null;
        }

        // The cast throws ClassCastException if the root is a different view type.
        return new ItemViewMoreCreateTopicBinding((ConstraintLayout) rootView);
    }
}
