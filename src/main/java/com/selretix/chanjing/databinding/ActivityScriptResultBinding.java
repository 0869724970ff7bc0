/*
 * Inflates the activity_script_result layout and keeps typed references to its child views: a
 * regenerate button area with its icon, label and cost text, a back image, a description text and
 * an EpoxyRecyclerView of scripts. Both inflate overloads end in bind, which looks up each
 * required id under the given root and builds the binding only when all seven are found. The root
 * is cast to LinearLayout, so bind expects a view inflated from this layout.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ActivityScriptResultBinding implements ViewBinding {
    public final ConstraintLayout btnRegenerate;
    public final ImageView icBtn;
    public final ImageView ivBack;
    /**
     * Kept private and exposed only through getRoot, which returns the LinearLayout that the
     * layout inflates to.
     */
    private final LinearLayout rootView;
    public final EpoxyRecyclerView rvScripts;
    public final AppCompatTextView tvDesc;
    public final TextView txtBtn;
    public final TextView txtCost;

    private ActivityScriptResultBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, EpoxyRecyclerView epoxyRecyclerView, AppCompatTextView appCompatTextView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.btnRegenerate = constraintLayout;
        this.icBtn = imageView;
        this.ivBack = imageView2;
        this.rvScripts = epoxyRecyclerView;
        this.tvDesc = appCompatTextView;
        this.txtBtn = textView;
        this.txtCost = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityScriptResultBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityScriptResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches directly; the view is added afterwards only when z is true, so
        // viewGroup may be null only when z is false, otherwise addView throws a
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_script_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityScriptResultBinding bind(View view) {
        // i always holds the id being looked up, so a failure names the first missing view;
        // lookups stop at the first null, and later ids are not checked.
        int i = R.id.btn_regenerate;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_regenerate);
        if (constraintLayout != null) {
            i = R.id.ic_btn;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_btn);
            if (imageView != null) {
                i = R.id.iv_back;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                if (imageView2 != null) {
                    i = R.id.rv_scripts;
                    EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_scripts);
                    if (epoxyRecyclerView != null) {
                        i = R.id.tv_desc;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                        if (appCompatTextView != null) {
                            i = R.id.txt_btn;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_btn);
                            if (textView != null) {
                                i = R.id.txt_cost;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_cost);
                                if (textView2 != null) {
                                    // The root cast assumes the view is a LinearLayout; any other
                                    // root type throws ClassCastException here.
                                    return new ActivityScriptResultBinding((LinearLayout) view, constraintLayout, imageView, imageView2, epoxyRecyclerView, appCompatTextView, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, if iv_back is absent, i still holds
        // R.id.iv_back and its resource name goes into the message. The method then returns null,
        // so callers must handle a null binding.
        MissingViewReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
