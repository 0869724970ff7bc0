/*
 * Inflates or wraps the quick-bind layout and holds typed references to its title bar and its two
 * text views. Every inflate path goes through bind, which looks up each required child by id and
 * builds the holder only if all three are found.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.hjq.bar.TitleBar;

import unnamed.MissingViewReporter;

public final class ItemQuickBindPoneLayoutBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TitleBar titleBar;

    @NonNull public final AppCompatTextView tvDesc;

    @NonNull public final AppCompatTextView tvTitle;

    private ItemQuickBindPoneLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuickBindPoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuickBindPoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent can still supply layout params, then
        // adds the view by hand. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_quick_bind_pone_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuickBindPoneLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The views are looked up in order, and id always names the last one tried. The first
        // missing view breaks out of the block with its id still in id.
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemQuickBindPoneLayoutBinding((ConstraintLayout) rootView, titleBar, tvDesc,
                    tvTitle);
        }
        // Turns the missing id into its resource name, passes the message to MissingViewReporter
        // and returns null instead of a binding.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
