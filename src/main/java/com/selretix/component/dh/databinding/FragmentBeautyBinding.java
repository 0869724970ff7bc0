/*
 * Gives typed access to the views of the fragment_beauty layout: a tab layout, a ViewPager2, a
 * custom slider and several containers and icons. The inflate methods build the tree and pass its
 * root to bind. bind looks up seven child views in a fixed order and creates an instance only when
 * all are present. If one is missing, bind stops there and reports its resource name through
 * MissingViewReporter.reportMissing. The fields are final and set once, so each instance refers to
 * exactly one inflated tree.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.component.dh.R;
import com.selretix.widget.slide.CustomSlider;
import com.google.android.material.tabs.TabLayout;

import unnamed.MissingViewReporter;

public final class FragmentBeautyBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It comes from casting the view given to bind, so the layout's root
     * must be a ConstraintLayout or that cast throws.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout beautyTabLayout;

    @NonNull
    public final ViewPager2 beautyViewPager;

    @NonNull
    public final CustomSlider effectIntensitySlider;

    @NonNull
    public final FrameLayout flActionContainer;

    @NonNull
    public final AppCompatImageView ivCompare;

    @NonNull
    public final AppCompatImageView ivPickUp;

    @NonNull
    public final LinearLayout llReset;

    private FragmentBeautyBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout beautyTabLayout,
            @NonNull ViewPager2 beautyViewPager, @NonNull CustomSlider effectIntensitySlider,
            @NonNull FrameLayout flActionContainer, @NonNull AppCompatImageView ivCompare,
            @NonNull AppCompatImageView ivPickUp, @NonNull LinearLayout llReset) {
        this.rootView = rootView;
        this.beautyTabLayout = beautyTabLayout;
        this.beautyViewPager = beautyViewPager;
        this.effectIntensitySlider = effectIntensitySlider;
        this.flActionContainer = flActionContainer;
        this.ivCompare = ivCompare;
        this.ivPickUp = ivPickUp;
        this.llReset = llReset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and its layout_ attributes are
        // not turned into layout params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while keeping attach false gives the root parent-specific layout
        // params. The manual addView that follows needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_beauty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBeautyBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves the block early with id still set to the lookup that failed, and the
        // code after the block reports that ID.
        missingId: {
            id = R.id.beauty_tab_layout;
            // The cast is unchecked. A view under this ID that is not a TabLayout throws
            // ClassCastException rather than being reported as missing.
            TabLayout beautyTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.beauty_tab_layout);
            if (beautyTabLayout == null) {
                break missingId;
            }

            id = R.id.beauty_view_pager;
            ViewPager2 beautyViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.beauty_view_pager);
            if (beautyViewPager == null) {
                break missingId;
            }

            id = R.id.effect_intensity_slider;
            CustomSlider effectIntensitySlider = (CustomSlider) ViewBindings.findChildViewById(rootView, R.id.effect_intensity_slider);
            if (effectIntensitySlider == null) {
                break missingId;
            }

            id = R.id.fl_action_container;
            FrameLayout flActionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_action_container);
            if (flActionContainer == null) {
                break missingId;
            }

            id = R.id.iv_compare;
            AppCompatImageView ivCompare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_compare);
            if (ivCompare == null) {
                break missingId;
            }

            id = R.id.iv_pick_up;
            AppCompatImageView ivPickUp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pick_up);
            if (ivPickUp == null) {
                break missingId;
            }

            id = R.id.ll_reset;
            LinearLayout llReset = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_reset);
            if (llReset == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root cast happens here, last.
            return new FragmentBeautyBinding((ConstraintLayout) rootView, beautyTabLayout, beautyViewPager,
                    effectIntensitySlider, flActionContainer, ivCompare, ivPickUp, llReset);
        }
        // Turns the failing ID into its full resource name. If beauty_view_pager were absent, for
        // example, the message would name it and the slider and later views would not be looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
