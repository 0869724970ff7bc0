/*
 * Binds the complaint form layout and exposes its three text inputs, their three error labels, the
 * back icon, the toolbar and the upload text as typed fields. The inflate overloads inflate
 * activity_complaint and pass the root to bind, which checks nine children in order and constructs
 * the binding only if all of them exist. The root must be a ConstraintLayout and is kept privately
 * for getRoot. When a child is missing, the first absent id is reported by name and bind returns
 * null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ActivityComplaintBinding implements ViewBinding {
    public final EditText etContent;
    public final EditText etEmail;
    public final EditText etName;
    public final ImageView ivBack;
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvContentError;
    public final TextView tvEmailError;
    public final TextView tvNameError;
    public final TextView tvUpload;

    /**
     * Only bind calls this, after all nine lookups succeed, so no field it sets is null.
     */
    private ActivityComplaintBinding(ConstraintLayout rootView, EditText etContent, EditText etEmail, EditText etName, ImageView ivBack, Toolbar toolbar, TextView tvContentError, TextView tvEmailError, TextView tvNameError, TextView tvUpload) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etEmail = etEmail;
        this.etName = etName;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvContentError = tvContentError;
        this.tvEmailError = tvEmailError;
        this.tvNameError = tvNameError;
        this.tvUpload = tvUpload;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityComplaintBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the root itself; the root is added to viewGroup here only when z
     * is true, and bind runs after that.
     */
    public static ActivityComplaintBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_complaint, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Follows the same nested check pattern: each id is stored in i before its lookup, so a
     * failure reports the first missing view. For example, with tv_email_error absent, i equals
     * R.id.tv_email_error when the walk stops.
     */
    public static ActivityComplaintBinding bind(View view) {
        // id of the view currently being looked up, reported if it is missing
        int i = R.id.et_content;
        EditText etContent = (EditText) ViewBindings.findChildViewById(view, R.id.et_content);
        if (etContent != null) {
            i = R.id.et_email;
            EditText etEmail = (EditText) ViewBindings.findChildViewById(view, R.id.et_email);
            if (etEmail != null) {
                i = R.id.et_name;
                EditText etName = (EditText) ViewBindings.findChildViewById(view, R.id.et_name);
                if (etName != null) {
                    i = R.id.iv_back;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                    if (ivBack != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            i = R.id.tv_content_error;
                            TextView tvContentError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content_error);
                            if (tvContentError != null) {
                                i = R.id.tv_email_error;
                                TextView tvEmailError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_email_error);
                                if (tvEmailError != null) {
                                    i = R.id.tv_name_error;
                                    TextView tvNameError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name_error);
                                    if (tvNameError != null) {
                                        i = R.id.tv_upload;
                                        TextView tvUpload = (TextView) ViewBindings.findChildViewById(view, R.id.tv_upload);
                                        if (tvUpload != null) {
                                            // The root is cast to ConstraintLayout only here,
                                            // after all lookups, so a root of another type throws
                                            // ClassCastException only once every child has been
                                            // found.
                                            return new ActivityComplaintBinding((ConstraintLayout) view, etContent, etEmail, etName, ivBack, toolbar, tvContentError, tvEmailError, tvNameError, tvUpload);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        MissingViewReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
