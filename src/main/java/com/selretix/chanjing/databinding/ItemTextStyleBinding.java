/*
 * Gives typed access to the item_text_style layout: a CardView root, also exposed as cardView, and
 * a single preview image. With only one child to look up, bind checks it directly rather than
 * through a labelled block. It casts the root and finds ivStylePreview, then either builds the
 * holder or reports the missing id and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemTextStyleBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivStylePreview;

    private ItemTextStyleBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView ivStylePreview) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivStylePreview = ivStylePreview;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for layout parameters but attached only through
        // the explicit addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_text_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextStyleBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root that is not a CardView throws
        // ClassCastException even when the preview image exists.
        CardView cardView = (CardView) rootView;

        ImageView ivStylePreview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStylePreview);
        if (ivStylePreview == null) {
            // The message carries the full resource name of ivStylePreview, the only id this
            // binding requires.
            MissingViewReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivStylePreview)));
            return null;
        }

        return new ItemTextStyleBinding((CardView) rootView, cardView, ivStylePreview);
    }
}
