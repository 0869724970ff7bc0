/*
 * Binds the dh_dialog_video_authorization_uploader layout: six required children under a
 * CustomConstraintLayout root, namely two buttons, a title frame, a close image and two text
 * views. inflate builds the tree and forwards the root to bind. bind looks the children up in a
 * fixed order and either builds the binding or reports the first missing ID. Every public field is
 * final and set once by the private constructor.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.component.dh.v.layout.CustomConstraintLayout;

import unnamed.MissingViewReporter;

public final class DhDialogVideoAuthorizationUploaderBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, typed as CustomConstraintLayout.
     */
    @NonNull
    private final CustomConstraintLayout rootView;

    /**
     * btnScreenShot and btnUpload are both AppCompatButton, so only the order of arguments in bind
     * keeps them apart.
     */
    @NonNull
    public final AppCompatButton btnScreenShot;

    @NonNull
    public final AppCompatButton btnUpload;

    @NonNull
    public final FrameLayout flTitleContainer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvDescTitle;

    private DhDialogVideoAuthorizationUploaderBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull AppCompatButton btnScreenShot, @NonNull AppCompatButton btnUpload,
            @NonNull FrameLayout flTitleContainer, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDescTitle) {
        this.rootView = rootView;
        this.btnScreenShot = btnScreenShot;
        this.btnUpload = btnUpload;
        this.flTitleContainer = flTitleContainer;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvDescTitle = tvDescTitle;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhDialogVideoAuthorizationUploaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhDialogVideoAuthorizationUploaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false lets the root receive the parent's layout
        // params; attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.dh_dialog_video_authorization_uploader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhDialogVideoAuthorizationUploaderBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // If only tv_desc_title is absent, the first five lookups succeed, id is left at
        // R.id.tv_desc_title, and the break sends control to the report.
        missingId: {
            id = R.id.btn_screen_shot;
            AppCompatButton btnScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (btnScreenShot == null) {
                break missingId;
            }

            id = R.id.btn_upload;
            AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            // The result goes into a FrameLayout variable, so the view under flTitleContainer must
            // be a FrameLayout or subclass, or the assignment throws ClassCastException.
            id = R.id.flTitleContainer;
            FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTitleContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_desc_title;
            AppCompatTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescTitle == null) {
                break missingId;
            }

            // Casting the root to CustomConstraintLayout is the last check; a root of another type
            // throws here even when all children are present.
            return new DhDialogVideoAuthorizationUploaderBinding((CustomConstraintLayout) rootView, btnScreenShot,
                    btnUpload, flTitleContainer, ivClose, tvContent, tvDescTitle);
        }
        // Built only after a break; the name comes back in package:type/name form, and bind then
        // returns null.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
