/*
 * Binds the views of the dh_view_transcribe_bottom_editor layout. Unlike a layout with its own
 * root, these views are inflated straight into a parent the caller supplies, and that parent then
 * serves as the root. inflate needs a non-null parent; it attaches the inflated views and then
 * calls bind on the parent. bind finds seven child views by ID in order and builds an instance
 * only when all are present. Otherwise it reports the first missing ID's resource name through
 * MissingViewReporter.reportMissing.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.widget.textview.DrawableTextView;

import unnamed.MissingViewReporter;

public final class DhViewTranscribeBottomEditorBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever view is passed to bind. With inflate, that
     * is the caller's parent rather than an element of this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flOpenBeauty;

    @NonNull
    public final AppCompatImageView ivScript;

    @NonNull
    public final LinearLayoutCompat llOpenScript;

    @NonNull
    public final AppCompatImageButton recordProgressView;

    @NonNull
    public final DrawableTextView tvToggleBeauty;

    @NonNull
    public final AppCompatTextView tvToggleScript;

    @NonNull
    public final View viewBeautyTag;

    private DhViewTranscribeBottomEditorBinding(@NonNull View rootView, @NonNull FrameLayout flOpenBeauty,
            @NonNull AppCompatImageView ivScript, @NonNull LinearLayoutCompat llOpenScript,
            @NonNull AppCompatImageButton recordProgressView, @NonNull DrawableTextView tvToggleBeauty,
            @NonNull AppCompatTextView tvToggleScript, @NonNull View viewBeautyTag) {
        this.rootView = rootView;
        this.flOpenBeauty = flOpenBeauty;
        this.ivScript = ivScript;
        this.llOpenScript = llOpenScript;
        this.recordProgressView = recordProgressView;
        this.tvToggleBeauty = tvToggleBeauty;
        this.tvToggleScript = tvToggleScript;
        this.viewBeautyTag = viewBeautyTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DhViewTranscribeBottomEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A parent is required because the layout's views are added directly into it and the
        // parent is then bound as the root. With no parent, the method passes "parent" to
        // MissingViewReporter, inflates nothing and returns null.
        if (parent == null) {
            MissingViewReporter.reportMissing("parent");
            return null;
        }
        // The two-argument inflate attaches the new views to parent, so they are already its
        // children when bind searches it. The returned view is not kept, since bind works on
        // parent.
        inflater.inflate(R.layout.dh_view_transcribe_bottom_editor, parent);
        // Because parent itself is searched, any children it held before this call are searched
        // too. findChildViewById checks children in index order, so an earlier child with a
        // matching ID would be found before the newly added views.
        return bind(parent);
    }

    @NonNull
    public static DhViewTranscribeBottomEditorBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup fails, the labelled break skips the constructor call, and id tells the
        // code after the block which view was absent.
        missingId: {
            id = R.id.fl_open_beauty;
            FrameLayout flOpenBeauty = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_open_beauty);
            if (flOpenBeauty == null) {
                break missingId;
            }

            id = R.id.iv_script;
            AppCompatImageView ivScript = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_script);
            if (ivScript == null) {
                break missingId;
            }

            id = R.id.ll_open_script;
            LinearLayoutCompat llOpenScript = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_open_script);
            if (llOpenScript == null) {
                break missingId;
            }

            id = R.id.record_progress_view;
            // Cast to AppCompatImageButton despite the ID name. A view of another class under
            // record_progress_view throws ClassCastException here.
            AppCompatImageButton recordProgressView =
                    (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.record_progress_view);
            if (recordProgressView == null) {
                break missingId;
            }

            id = R.id.tv_toggle_beauty;
            DrawableTextView tvToggleBeauty = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.tv_toggle_beauty);
            if (tvToggleBeauty == null) {
                break missingId;
            }

            id = R.id.tv_toggle_script;
            AppCompatTextView tvToggleScript = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_toggle_script);
            if (tvToggleScript == null) {
                break missingId;
            }

            id = R.id.view_beauty_tag;
            // Looked up as plain View, so there is no cast and any view class is accepted under
            // view_beauty_tag.
            View viewBeautyTag = ViewBindings.findChildViewById(rootView, R.id.view_beauty_tag);
            if (viewBeautyTag == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so bind accepts any View. A view that is
            // not a ViewGroup has no children to search, so the first lookup fails and
            // fl_open_beauty is reported.
            return new DhViewTranscribeBottomEditorBinding(rootView, flOpenBeauty, ivScript, llOpenScript,
                    recordProgressView, tvToggleBeauty, tvToggleScript, viewBeautyTag);
        }
        // Resolves the failing int ID into its full resource name for the message, for example a
        // name ending in id/iv_script if that image is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
