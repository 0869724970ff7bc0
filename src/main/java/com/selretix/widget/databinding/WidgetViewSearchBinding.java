/*
 * Binds the widget_view_search layout. Inflate attaches the layout's views to a required parent
 * and passes that parent to bind. Bind looks up the cancel text button, the search icon, the
 * ClearEditText input and the line image by ID. The parent becomes the binding's root, and the
 * four views are exposed as public fields. All four must be found for a binding to be built.
 */
package com.selretix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.widget.R;
import com.nortalio.file.core.ui.widget.edittext.ClearEditText;

import unnamed.MissingViewReporter;

public final class WidgetViewSearchBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatImageView btnSearch;

    @NonNull
    public final ClearEditText clearEditText;

    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView vLine;

    private WidgetViewSearchBinding(@NonNull View view, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull ClearEditText clearEditText, @NonNull AppCompatImageView appCompatImageView2) {
        this.rootView = view;
        this.btnCancel = appCompatTextView;
        this.btnSearch = appCompatImageView;
        this.clearEditText = clearEditText;
        this.vLine = appCompatImageView2;
    }

    @NonNull
    public static WidgetViewSearchBinding bind(@NonNull View view) {
        // Lookups run in a fixed order (btnCancel, btnSearch, clearEditText, v_line) and stop at
        // the first miss. i always holds the ID last searched, so if btnSearch is missing the
        // report names it and the later two are never looked up.
        int i = R.id.btnCancel;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (appCompatTextView != null) {
            i = R.id.btnSearch;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnSearch);
            if (appCompatImageView != null) {
                i = R.id.clearEditText;
                ClearEditText clearEditText = (ClearEditText) ViewBindings.findChildViewById(view, R.id.clearEditText);
                if (clearEditText != null) {
                    // The resource ID here is v_line, which maps to the vLine field.
                    i = R.id.v_line;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.v_line);
                    if (appCompatImageView2 != null) {
                        return new WidgetViewSearchBinding(view, appCompatTextView, appCompatImageView, clearEditText, appCompatImageView2);
                    }
                }
            }
        }
        MissingViewReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static WidgetViewSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Attaches to viewGroup, so the views are then found under the parent itself.
            layoutInflater.inflate(R.layout.widget_view_search, viewGroup);
            return bind(viewGroup);
        }
        // Reached only when the parent is null; the report carries just the parameter name.
        MissingViewReporter.report("parent");
        return null;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
