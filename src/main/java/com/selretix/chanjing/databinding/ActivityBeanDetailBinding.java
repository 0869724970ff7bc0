/*
 * Binds the bean-detail layout, which holds a TabLayout, a ViewPager2, an ImageView and a Toolbar
 * under a ConstraintLayout root. bind looks the four children up in that order and builds the
 * binding only when all exist. The first missing one is reported by resource name and null is
 * returned. inflate inflates activity_bean_detail and delegates to bind.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class ActivityBeanDetailBinding implements ViewBinding {
   public final TabLayout beanDetailTabLayout;
   public final ViewPager2 beanDetailViewPager;
   public final ImageView ivBack;
   private final ConstraintLayout rootView;
   public final Toolbar toolbar;

   private ActivityBeanDetailBinding(ConstraintLayout rootView, TabLayout beanDetailTabLayout, ViewPager2 beanDetailViewPager, ImageView ivBack, Toolbar toolbar) {
      this.rootView = rootView;
      this.beanDetailTabLayout = beanDetailTabLayout;
      this.beanDetailViewPager = beanDetailViewPager;
      this.ivBack = ivBack;
      this.toolbar = toolbar;
   }

   public static ActivityBeanDetailBinding bind(View rootView) {
      // id is updated before each lookup so the report names the view that failed. For example, if
      // the ViewPager2 is absent, id is left at R.id.beanDetailViewPager after the tab layout is
      // found.
      int id = R.id.beanDetailTabLayout;
      TabLayout beanDetailTabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, R.id.beanDetailTabLayout);
      if(beanDetailTabLayout != null) {
         id = R.id.beanDetailViewPager;
         ViewPager2 beanDetailViewPager = (ViewPager2)ViewBindings.findChildViewById(rootView, R.id.beanDetailViewPager);
         if(beanDetailViewPager != null) {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if(ivBack != null) {
               id = R.id.toolbar;
               Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.toolbar);
               if(toolbar != null) {
                  // Casting the root throws ClassCastException unless the layout's root is a
                  // ConstraintLayout.
                  return new ActivityBeanDetailBinding((ConstraintLayout)rootView, beanDetailTabLayout, beanDetailViewPager, ivBack, toolbar);
               }
            }
         }
      }

      MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
   }

   public static ActivityBeanDetailBinding inflate(LayoutInflater inflater) {
      // The parent is null here, so attaching must stay off.
      return inflate(inflater, null, false);
   }

   public static ActivityBeanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the attach explicit. Passing attachToParent true with a null
      // parent throws on addView.
      View root = inflater.inflate(R.layout.activity_bean_detail, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
