/*
 * Wraps the item_editor_add_scene layout, whose CardView root is the only view it exposes, so
 * binding needs no child lookups.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemEditorAddSceneBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private ItemEditorAddSceneBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditorAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditorAddSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the root is added to parent afterwards only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_editor_add_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditorAddSceneBinding bind(@NonNull View rootView) {
        // A null root is reported under the name "rootView" and gives null instead of a binding.
        if (rootView == null) {
            MissingViewReporter.report("rootView");
            return null;
        }

        // The root must be a CardView, or the cast throws ClassCastException.
        return new ItemEditorAddSceneBinding((CardView) rootView);
    }
}
