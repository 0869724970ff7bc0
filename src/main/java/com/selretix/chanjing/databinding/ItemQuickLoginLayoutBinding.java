/*
 * Wraps the quick-login layout and exposes its root and its title bar. Both inflate paths lead to
 * bind, which checks for the title bar by id and reports it if it is missing.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.hjq.bar.TitleBar;

import unnamed.MissingViewReporter;

public final class ItemQuickLoginLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    private ItemQuickLoginLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached afterwards with addView only when attachToParent is true; parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.item_quick_login_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuickLoginLayoutBinding bind(@NonNull View rootView) {
        int id;
        // titleBar is the only required child. If it is absent, id still holds its resource id for
        // the report below.
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ItemQuickLoginLayoutBinding((ConstraintLayout) rootView, titleBar);
        }
        // On a missing view the failure is reported through MissingViewReporter and the method
        // returns null.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
