/*
 * Binds the three views of the item_pay_way layout: two images and a text view. The inflate
 * methods inflate the layout and pass its root to bind. bind fetches the children by id in order,
 * builds the binding if all are found, and otherwise reports the first missing id's resource name
 * to MissingViewReporter.reportMissing.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemPayWayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageView rather than a CheckBox, so it has no checked state of its own; any
     * selection must be shown through its image.
     */
    public final ImageView checkBox;
    public final ImageView ivPayWay;
    public final TextView tvPayWay;

    private ItemPayWayBinding(ConstraintLayout rootView, ImageView checkBox, ImageView ivPayWay,
            TextView tvPayWay) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivPayWay = ivPayWay;
        this.tvPayWay = tvPayWay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, while parent still
        // supplies layout params. Attaching is done separately below.
        View root = inflater.inflate(R.layout.item_pay_way, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            ((ViewGroup)parent).addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayWayBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the constructor call and leads to the error
        // report.
        missingId:
        {
            // id is set before each lookup, so when one fails it names the view that was not
            // found, e.g. R.id.iv_pay_way if only checkBox exists.
            id = R.id.checkBox;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iv_pay_way;
            ImageView ivPayWay = ViewBindings.findChildViewById(rootView, id);
            if (ivPayWay == null) {
                break missingId;
            }

            id = R.id.tv_pay_way;
            TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
            if (tvPayWay == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemPayWayBinding((ConstraintLayout) rootView, checkBox, ivPayWay, tvPayWay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id is reported.
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
