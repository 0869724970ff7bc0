/*
 * Binds the dh_dialog_upload_file_request layout, a ShapeConstraintLayout root with fifteen
 * required child views. inflate creates the tree and hands the root to bind. bind looks the
 * children up in a fixed order and stops at the first absent one, reporting its resource name;
 * otherwise it passes all of them to the private constructor. Callers then read the views through
 * public final fields, which are set once and never reassigned.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.widget.layout.card.FrameCard;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class DhDialogUploadFileRequestBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ShapeConstraintLayout; the field stays private so the root has a
     * single access point.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnClose;

    @NonNull
    public final ShapeButton btnNotRemind;

    @NonNull
    public final ShapeButton btnRoger;

    @NonNull
    public final ShapeFrameLayout flRemind;

    /**
     * Typed as FrameCard, whereas the other dialog bindings here type their flTitleContainer as
     * FrameLayout, so code shared across these dialogs cannot assume one type.
     */
    @NonNull
    public final FrameCard flTitleContainer;

    /**
     * bind assigns the view found under R.id.iv_remind straight to this ShapeTextView field, so a
     * view of an incompatible type under that ID fails with ClassCastException.
     */
    @NonNull
    public final ShapeTextView ivRemind;

    @NonNull
    public final AppCompatTextView tvFormat;

    @NonNull
    public final AppCompatTextView tvResolvingPower;

    @NonNull
    public final AppCompatTextView tvResolvingPowerSuggestion;

    @NonNull
    public final AppCompatTextView tvVideoRatio;

    @NonNull
    public final AppCompatTextView tvVideoRatioSuggestion;

    @NonNull
    public final AppCompatTextView tvVideoRequest;

    @NonNull
    public final AppCompatTextView tvVideoSize;

    @NonNull
    public final AppCompatTextView tvVideoSizeSuggestion;

    @NonNull
    public final AppCompatTextView tvVideoTime;

    /**
     * Private, so every instance comes from bind with all sixteen references non-null.
     */
    private DhDialogUploadFileRequestBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatImageButton btnClose, @NonNull ShapeButton btnNotRemind, @NonNull ShapeButton btnRoger,
            @NonNull ShapeFrameLayout flRemind, @NonNull FrameCard flTitleContainer, @NonNull ShapeTextView ivRemind,
            @NonNull AppCompatTextView tvFormat, @NonNull AppCompatTextView tvResolvingPower,
            @NonNull AppCompatTextView tvResolvingPowerSuggestion, @NonNull AppCompatTextView tvVideoRatio,
            @NonNull AppCompatTextView tvVideoRatioSuggestion, @NonNull AppCompatTextView tvVideoRequest,
            @NonNull AppCompatTextView tvVideoSize, @NonNull AppCompatTextView tvVideoSizeSuggestion,
            @NonNull AppCompatTextView tvVideoTime) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNotRemind = btnNotRemind;
        this.btnRoger = btnRoger;
        this.flRemind = flRemind;
        this.flTitleContainer = flTitleContainer;
        this.ivRemind = ivRemind;
        this.tvFormat = tvFormat;
        this.tvResolvingPower = tvResolvingPower;
        this.tvResolvingPowerSuggestion = tvResolvingPowerSuggestion;
        this.tvVideoRatio = tvVideoRatio;
        this.tvVideoRatioSuggestion = tvVideoRatioSuggestion;
        this.tvVideoRequest = tvVideoRequest;
        this.tvVideoSize = tvVideoSize;
        this.tvVideoSizeSuggestion = tvVideoSizeSuggestion;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhDialogUploadFileRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhDialogUploadFileRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so it can generate layout params; attach stays
        // false, and the addView below attaches the root only when asked.
        View root = inflater.inflate(R.layout.dh_dialog_upload_file_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhDialogUploadFileRequestBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // With fifteen lookups, a view late in the order such as tv_video_time is reported only
        // after the fourteen before it are found; the first absent ID wins, and the rest are not
        // checked.
        missingId: {
            id = R.id.btn_close;
            AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_not_remind;
            ShapeButton btnNotRemind = ViewBindings.findChildViewById(rootView, id);
            if (btnNotRemind == null) {
                break missingId;
            }

            id = R.id.btn_roger;
            ShapeButton btnRoger = ViewBindings.findChildViewById(rootView, id);
            if (btnRoger == null) {
                break missingId;
            }

            id = R.id.fl_remind;
            ShapeFrameLayout flRemind = ViewBindings.findChildViewById(rootView, id);
            if (flRemind == null) {
                break missingId;
            }

            // The result is assigned to a FrameCard variable, so the view under this ID must be a
            // FrameCard or subclass, or the assignment throws ClassCastException.
            id = R.id.flTitleContainer;
            FrameCard flTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTitleContainer == null) {
                break missingId;
            }

            id = R.id.iv_remind;
            ShapeTextView ivRemind = ViewBindings.findChildViewById(rootView, id);
            if (ivRemind == null) {
                break missingId;
            }

            id = R.id.tv_format;
            AppCompatTextView tvFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvFormat == null) {
                break missingId;
            }

            // Each suggestion view is looked up right after its partner, so a layout missing both
            // tv_resolving_power and its suggestion reports only tv_resolving_power.
            id = R.id.tv_resolving_power;
            AppCompatTextView tvResolvingPower = ViewBindings.findChildViewById(rootView, id);
            if (tvResolvingPower == null) {
                break missingId;
            }

            id = R.id.tv_resolving_power_suggestion;
            AppCompatTextView tvResolvingPowerSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (tvResolvingPowerSuggestion == null) {
                break missingId;
            }

            id = R.id.tv_video_ratio;
            AppCompatTextView tvVideoRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoRatio == null) {
                break missingId;
            }

            id = R.id.tv_video_ratio_suggestion;
            AppCompatTextView tvVideoRatioSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoRatioSuggestion == null) {
                break missingId;
            }

            id = R.id.tv_video_request;
            AppCompatTextView tvVideoRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoRequest == null) {
                break missingId;
            }

            id = R.id.tv_video_size;
            AppCompatTextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSize == null) {
                break missingId;
            }

            id = R.id.tv_video_size_suggestion;
            AppCompatTextView tvVideoSizeSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSizeSuggestion == null) {
                break missingId;
            }

            // This is the last lookup; only when it succeeds does the block reach the return
            // below.
            id = R.id.tv_video_time;
            AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTime == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Many of them are
            // AppCompatTextView, so swapping two would still compile but bind the wrong views to
            // the fields.
            return new DhDialogUploadFileRequestBinding((ShapeConstraintLayout) rootView, btnClose, btnNotRemind,
                    btnRoger, flRemind, flTitleContainer, ivRemind, tvFormat, tvResolvingPower,
                    tvResolvingPowerSuggestion, tvVideoRatio, tvVideoRatioSuggestion, tvVideoRequest, tvVideoSize,
                    tvVideoSizeSuggestion, tvVideoTime);
        }
        // Reached only through a break; for example, a missing btn_roger gives a message ending in
        // id/btn_roger, and bind returns null.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
