/*
 * Gives typed access to the views of the fragment_user_info_collect layout: a ConstraintLayout
 * root with a FrameLayout and an ImageView, both required. inflate builds the view tree and passes
 * its root to bind. bind finds both children by ID and creates the binding only if both exist.
 * Otherwise it reports the first missing ID through MissingViewReporter and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentUserInfoCollectBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout composeContainer;

    @NonNull
    public final ImageView ivBanner;

    private FragmentUserInfoCollectBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout composeContainer, @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.composeContainer = composeContainer;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserInfoCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserInfoCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching is done
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_info_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserInfoCollectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run composeContainer first, so if both views are missing only composeContainer
        // is named in the report.
        missingId: {
            id = R.id.composeContainer;
            FrameLayout composeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.composeContainer);
            if (composeContainer == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            // The cast accepts ImageView or any subclass; a view of another type with this ID
            // throws ClassCastException instead of being reported as missing.
            ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBanner);
            if (ivBanner == null) {
                break missingId;
            }

            // The view passed to bind must be a ConstraintLayout for this cast to succeed.
            return new FragmentUserInfoCollectBinding((ConstraintLayout) rootView, composeContainer, ivBanner);
        }
        // id still holds the ID whose lookup returned null; its full resource name goes into the
        // report.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
