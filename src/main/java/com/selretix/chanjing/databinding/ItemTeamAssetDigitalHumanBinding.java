/*
 * Holds typed references to the image view and name view of the item_team_asset_digital_human
 * layout, which has a ConstraintLayout as its root. inflate creates the layout and passes its root
 * to bind. bind finds ivDigitalHuman first and tvName second, and only when both exist wraps them
 * with the root in a new holder. On a miss it reports the resource name of the absent id and
 * returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemTeamAssetDigitalHumanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDigitalHuman;

    @NonNull
    public final AppCompatTextView tvName;

    private ItemTeamAssetDigitalHumanBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivDigitalHuman, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivDigitalHuman = ivDigitalHuman;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamAssetDigitalHumanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, which receives the root through addView
     * after inflation.
     */
    @NonNull
    public static ItemTeamAssetDigitalHumanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_team_asset_digital_human, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamAssetDigitalHumanBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the code after the block names exactly the view
        // that was missing, for example tvName when only the image was found.
        missingId: {
            id = R.id.ivDigitalHuman;
            AppCompatImageView ivDigitalHuman = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDigitalHuman == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // This throws ClassCastException if the given root view is not a ConstraintLayout.
            return new ItemTeamAssetDigitalHumanBinding((ConstraintLayout) rootView,
                    ivDigitalHuman, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
