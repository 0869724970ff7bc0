/*
 * Binds the views of the item_team_asset_copy_writing layout to typed fields, so callers can reach
 * its copy and create-video buttons, its expandable text block and its three text views without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * which then call bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id, casts the root to ShadowLayout and builds a holder whose fields never change after
 * construction. If any child is absent, bind reports the missing id and returns null instead of a
 * holder.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.groupwidget.ExpandTextviewLayout;
import com.lihang.ShadowLayout;

import unnamed.MissingViewReporter;

public final class ItemTeamAssetCopyWritingBinding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final AppCompatTextView btnCopy;

    @NonNull
    public final AppCompatTextView btnCreateVideo;

    @NonNull
    public final ExpandTextviewLayout expandTextviewLayout;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUseNum;

    private ItemTeamAssetCopyWritingBinding(@NonNull ShadowLayout rootView,
            @NonNull AppCompatTextView btnCopy, @NonNull AppCompatTextView btnCreateVideo,
            @NonNull ExpandTextviewLayout expandTextviewLayout, @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUseNum) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnCreateVideo = btnCreateVideo;
        this.expandTextviewLayout = expandTextviewLayout;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUseNum = tvUseNum;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamAssetCopyWritingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout parameters from a container
        // and is never attached.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because it is then dereferenced to
     * add the view.
     */
    @NonNull
    public static ItemTeamAssetCopyWritingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are resolved against it. Attachment
        // is always false here and is done by hand below, so inflate returns the layout root
        // itself rather than the parent.
        View root = inflater.inflate(R.layout.item_team_asset_copy_writing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamAssetCopyWritingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this block leaves
        // id holding the first id not found. For example, if btnCopy and btnCreateVideo are found
        // but expandTextviewLayout is not, the report names expandTextviewLayout and the later
        // views are never searched.
        missingId: {
            id = R.id.btnCopy;
            AppCompatTextView btnCopy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnCreateVideo;
            AppCompatTextView btnCreateVideo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCreateVideo == null) {
                break missingId;
            }

            id = R.id.expandTextviewLayout;
            ExpandTextviewLayout expandTextviewLayout = (ExpandTextviewLayout) ViewBindings.findChildViewById(rootView, id);
            if (expandTextviewLayout == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUseNum;
            AppCompatTextView tvUseNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUseNum == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ShadowLayout fails
            // with ClassCastException here.
            return new ItemTeamAssetCopyWritingBinding((ShadowLayout) rootView, btnCopy,
                    btnCreateVideo, expandTextviewLayout, tvTime, tvTitle, tvUseNum);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
