/*
 * Binds the dh_dialog_remind layout to typed references: inflate builds the view tree and hands
 * its root to bind, which finds one button and two text views by resource ID and wraps them with
 * the root in one object. Callers reach the views through the public final fields and getRoot.
 * bind needs a ShapeConstraintLayout root and stops at the first child ID it cannot find,
 * reporting that ID's name.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class DhDialogRemindBinding implements ViewBinding {
    /**
     * Kept private; callers reach it only through getRoot, which returns the concrete
     * ShapeConstraintLayout type.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeTextView btnKnow;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvRemindTitle;

    private DhDialogRemindBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeTextView btnKnow,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvRemindTitle) {
        this.rootView = rootView;
        this.btnKnow = btnKnow;
        this.tvContent = tvContent;
        this.tvRemindTitle = tvRemindTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhDialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhDialogRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // from it; attaching, when requested, is done by the addView call below.
        View root = inflater.inflate(R.layout.dh_dialog_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhDialogRemindBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // A break leaves id holding the ID that failed, so the code after the block names exactly
        // that view; if all three are found, the block returns instead.
        missingId: {
            id = R.id.btn_know;
            ShapeTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnKnow == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_remind_title;
            AppCompatTextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindTitle == null) {
                break missingId;
            }

            return new DhDialogRemindBinding((ShapeConstraintLayout) rootView, btnKnow, tvContent, tvRemindTitle);
        }
        // getResourceName gives the package:type/name form, so a missing tv_content yields a
        // message ending in id/tv_content; bind then returns null.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
