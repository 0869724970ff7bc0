/*
 * Wraps the item_digital_human layout, whose root is a CardView, and exposes its cover image.
 * inflate builds the view tree, then bind looks up iv_cover under the root. If the image is
 * absent, bind reports the resource name and returns null instead of a binding.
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

public final class ItemDigitalHumanBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivCover;

    private ItemDigitalHumanBinding(@NonNull CardView rootView, @NonNull ImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDigitalHumanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDigitalHumanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so parent only supplies layout params; when
        // attachToParent is true the view is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_digital_human, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDigitalHumanBinding bind(@NonNull View rootView) {
        int id;
        // id holds the view being looked up, so breaking out of this block reports the right
        // resource name.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView.
            return new ItemDigitalHumanBinding((CardView) rootView, ivCover);
        }
        MissingViewReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
