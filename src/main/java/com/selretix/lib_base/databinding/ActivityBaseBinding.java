/*
 * Binds the activity_base layout to typed fields. inflate builds the view tree, and bind finds the
 * content FrameLayout and TitleBar by id under the root ConstraintLayout. The root is passed
 * twice, so rootView and clRootViewContainer hold the same object.
 */
package com.selretix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.lib_base.R;
import com.hjq.bar.TitleBar;

import unnamed.MissingViewReporter;

public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clRootViewContainer;
    @NonNull
    public final FrameLayout flContentContainer;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TitleBar titleBar;

    private ActivityBaseBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout, @NonNull TitleBar titleBar) {
        this.rootView = constraintLayout;
        this.clRootViewContainer = constraintLayout2;
        this.flContentContainer = frameLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view) {
        // The view must itself be a ConstraintLayout, or the cast throws ClassCastException before
        // any lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i holds the id currently being looked up. That way the report below names the first
        // missing view: flContentContainer, or titleBar once the frame was found.
        int i = R.id.flContentContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flContentContainer);
        if (frameLayout != null) {
            i = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.titleBar);
            if (titleBar != null) {
                return new ActivityBaseBinding(constraintLayout, constraintLayout, frameLayout, titleBar);
            }
        }
        // Reached only when a required child is missing. The resource name of id i is reported,
        // then null is returned to the caller.
        MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToParent false lets the parent supply only layout parameters. The
        // branch below attaches the view explicitly when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_base, viewGroup, false);
        if (!z) {
            return bind(inflate);
        }
        // When z is true, viewGroup must be non-null or addView throws NullPointerException.
        viewGroup.addView(inflate);
        return bind(inflate);
    }
}
