/*
 * Wraps the item_editor_background_image layout, exposing its ConstraintLayout root, the
 * ShapeableImageView iv_image and a plain View view_selected. bind looks up the two children in
 * order and builds the binding only when both are found. Otherwise it reports the first id not
 * found and returns null.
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
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.MissingViewReporter;

public final class ItemEditorBackgroundImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final View viewSelected;

    private ItemEditorBackgroundImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivImage, @NonNull View viewSelected) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.viewSelected = viewSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditorBackgroundImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditorBackgroundImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the root is added to it afterwards when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_editor_background_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditorBackgroundImageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup: if iv_image is found but view_selected is not, id
        // holds R.id.view_selected when the block breaks, and that name is reported.
        missingId: {
            id = R.id.iv_image;
            ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.view_selected;
            View viewSelected = ViewBindings.findChildViewById(rootView, R.id.view_selected);
            if (viewSelected == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemEditorBackgroundImageBinding((ConstraintLayout) rootView, ivImage,
                    viewSelected);
        }
        MissingViewReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
