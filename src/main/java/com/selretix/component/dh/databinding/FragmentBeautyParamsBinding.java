/*
 * Binds the fragment_beauty_params layout, which exposes a single EpoxyRecyclerView. The inflate
 * methods build the tree and call bind. bind finds the list by ID and wraps it with the root, or
 * reports the ID through MissingViewReporter.reportMissing if it is absent.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class FragmentBeautyParamsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EpoxyRecyclerView rvList;

    /**
     * Private, so an instance exists only after bind has found rv_list under the root.
     */
    private FragmentBeautyParamsBinding(@NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBeautyParamsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree without a parent, leaving the root detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBeautyParamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params even when not attaching. The addView below requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_beauty_params, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBeautyParamsBinding bind(@NonNull View rootView) {
        int id;
        // rv_list is the only lookup, so it is the only ID that can be reported after a break from
        // this block.
        missingId: {
            id = R.id.rv_list;
            EpoxyRecyclerView rvList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
            if (rvList == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout here throws ClassCastException if the layout's
            // root is a different class.
            return new FragmentBeautyParamsBinding((ConstraintLayout) rootView, rvList);
        }
        // Resolves rv_list into its full resource name for the reported message.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
