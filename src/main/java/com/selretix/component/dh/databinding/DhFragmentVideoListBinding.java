/*
 * Binds the dh_fragment_video_list layout, a ConstraintLayout root holding one required
 * RecyclerView: inflate creates the tree, and bind finds the list by ID and wraps both in a
 * binding.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class DhFragmentVideoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Final and assigned only after bind finds it, so any binding instance holds the list found
     * under R.id.rv_video.
     */
    @NonNull
    public final RecyclerView rvVideo;

    private DhFragmentVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVideo) {
        this.rootView = rootView;
        this.rvVideo = rvVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attach stays false; the root joins the parent
        // only through the addView below when attachToParent is true.
        View root = inflater.inflate(R.layout.dh_fragment_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhFragmentVideoListBinding bind(@NonNull View rootView) {
        int id = R.id.rv_video;
        RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
        // If rv_video is absent, its ID is turned into a resource name for the report, and bind
        // returns null.
        if (rvVideo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        return new DhFragmentVideoListBinding((ConstraintLayout) rootView, rvVideo);
    }
}
