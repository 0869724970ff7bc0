/*
 * Binds the dh_item_new_guide layout, whose root is a ConstraintCard, to an image, three text
 * views and a step container. inflate builds the tree and passes the root to bind. bind looks up
 * four children by ID, reuses the root as the step container, and reports the first missing ID.
 * getRoot and sclStepOneContainer therefore return the same object.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.widget.layout.card.ConstraintCard;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class DhItemNewGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintCard rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    /**
     * Same object as rootView, so a change made through one, such as to its visibility, shows
     * through the other.
     */
    @NonNull
    public final ConstraintCard sclStepOneContainer;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final ShapeTextView tvStepOne;

    /**
     * Private; bind passes the root twice, once as rootView and once as sclStepOneContainer.
     */
    private DhItemNewGuideBinding(@NonNull ConstraintCard rootView, @NonNull ShapeableImageView ivCover,
            @NonNull ConstraintCard sclStepOneContainer, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvDesc, @NonNull ShapeTextView tvStepOne) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.sclStepOneContainer = sclStepOneContainer;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
        this.tvStepOne = tvStepOne;
    }

    @Override
    @NonNull
    public ConstraintCard getRoot() {
        return rootView;
    }

    @NonNull
    public static DhItemNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhItemNewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout params without attaching; the addView below attaches the root
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.dh_item_new_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhItemNewGuideBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // The container is taken between the cover and content lookups without an ID, so it can
        // never be the one reported; with tv_desc missing, id ends as R.id.tv_desc.
        missingId: {
            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // The root view itself is the step container.
            ConstraintCard sclStepOneContainer = (ConstraintCard) rootView;

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_step_one;
            ShapeTextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
            if (tvStepOne == null) {
                break missingId;
            }

            // Both this cast and the earlier one need a ConstraintCard root. Another root type
            // throws ClassCastException at the earlier cast once iv_cover is found, before
            // tv_content is looked up.
            return new DhItemNewGuideBinding((ConstraintCard) rootView, ivCover, sclStepOneContainer, tvContent,
                    tvDesc, tvStepOne);
        }
        // Reached only through a break; the message ends in the missing view's id/name, and bind
        // returns null.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
