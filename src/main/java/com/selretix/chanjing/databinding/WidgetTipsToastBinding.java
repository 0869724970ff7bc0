/*
 * Binds the widget_tips_toast layout, whose root is a FrameLayout, to a typed field for its
 * tipToastTxt text view. inflate inflates the layout with attachToRoot false, adds it to the
 * parent only when asked, and passes it to bind. bind builds the binding only if tipToastTxt is
 * found under the root; otherwise it reports the missing ID's resource name and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class WidgetTipsToastBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tipToastTxt;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private WidgetTipsToastBinding(@NonNull FrameLayout rootView, @NonNull TextView tipToastTxt) {
        this.rootView = rootView;
        this.tipToastTxt = tipToastTxt;
    }

    @NonNull
    public static WidgetTipsToastBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetTipsToastBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false gives the root layout params for that parent
        // without attaching it. When z is true, viewGroup must be non-null for the addView call.
        View inflate = layoutInflater.inflate(R.layout.widget_tips_toast, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static WidgetTipsToastBinding bind(@NonNull View view) {
        // The root is cast to FrameLayout only after the text view is found, so a missing child is
        // reported before the root type is checked.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tipToastTxt);
        if (textView != null) {
            return new WidgetTipsToastBinding((FrameLayout) view, textView);
        }
        // Uses the full resource name of tipToastTxt to say which view was missing.
        MissingViewReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tipToastTxt)));
        return null;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
