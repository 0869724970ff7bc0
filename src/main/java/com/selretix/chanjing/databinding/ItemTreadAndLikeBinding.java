/*
 * Binds the item_tread_and_like layout, exposing its like and tread image buttons under a
 * ConstraintLayout root. inflate creates the views and calls bind. bind finds btnLike and then
 * btnTread by id, and constructs the holder when both are present. If either is missing, it
 * reports the resource name of that id and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemTreadAndLikeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnLike;

    @NonNull
    public final AppCompatImageButton btnTread;

    private ItemTreadAndLikeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnLike, @NonNull AppCompatImageButton btnTread) {
        this.rootView = rootView;
        this.btnLike = btnLike;
        this.btnTread = btnTread;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTreadAndLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTreadAndLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the root is added with addView after
        // inflation rather than by the inflater.
        View root = inflater.inflate(R.layout.item_tread_and_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTreadAndLikeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a miss on btnTread after btnLike succeeded reports
        // btnTread.
        missingId: {
            id = R.id.btnLike;
            AppCompatImageButton btnLike = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLike == null) {
                break missingId;
            }

            id = R.id.btnTread;
            AppCompatImageButton btnTread = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTread == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemTreadAndLikeBinding((ConstraintLayout) rootView, btnLike, btnTread);
        }
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
