/*
 * Binds the widget_tips_toast layout. Inflate creates the view tree and hands it to bind, which
 * looks up the single text view by ID and wraps it, together with the root, in a binding object.
 * The root is cast to FrameLayout, so the layout's top element must be one.
 */
package com.selretix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.widget.R;

import unnamed.MissingViewReporter;

public final class WidgetTipsToastBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tipToastTxt;

    private WidgetTipsToastBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = frameLayout;
        this.tipToastTxt = appCompatTextView;
    }

    @NonNull
    public static WidgetTipsToastBinding bind(@NonNull View view) {
        // The ID is kept in a local so the report below can name the view that was not found.
        int i = R.id.tipToastTxt;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tipToastTxt);
        if (appCompatTextView != null) {
            // The cast holds only if the passed view is a FrameLayout; any other root type throws
            // a ClassCastException.
            return new WidgetTipsToastBinding((FrameLayout) view, appCompatTextView);
        }
        MissingViewReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static WidgetTipsToastBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetTipsToastBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so a non-null parent only supplies layout params here;
        // attaching, when requested, happens in the next step.
        View inflate = layoutInflater.inflate(R.layout.widget_tips_toast, viewGroup, false);
        // When z is true the parent must be non-null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
