/*
 * Applies the same inflate-then-bind pattern to activity_smart_script, with a ConstraintLayout
 * root holding a FrameLayout container, a back ImageView and a Toolbar. The binding is built only
 * when all three children are found. Otherwise the resource name of the first missing id goes to
 * MissingViewReporter.report and bind returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ActivitySmartScriptBinding implements ViewBinding {
    public final FrameLayout container;
    public final ImageView ivBack;
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;

    private ActivitySmartScriptBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.ivBack = imageView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySmartScriptBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when z is true, because it is only touched by addView in that
     * case.
     */
    public static ActivitySmartScriptBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_smart_script, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivitySmartScriptBinding bind(View view) {
        // Views are checked in the order container, ivBack, toolbar, and i tracks the current one
        // so that the report names the first id not found.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            i = R.id.ivBack;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (imageView != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The root must be a ConstraintLayout; if it is not, the cast throws
                    // ClassCastException instead of reaching the report.
                    return new ActivitySmartScriptBinding((ConstraintLayout) view, frameLayout, imageView, toolbar);
                }
            }
        }
        MissingViewReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
