/*
 * Gives typed access to the views of the fragment_unshelve_policy layout, whose root is a
 * ConstraintCard with four required child views. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by ID in a fixed order and creates the binding
 * only when all four are found. If one is missing, bind passes that ID's resource name to
 * MissingViewReporter and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.layout.card.ConstraintCard;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class FragmentUnshelvePolicyBinding implements ViewBinding {
    /**
     * Private, so callers reach it through getRoot, which returns it typed as ConstraintCard
     * rather than View.
     */
    @NonNull
    private final ConstraintCard rootView;

    @NonNull
    public final FrameLayout flMask;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final ShapeTextView tvTime;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private FragmentUnshelvePolicyBinding(@NonNull ConstraintCard rootView, @NonNull FrameLayout flMask,
            @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvName,
            @NonNull ShapeTextView tvTime) {
        this.rootView = rootView;
        this.flMask = flMask;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintCard getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnshelvePolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnshelvePolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent, while a non-null parent still supplies layout params; attaching is done below,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_unshelve_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUnshelvePolicyBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the ID that failed and later
        // views are skipped; e.g. with flMask present and ivCover absent, the report names
        // id/ivCover.
        missingId: {
            id = R.id.flMask;
            FrameLayout flMask = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flMask);
            if (flMask == null) {
                break missingId;
            }

            id = R.id.ivCover;
            AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            ShapeTextView tvTime = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
            if (tvTime == null) {
                break missingId;
            }

            // The layout root must be a ConstraintCard, or this cast throws ClassCastException.
            return new FragmentUnshelvePolicyBinding((ConstraintCard) rootView, flMask, ivCover,
                    tvName, tvTime);
        }
        // getResourceName yields the "package:type/entry" form that is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
