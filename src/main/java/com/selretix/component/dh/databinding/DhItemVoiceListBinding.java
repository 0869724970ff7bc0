/*
 * Gives typed access to the views of the dh_item_voice_list layout so callers do not have to look
 * each one up themselves. Both inflate methods build the tree from that layout and pass its root
 * to bind. bind looks up seven child views by ID in a fixed order and, only when all are found,
 * wraps them with the root in a new instance. If a lookup finds nothing, bind stops at that ID,
 * turns it into its resource name and passes a message naming it to
 * MissingViewReporter.reportMissing. Every field is final and set once in the private constructor,
 * so an instance stays tied to the views of one inflated tree.
 */
package com.selretix.component.dh.databinding;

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

import com.selretix.component.dh.R;
import com.selretix.widget.view.news.FiveBarWaveView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeFrameLayout;

import unnamed.MissingViewReporter;

public final class DhItemVoiceListBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts whatever view it is given to ConstraintLayout, so a
     * root of any other type throws ClassCastException at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeFrameLayout flMask;

    @NonNull
    public final ShapeFrameLayout flVoiceContainer;

    @NonNull
    public final ShapeableImageView ivDisplay;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivPlayer;

    @NonNull
    public final AppCompatTextView tvVoiceName;

    @NonNull
    public final FiveBarWaveView visualizerView;

    private DhItemVoiceListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeFrameLayout flMask,
            @NonNull ShapeFrameLayout flVoiceContainer, @NonNull ShapeableImageView ivDisplay,
            @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivPlayer,
            @NonNull AppCompatTextView tvVoiceName, @NonNull FiveBarWaveView visualizerView) {
        this.rootView = rootView;
        this.flMask = flMask;
        this.flVoiceContainer = flVoiceContainer;
        this.ivDisplay = ivDisplay;
        this.ivIcon = ivIcon;
        this.ivPlayer = ivPlayer;
        this.tvVoiceName = tvVoiceName;
        this.visualizerView = visualizerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhItemVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching. With no parent, the inflater cannot build layout
        // params for the root, so the root's layout_ attributes only take effect once a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhItemVoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed even though attaching is false here, so the root gets layout params
        // that suit that parent. Attaching is then done by hand below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dh_item_voice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhItemVoiceListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block and skips the return inside it.
        // Because id is set before each lookup, it names the first view not found when control
        // reaches the code after the block.
        missingId: {
            id = R.id.fl_mask;
            // findChildViewById searches only the children of rootView and their descendants,
            // never rootView itself. The cast is not checked, so a view of another class under
            // this ID throws ClassCastException instead of being reported as missing.
            ShapeFrameLayout flMask = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_mask);
            if (flMask == null) {
                break missingId;
            }

            id = R.id.fl_voice_container;
            ShapeFrameLayout flVoiceContainer = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_voice_container);
            if (flVoiceContainer == null) {
                break missingId;
            }

            id = R.id.iv_display;
            ShapeableImageView ivDisplay = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_display);
            if (ivDisplay == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_player;
            AppCompatImageView ivPlayer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_player);
            if (ivPlayer == null) {
                break missingId;
            }

            id = R.id.tv_voice_name;
            AppCompatTextView tvVoiceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_voice_name);
            if (tvVoiceName == null) {
                break missingId;
            }

            id = R.id.visualizer_view;
            FiveBarWaveView visualizerView = (FiveBarWaveView) ViewBindings.findChildViewById(rootView, R.id.visualizer_view);
            if (visualizerView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The root is cast here, after every
            // child has been found.
            return new DhItemVoiceListBinding((ConstraintLayout) rootView, flMask, flVoiceContainer, ivDisplay,
                    ivIcon, ivPlayer, tvVoiceName, visualizerView);
        }
        // getResourceName turns the int ID into its full name. For example, if fl_mask is missing,
        // the message ends in a name of the form package:id/fl_mask, and the remaining six IDs are
        // never tried.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
