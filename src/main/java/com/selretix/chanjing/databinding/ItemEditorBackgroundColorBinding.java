/*
 * Wraps the item_editor_background_color layout, exposing its ConstraintLayout root and the
 * ColorBlockView with id view_color. bind returns the binding when that view is found. Otherwise
 * it reports the id's resource name and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.view.ColorBlockView;

import unnamed.MissingViewReporter;

public final class ItemEditorBackgroundColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ColorBlockView viewColor;

    private ItemEditorBackgroundColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ColorBlockView viewColor) {
        this.rootView = rootView;
        this.viewColor = viewColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditorBackgroundColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditorBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is added to it afterwards when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_editor_background_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditorBackgroundColorBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so the report after the block names the view that was not
        // found.
        missingId: {
            id = R.id.view_color;
            // findChildViewById searches the children of rootView, so view_color must sit below
            // the root.
            ColorBlockView viewColor = (ColorBlockView) ViewBindings.findChildViewById(rootView, R.id.view_color);
            if (viewColor == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemEditorBackgroundColorBinding((ConstraintLayout) rootView, viewColor);
        }
        MissingViewReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
