/*
 * Binds the dh_dialog_terms_and_conditions layout to seven typed child views under a
 * CustomConstraintLayout root. inflate builds the tree and forwards its root to bind. bind fetches
 * the children one at a time in a fixed order and exits at the first one not found, reporting its
 * resource name; otherwise it builds the binding through the private constructor. The object only
 * holds references, so every view must already exist in the inflated layout when bind runs.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.component.dh.v.layout.CustomConstraintLayout;
import com.selretix.widget.view.EdgeTransparentView;
import com.hjq.shape.view.ShapeButton;

import unnamed.MissingViewReporter;

public final class DhDialogTermsAndConditionsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a CustomConstraintLayout rather than a
     * plain View.
     */
    @NonNull
    private final CustomConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnAgree;

    @NonNull
    public final ShapeButton btnCancel;

    @NonNull
    public final FrameLayout flTitleContainer;

    @NonNull
    public final EdgeTransparentView gradientNestedScrollViewContainer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * Private, so a binding comes only from bind, after every argument has been found non-null.
     */
    private DhDialogTermsAndConditionsBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull AppCompatButton btnAgree, @NonNull ShapeButton btnCancel, @NonNull FrameLayout flTitleContainer,
            @NonNull EdgeTransparentView gradientNestedScrollViewContainer, @NonNull AppCompatImageView ivClose,
            @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.flTitleContainer = flTitleContainer;
        this.gradientNestedScrollViewContainer = gradientNestedScrollViewContainer;
        this.ivClose = ivClose;
        this.nestedScrollView = nestedScrollView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhDialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhDialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attach false lets the inflater derive layout params
        // from it; the explicit addView then attaches only on request.
        View root = inflater.inflate(R.layout.dh_dialog_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhDialogTermsAndConditionsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Each break carries the failing ID out through id. For example, if btn_agree and
        // btn_cancel exist but flTitleContainer does not, id equals R.id.flTitleContainer and the
        // remaining four lookups are skipped.
        missingId: {
            id = R.id.btn_agree;
            AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // flTitleContainer and nestedScrollView are resource IDs spelled in camel case, and
            // the field names match them as written.
            id = R.id.flTitleContainer;
            FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTitleContainer == null) {
                break missingId;
            }

            id = R.id.gradient_nested_scroll_view_container;
            EdgeTransparentView gradientNestedScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (gradientNestedScrollViewContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast to CustomConstraintLayout, so binding a view of another type throws
            // ClassCastException here, after all child lookups have succeeded.
            return new DhDialogTermsAndConditionsBinding((CustomConstraintLayout) rootView, btnAgree, btnCancel,
                    flTitleContainer, gradientNestedScrollViewContainer, ivClose, nestedScrollView, tvContent);
        }
        // Reached only through a break; the message names the view in package:type/name form, and
        // bind returns null.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
