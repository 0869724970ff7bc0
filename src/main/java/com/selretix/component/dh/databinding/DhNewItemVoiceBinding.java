/*
 * Gives typed access to the views of the dh_new_item_voice layout. Both inflate methods build the
 * tree from that layout and hand its root to bind. bind checks eight child IDs in order and also
 * takes the root itself as one of the exposed views. Only when every child is found does it create
 * an instance from them. If a child is missing, bind stops at that ID, resolves its resource name
 * and reports it through MissingViewReporter.reportMissing. The root is exposed twice, through
 * getRoot and through the gradientBorderConstraintLayout field, and both refer to the same object.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.widget.decoration.GradientBorderConstraintLayout;
import com.selretix.widget.layout.card.FrameCard;
import com.selretix.widget.view.news.FiveBarWaveView;

import unnamed.MissingViewReporter;

public final class DhNewItemVoiceBinding implements ViewBinding {
    /**
     * Same object as gradientBorderConstraintLayout. bind passes the root cast to
     * GradientBorderConstraintLayout for both parameters.
     */
    @NonNull
    private final GradientBorderConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnChangAudio;

    @NonNull
    public final FrameCard frDisplay;

    /**
     * Not found by lookup. bind assigns the root view itself here, so changing the root element's
     * class in the layout affects both this field and getRoot.
     */
    @NonNull
    public final GradientBorderConstraintLayout gradientBorderConstraintLayout;

    @NonNull
    public final AppCompatImageView ivActionPlayer;

    @NonNull
    public final AppCompatImageView ivDisplay;

    @NonNull
    public final AppCompatImageView ivSelectedTag;

    @NonNull
    public final AppCompatTextView tvAudioName;

    @NonNull
    public final AppCompatTextView tvAudioTitle;

    @NonNull
    public final FiveBarWaveView visualizerView;

    private DhNewItemVoiceBinding(@NonNull GradientBorderConstraintLayout rootView,
            @NonNull AppCompatImageButton btnChangAudio, @NonNull FrameCard frDisplay,
            @NonNull GradientBorderConstraintLayout gradientBorderConstraintLayout,
            @NonNull AppCompatImageView ivActionPlayer, @NonNull AppCompatImageView ivDisplay,
            @NonNull AppCompatImageView ivSelectedTag, @NonNull AppCompatTextView tvAudioName,
            @NonNull AppCompatTextView tvAudioTitle, @NonNull FiveBarWaveView visualizerView) {
        this.rootView = rootView;
        this.btnChangAudio = btnChangAudio;
        this.frDisplay = frDisplay;
        this.gradientBorderConstraintLayout = gradientBorderConstraintLayout;
        this.ivActionPlayer = ivActionPlayer;
        this.ivDisplay = ivDisplay;
        this.ivSelectedTag = ivSelectedTag;
        this.tvAudioName = tvAudioName;
        this.tvAudioTitle = tvAudioTitle;
        this.visualizerView = visualizerView;
    }

    @Override
    @NonNull
    public GradientBorderConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhNewItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so the root is not attached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhNewItemVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lets the inflater produce matching layout params while the root stays
        // detached. Adding it by hand below requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dh_new_item_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhNewItemVoiceBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id still holding the ID that failed, and that is the
        // ID the code after the block reports.
        missingId: {
            id = R.id.btnChangAudio;
            // The order of lookups sets which ID is reported when several are missing.
            // btnChangAudio is tried first, so its absence hides any later gaps.
            AppCompatImageButton btnChangAudio = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.btnChangAudio);
            if (btnChangAudio == null) {
                break missingId;
            }

            id = R.id.fr_display;
            FrameCard frDisplay = (FrameCard) ViewBindings.findChildViewById(rootView, R.id.fr_display);
            if (frDisplay == null) {
                break missingId;
            }

            // Taken straight from the root, with no lookup and no missing check, because
            // findChildViewById only searches below the root and would not find it. The cast runs
            // after the first two lookups and before the rest. If the root is not a
            // GradientBorderConstraintLayout, this throws ClassCastException, but only once
            // btnChangAudio and fr_display have been found.
            GradientBorderConstraintLayout gradientBorderConstraintLayout = (GradientBorderConstraintLayout) rootView;

            id = R.id.iv_action_player;
            AppCompatImageView ivActionPlayer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_action_player);
            if (ivActionPlayer == null) {
                break missingId;
            }

            id = R.id.iv_display;
            AppCompatImageView ivDisplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_display);
            if (ivDisplay == null) {
                break missingId;
            }

            id = R.id.iv_selected_tag;
            AppCompatImageView ivSelectedTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_selected_tag);
            if (ivSelectedTag == null) {
                break missingId;
            }

            id = R.id.tv_audio_name;
            AppCompatTextView tvAudioName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_name);
            if (tvAudioName == null) {
                break missingId;
            }

            id = R.id.tv_audio_title;
            AppCompatTextView tvAudioTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_title);
            if (tvAudioTitle == null) {
                break missingId;
            }

            id = R.id.visualizer_view;
            FiveBarWaveView visualizerView = (FiveBarWaveView) ViewBindings.findChildViewById(rootView, R.id.visualizer_view);
            if (visualizerView == null) {
                break missingId;
            }

            // Reached only after all eight child lookups succeed. The root is cast again and
            // passed as both the root and the gradientBorderConstraintLayout argument.
            return new DhNewItemVoiceBinding((GradientBorderConstraintLayout) rootView, btnChangAudio, frDisplay,
                    gradientBorderConstraintLayout, ivActionPlayer, ivDisplay, ivSelectedTag, tvAudioName, tvAudioTitle,
                    visualizerView);
        }
        // The ID reported here is always one of the eight children, never the root, since the root
        // is taken directly rather than looked up. The text looks like package:id/btnChangAudio
        // when that button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
