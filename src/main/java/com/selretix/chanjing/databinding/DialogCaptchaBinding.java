/*
 * Binds the eleven child views of the dialog_captcha layout under a ConstraintLayout root to typed
 * public final fields. They cover the image area (background and card images inside a container),
 * a refresh button, a result text and the slider parts: a slider frame, its container, icon, text,
 * track and progress views. The inflate overloads create the root and delegate to bind. bind
 * resolves each ID in turn and creates the binding only if all eleven exist. When one is missing,
 * bind reports its resource name through MissingViewReporter.report and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogCaptchaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final FrameLayout captchaContainer;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final ImageButton refreshButton;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final FrameLayout slider;

    @NonNull
    public final FrameLayout sliderContainer;

    @NonNull
    public final ImageView sliderIcon;

    /**
     * Held as a plain View, because bind does not cast slider_progress. Code that resizes or
     * restyles it can use only View methods through this field.
     */
    @NonNull
    public final View sliderProgress;

    @NonNull
    public final TextView sliderText;

    @NonNull
    public final View sliderTrack;

    /**
     * Arguments arrive in the alphabetical order of their IDs as looked up in bind. Several share
     * the same type (three ImageViews, three FrameLayouts, two TextViews, two plain Views), so a
     * swapped argument would still compile.
     */
    private DialogCaptchaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
                                 @NonNull FrameLayout captchaContainer, @NonNull ImageView cardImage,
                                 @NonNull ImageButton refreshButton, @NonNull TextView resultText,
                                 @NonNull FrameLayout slider, @NonNull FrameLayout sliderContainer,
                                 @NonNull ImageView sliderIcon, @NonNull View sliderProgress,
                                 @NonNull TextView sliderText, @NonNull View sliderTrack) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.captchaContainer = captchaContainer;
        this.cardImage = cardImage;
        this.refreshButton = refreshButton;
        this.resultText = resultText;
        this.slider = slider;
        this.sliderContainer = sliderContainer;
        this.sliderIcon = sliderIcon;
        this.sliderProgress = sliderProgress;
        this.sliderText = sliderText;
        this.sliderTrack = sliderTrack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false here, so the inflater never attaches the view itself and
        // the root it returns is what bind receives.
        View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
        // Attaching after inflation requires a non-null parent; with a null parent this line
        // throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCaptchaBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.background_image;
            // This cast throws ClassCastException if background_image is not an ImageView, which
            // is different from a missing view and never reaches the report.
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.captcha_container;
            FrameLayout captchaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (captchaContainer == null) {
                break missingId;
            }

            id = R.id.card_image;
            ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            ImageButton refreshButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.result_text;
            TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.slider;
            // slider and slider_container are separate IDs, both FrameLayouts. Each must exist on
            // its own for the binding to be built.
            FrameLayout slider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.slider_container;
            FrameLayout sliderContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (sliderContainer == null) {
                break missingId;
            }

            id = R.id.slider_icon;
            ImageView sliderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sliderIcon == null) {
                break missingId;
            }

            id = R.id.slider_progress;
            // slider_progress and slider_track are taken as plain Views with no cast, so their
            // layout may use any view type.
            View sliderProgress = ViewBindings.findChildViewById(rootView, id);
            if (sliderProgress == null) {
                break missingId;
            }

            id = R.id.slider_text;
            TextView sliderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sliderText == null) {
                break missingId;
            }

            id = R.id.slider_track;
            View sliderTrack = ViewBindings.findChildViewById(rootView, id);
            if (sliderTrack == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws at this cast.
            return new DialogCaptchaBinding((ConstraintLayout) rootView, backgroundImage,
                    captchaContainer, cardImage, refreshButton, resultText, slider, sliderContainer,
                    sliderIcon, sliderProgress, sliderText, sliderTrack);
        }
        // id names the first missing view. For example, with all slider views present but
        // result_text absent, the report names result_text and nothing after it is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
