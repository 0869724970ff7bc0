/*
 * Binds the view_third_auth_login_layout layout to typed fields for its buttons, images, gift-tip
 * container and text. Both inflate overloads inflate the layout resource, attach it to the parent
 * only on request, and hand the view to bind. bind looks up each required child by ID in a fixed
 * order and builds the binding only when every lookup succeeds. The root view is cast to
 * ConstraintLayout and serves both as getRoot() and as clBottomThirdLoginMethod. If a child is
 * missing, bind reports the resource name of the first ID that failed to MissingViewReporter and
 * returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class ViewThirdAuthLoginLayoutBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageButton btnPhone;
    @NonNull
    public final AppCompatImageButton btnWx;
    /**
     * Holds the same object as rootView, because bind passes the inflated root for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout clBottomThirdLoginMethod;
    @NonNull
    public final FrameLayout clRegisterGiftTip;
    @NonNull
    public final AppCompatImageView ivRegisterGiftTip;
    @NonNull
    public final AppCompatImageView ivTimeLimitFree;
    /**
     * Kept private and exposed only through getRoot(), which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvOtherLogin;

    /**
     * Private, so instances come only from bind, after every child view has been found.
     */
    private ViewThirdAuthLoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnPhone, @NonNull AppCompatImageButton btnWx, @NonNull ConstraintLayout clBottomThirdLoginMethod, @NonNull FrameLayout clRegisterGiftTip, @NonNull AppCompatImageView ivRegisterGiftTip, @NonNull AppCompatImageView ivTimeLimitFree, @NonNull AppCompatTextView tvOtherLogin) {
        this.rootView = rootView;
        this.btnPhone = btnPhone;
        this.btnWx = btnWx;
        this.clBottomThirdLoginMethod = clBottomThirdLoginMethod;
        this.clRegisterGiftTip = clRegisterGiftTip;
        this.ivRegisterGiftTip = ivRegisterGiftTip;
        this.ivTimeLimitFree = ivTimeLimitFree;
        this.tvOtherLogin = tvOtherLogin;
    }

    @NonNull
    public static ViewThirdAuthLoginLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and attachToRoot false, so the layout is inflated with no parent to
        // size its root's layout params against.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewThirdAuthLoginLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false in every case, so the return value is the layout's own
        // root and not the parent. The parent is still passed so the root gets layout params
        // suited to that parent.
        View inflate = layoutInflater.inflate(R.layout.view_third_auth_login_layout, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewThirdAuthLoginLayoutBinding bind(@NonNull View view) {
        // Ends up holding the ID of the first child that could not be found, which is then used
        // for the report.
        int id;
        // The lookup order sets which ID is reported. If both btnWx and tvOtherLogin are absent,
        // btnWx is found missing first and the tvOtherLogin check is never reached.
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btnPhone);
        if (appCompatImageButton == null) {
            id = R.id.btnPhone;
        } else {
            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btnWx);
            if (appCompatImageButton2 == null) {
                id = R.id.btnWx;
            } else {
                // The root is cast only after both buttons are found, and a root of another type
                // throws ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.clRegisterGiftTip);
                if (frameLayout == null) {
                    id = R.id.clRegisterGiftTip;
                } else {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivRegisterGiftTip);
                    if (appCompatImageView == null) {
                        id = R.id.ivRegisterGiftTip;
                    } else {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTimeLimitFree);
                        if (appCompatImageView2 == null) {
                            id = R.id.ivTimeLimitFree;
                        } else {
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvOtherLogin);
                            if (appCompatTextView != null) {
                                // Reached only when all six lookups returned non-null views.
                                return new ViewThirdAuthLoginLayoutBinding((ConstraintLayout) view, appCompatImageButton, appCompatImageButton2, constraintLayout, frameLayout, appCompatImageView, appCompatImageView2, appCompatTextView);
                            }
                            id = R.id.tvOtherLogin;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID, so the message
        // names the view and not just its number.
        MissingViewReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the inflated root view.
        return this.rootView;
    }
}
