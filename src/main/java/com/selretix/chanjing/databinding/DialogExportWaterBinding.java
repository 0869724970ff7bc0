/*
 * View binding for the dialog_export_water layout, whose root is a ShapeConstraintLayout from the
 * hjq shape library. It holds a FrameLayout, three AppCompatTextViews and three plain Views found
 * by id. inflate produces the tree, and bind resolves all seven children in order. The private
 * constructor then stores them in public final fields for callers.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

import unnamed.MissingViewReporter;

/**
 * The binding keeps no state beyond the view references, so bind can build another one from the
 * same root.
 */
public final class DialogExportWaterBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final FrameLayout flExportNoWater;

    /**
     * spaceOne, spaceTwo and view are typed as plain View and found without a cast.
     */
    @NonNull
    public final View spaceOne;

    @NonNull
    public final View spaceTwo;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvExportWater;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View view;

    private DialogExportWaterBinding(
        @NonNull ShapeConstraintLayout rootView,  @NonNull FrameLayout flExportNoWater,
         @NonNull View spaceOne,  @NonNull View spaceTwo,
         @NonNull AppCompatTextView tvCancel,  @NonNull AppCompatTextView tvExportWater,
         @NonNull AppCompatTextView tvTitle,  @NonNull View view) {
        this.rootView = rootView;
        this.flExportNoWater = flExportNoWater;
        this.spaceOne = spaceOne;
        this.spaceTwo = spaceTwo;
        this.tvCancel = tvCancel;
        this.tvExportWater = tvExportWater;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogExportWaterBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExportWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root, which bind needs; addView then
        // attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_export_water, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExportWaterBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, reported if that view is missing
        int id;
        // The seven lookups run in field order; the first that returns null breaks out with id
        // naming that view.
        missingId: {
            id = R.id.fl_export_no_water;
            // A wrong view type under fl_export_no_water would fail at this cast rather than be
            // reported.
            FrameLayout flExportNoWater = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_export_no_water);
            if (flExportNoWater == null) {
                break missingId;
            }

            id = R.id.space_one;
            View spaceOne = ViewBindings.findChildViewById(rootView, R.id.space_one);
            if (spaceOne == null) {
                break missingId;
            }

            id = R.id.space_two;
            View spaceTwo = ViewBindings.findChildViewById(rootView, R.id.space_two);
            if (spaceTwo == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            // The three text views use AppCompatTextView casts, so the view under each of those
            // ids must be an AppCompatTextView or a subclass.
            AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_export_water;
            AppCompatTextView tvExportWater = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_export_water);
            if (tvExportWater == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, R.id.view);
            if (view == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast assumes a
            // ShapeConstraintLayout at the top of the layout.
            return new DialogExportWaterBinding((ShapeConstraintLayout) rootView, flExportNoWater,
                    spaceOne, spaceTwo, tvCancel, tvExportWater, tvTitle, view);
        }
        // getResourceName turns the stored id into a readable name for MissingViewReporter, and
        // the method then returns null.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
