/*
 * View binding for the dialog_digital_person_background_tips layout, holding its LinearLayout root
 * and two TextViews. Both inflate overloads end in bind, which finds each required child by id in
 * a fixed order and constructs the binding only when all are present.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogDigitalPersonBackgroundTipsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DialogDigitalPersonBackgroundTipsBinding(
        @NonNull LinearLayout rootView,  @NonNull TextView btnLeft,
         @NonNull TextView btnRight) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDigitalPersonBackgroundTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDigitalPersonBackgroundTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is a separate addView, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_digital_person_background_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDigitalPersonBackgroundTipsBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, reported if that view is missing
        int id;
        // The labelled block exits at the first missing view, so only that id is reported even if
        // btn_right is missing too.
        missingId: {
            id = R.id.btn_left;
            TextView btnLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_left);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            TextView btnRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_right);
            if (btnRight == null) {
                break missingId;
            }

            return new DialogDigitalPersonBackgroundTipsBinding((LinearLayout) rootView, btnLeft,
                    btnRight);
        }
        // A missing view's resource name goes to MissingViewReporter, and the method returns null
        // rather than a binding.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
