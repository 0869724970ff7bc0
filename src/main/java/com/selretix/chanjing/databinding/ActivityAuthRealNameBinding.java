/*
 * Binds the real-name authentication layout. bind treats the ConstraintLayout root as both
 * rootView and main, then looks up eight required children in order: four ShapeTextView fields and
 * four AppCompatTextView fields. It builds the binding only when all are found. The first missing
 * child is reported by resource name and null is returned. inflate inflates
 * activity_auth_real_name and delegates to bind.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class ActivityAuthRealNameBinding implements ViewBinding {
   /**
    * main refers to the same ConstraintLayout as rootView; no separate child fills it.
    */
   public final ConstraintLayout main;
   private final ConstraintLayout rootView;
   public final ShapeTextView tvCard;
   public final ShapeTextView tvCardNumber;
   public final AppCompatTextView tvCardNumberTitle;
   public final AppCompatTextView tvCardTitle;
   public final ShapeTextView tvPhoneNumber;
   public final AppCompatTextView tvPhoneTitle;
   public final ShapeTextView tvRealName;
   public final AppCompatTextView tvRealNameTitle;

   private ActivityAuthRealNameBinding(ConstraintLayout rootView, ConstraintLayout main, ShapeTextView tvCard, ShapeTextView tvCardNumber, AppCompatTextView tvCardNumberTitle, AppCompatTextView tvCardTitle, ShapeTextView tvPhoneNumber, AppCompatTextView tvPhoneTitle, ShapeTextView tvRealName, AppCompatTextView tvRealNameTitle) {
      this.rootView = rootView;
      this.main = main;
      this.tvCard = tvCard;
      this.tvCardNumber = tvCardNumber;
      this.tvCardNumberTitle = tvCardNumberTitle;
      this.tvCardTitle = tvCardTitle;
      this.tvPhoneNumber = tvPhoneNumber;
      this.tvPhoneTitle = tvPhoneTitle;
      this.tvRealName = tvRealName;
      this.tvRealNameTitle = tvRealNameTitle;
   }

   public static ActivityAuthRealNameBinding bind(View rootView) {
      // The root is cast once before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout mainView = (ConstraintLayout)rootView;
      // id tracks the view being looked up. For example, if tvPhoneTitle is absent, the five
      // lookups before it succeed, id is left at R.id.tvPhoneTitle, and the report names that
      // view.
      int id = R.id.tvCard;
      // A child with this id of another view type fails the ShapeTextView cast with
      // ClassCastException.
      ShapeTextView tvCard = (ShapeTextView)ViewBindings.findChildViewById(rootView, R.id.tvCard);
      if(tvCard != null) {
         id = R.id.tvCardNumber;
         ShapeTextView tvCardNumber = (ShapeTextView)ViewBindings.findChildViewById(rootView, R.id.tvCardNumber);
         if(tvCardNumber != null) {
            id = R.id.tvCardNumberTitle;
            AppCompatTextView tvCardNumberTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvCardNumberTitle);
            if(tvCardNumberTitle != null) {
               id = R.id.tvCardTitle;
               AppCompatTextView tvCardTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvCardTitle);
               if(tvCardTitle != null) {
                  id = R.id.tvPhoneNumber;
                  ShapeTextView tvPhoneNumber = (ShapeTextView)ViewBindings.findChildViewById(rootView, R.id.tvPhoneNumber);
                  if(tvPhoneNumber != null) {
                     id = R.id.tvPhoneTitle;
                     AppCompatTextView tvPhoneTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvPhoneTitle);
                     if(tvPhoneTitle != null) {
                        id = R.id.tvRealName;
                        ShapeTextView tvRealName = (ShapeTextView)ViewBindings.findChildViewById(rootView, R.id.tvRealName);
                        if(tvRealName != null) {
                           id = R.id.tvRealNameTitle;
                           AppCompatTextView tvRealNameTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvRealNameTitle);
                           if(tvRealNameTitle != null) {
                              // mainView is passed twice, filling both rootView and main.
                              return new ActivityAuthRealNameBinding(mainView, mainView, tvCard, tvCardNumber, tvCardNumberTitle, tvCardTitle, tvPhoneNumber, tvPhoneTitle, tvRealName, tvRealNameTitle);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Every failed lookup falls through to here, with id naming the first missing view.
      MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
   }

   public static ActivityAuthRealNameBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityAuthRealNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot false lets the parent supply layout params while the attach happens
      // explicitly below. Passing attachToParent true with a null parent throws on addView.
      View root = inflater.inflate(R.layout.activity_auth_real_name, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      // bind runs after any attach, so a missing child is reported with the root already added to
      // the parent.
      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      // Returns the root view that bind received, which is the same object as main.
      return this.rootView;
   }
}
