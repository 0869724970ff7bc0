/*
 * Binds the widget_view_expand_textview_layout layout, which is inflated straight into a required
 * parent. That parent then serves as the binding's root, and bind looks up the toggle and content
 * text views inside it. Both views must be present for bind to build a binding.
 */
package com.selretix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.widget.R;

import unnamed.MissingViewReporter;

public final class WidgetViewExpandTextviewLayoutBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView btnToggle;

    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvContent;

    private WidgetViewExpandTextviewLayoutBinding(@NonNull View view, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = view;
        this.btnToggle = appCompatTextView;
        this.tvContent = appCompatTextView2;
    }

    @NonNull
    public static WidgetViewExpandTextviewLayoutBinding bind(@NonNull View view) {
        // i is updated before each lookup, so when one fails the report names that ID. For
        // example, if btnToggle is found but tvContent is not, i is R.id.tvContent.
        int i = R.id.btnToggle;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btnToggle);
        if (appCompatTextView != null) {
            i = R.id.tvContent;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvContent);
            if (appCompatTextView2 != null) {
                return new WidgetViewExpandTextviewLayoutBinding(view, appCompatTextView, appCompatTextView2);
            }
        }
        MissingViewReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static WidgetViewExpandTextviewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the layout's views to viewGroup, so bind searches
            // the parent rather than a separate inflated root.
            layoutInflater.inflate(R.layout.widget_view_expand_textview_layout, viewGroup);
            return bind(viewGroup);
        }
        // Reached only for a null parent; the report carries just the parameter name.
        MissingViewReporter.report("parent");
        return null;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
