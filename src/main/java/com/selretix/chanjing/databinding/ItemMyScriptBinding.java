/*
 * Binds the views of the item_my_script layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout and end in bind, and a caller
 * holding an already inflated view can call bind directly. bind looks up fifteen child views by id
 * in a fixed order. Only if every one is found does it build the object, whose public final fields
 * then hold those views alongside the ConstraintLayout root. The first id that is not found is
 * turned into its resource name and passed to MissingViewReporter.reportMissing instead.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemMyScriptBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, handed out by getRoot. It is kept private because callers
     * only need it through the ViewBinding contract.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once in the constructor. Because bind builds the object only
     * after every lookup succeeded, none of them is null on a returned binding.
     */
    public final TextView btnAIEdit;
    public final TextView btnCancelEdit;
    public final TextView btnCopy;
    public final TextView btnCreateVideo;
    public final TextView btnEdit;
    public final TextView btnSave;
    public final EditText etContent;
    public final HorizontalScrollView hsvLabel;
    public final AppCompatImageView ivDelete;
    public final LinearLayout llEditActions;
    public final LinearLayout llNormalActions;
    public final LinearLayout llStructure;
    public final TextView tvSource;
    public final TextView tvTime;
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to create an instance, and the all-found check in bind
     * cannot be skipped.
     */
    private ItemMyScriptBinding(ConstraintLayout rootView, TextView btnAIEdit, TextView btnCancelEdit, TextView btnCopy,
            TextView btnCreateVideo, TextView btnEdit, TextView btnSave, EditText etContent,
            HorizontalScrollView hsvLabel, AppCompatImageView ivDelete,
            LinearLayout llEditActions, LinearLayout llNormalActions, LinearLayout llStructure, TextView tvSource,
            TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.btnAIEdit = btnAIEdit;
        this.btnCancelEdit = btnCancelEdit;
        this.btnCopy = btnCopy;
        this.btnCreateVideo = btnCreateVideo;
        this.btnEdit = btnEdit;
        this.btnSave = btnSave;
        this.etContent = etContent;
        this.hsvLabel = hsvLabel;
        this.ivDelete = ivDelete;
        this.llEditActions = llEditActions;
        this.llNormalActions = llNormalActions;
        this.llStructure = llStructure;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout-specific
     * methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyScriptBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root
        // keeps only what the layout itself declares.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater create layout params suited
        // to that parent. It also makes inflate return the layout root itself rather than the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.item_my_script, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyScriptBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a single exit path: any failed lookup breaks out to the error
        // handling below, skipping the return.
        missingId:
        {
            // id is assigned before each lookup, so after a break it still holds the id that
            // failed. For example, if et_content is absent, the first six lookups succeed and id
            // is left at R.id.et_content.
            id = R.id.btn_ai_edit;
            TextView btnAIEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnAIEdit == null) {
                break missingId;
            }

            id = R.id.btn_cancel_edit;
            TextView btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelEdit == null) {
                break missingId;
            }

            id = R.id.btn_copy;
            TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btn_create_video;
            TextView btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateVideo == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.hsv_label;
            HorizontalScrollView hsvLabel = ViewBindings.findChildViewById(rootView, id);
            if (hsvLabel == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_edit_actions;
            LinearLayout llEditActions = ViewBindings.findChildViewById(rootView, id);
            if (llEditActions == null) {
                break missingId;
            }

            id = R.id.ll_normal_actions;
            LinearLayout llNormalActions = ViewBindings.findChildViewById(rootView, id);
            if (llNormalActions == null) {
                break missingId;
            }

            id = R.id.ll_structure;
            LinearLayout llStructure = ViewBindings.findChildViewById(rootView, id);
            if (llStructure == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting throws ClassCastException if rootView is not a ConstraintLayout, for example
            // when bind is given a view from a different layout.
            return new ItemMyScriptBinding((ConstraintLayout) rootView, btnAIEdit, btnCancelEdit,
                    btnCopy, btnCreateVideo, btnEdit, btnSave, etContent, hsvLabel, ivDelete,
                    llEditActions, llNormalActions, llStructure, tvSource, tvTime, tvTitle);
        }
        // Gives the full resource name, for example com.selretix.chanjing:id/btn_save. Throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the lookups stop at the first failure.
        // Any later views that are also absent go unmentioned.
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        // Reached only if reportMissing returns normally. In that case the caller receives null,
        // even though the method is annotated @NonNull.
        return null;
    }
}
