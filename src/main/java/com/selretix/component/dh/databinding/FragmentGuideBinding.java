/*
 * Binds the fragment_guide layout, which exposes one RecyclerView. The inflate methods build the
 * tree and call bind. bind finds the list by ID and wraps it with the root, or reports the missing
 * ID through MissingViewReporter.reportMissing.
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

public final class FragmentGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvGuide;

    /**
     * Private, so instances come only from bind once rv_guide has been found.
     */
    private FragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGuide) {
        this.rootView = rootView;
        this.rvGuide = rvGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and its layout_ attributes are not
        // applied yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses the parent only for layout params. Attaching is manual and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        int id;
        // rv_guide is the single lookup, so it is the only ID that can reach the reporting code
        // below.
        missingId: {
            id = R.id.rv_guide;
            RecyclerView rvGuide = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_guide);
            if (rvGuide == null) {
                break missingId;
            }

            return new FragmentGuideBinding((ConstraintLayout) rootView, rvGuide);
        }
        // Builds the message from the full resource name of rv_guide, of the form
        // package:id/rv_guide.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
