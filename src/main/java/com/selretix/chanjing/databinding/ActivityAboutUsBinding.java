/*
 * Binds the about-us screen layout. bind looks up twelve required children of a ConstraintLayout
 * root in a fixed order and builds the binding only when all are found. The inflate overloads
 * inflate activity_about_us and pass the result to bind. The first missing child stops the search,
 * its resource name is reported, and the code then returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class ActivityAboutUsBinding implements ViewBinding {
   public final ImageView ivBack;
   public final ImageView ivLogo;
   public final CardView menuContainer;
   /**
    * rootView is private and exposed only through getRoot, unlike the public child fields.
    */
   private final ConstraintLayout rootView;
   public final Toolbar toolbar;
   public final TextView tvComplaint;
   public final TextView tvDeleteAccount;
   public final TextView tvModelName;
   public final TextView tvNetRecord;
   public final TextView tvPrivacyPolicy;
   public final TextView tvTeenagerAgreement;
   public final TextView tvUserAgreement;
   public final TextView tvVersion;

   /**
    * Called only from bind after every child lookup has succeeded, so no field is null.
    */
   private ActivityAboutUsBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivLogo, CardView menuContainer, Toolbar toolbar, TextView tvComplaint, TextView tvDeleteAccount, TextView tvModelName, TextView tvNetRecord, TextView tvPrivacyPolicy, TextView tvTeenagerAgreement, TextView tvUserAgreement, TextView tvVersion) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.ivLogo = ivLogo;
      this.menuContainer = menuContainer;
      this.toolbar = toolbar;
      this.tvComplaint = tvComplaint;
      this.tvDeleteAccount = tvDeleteAccount;
      this.tvModelName = tvModelName;
      this.tvNetRecord = tvNetRecord;
      this.tvPrivacyPolicy = tvPrivacyPolicy;
      this.tvTeenagerAgreement = tvTeenagerAgreement;
      this.tvUserAgreement = tvUserAgreement;
      this.tvVersion = tvVersion;
   }

   public static ActivityAboutUsBinding bind(View rootView) {
      // id always names the view currently being looked up, so a failed lookup falls through with
      // exactly that view's id. For example, if the layout lacks tvNetRecord, id is left at
      // R.id.tvNetRecord after the first seven lookups succeed.
      int id = R.id.ivBack;
      ImageView ivBack = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if(ivBack != null) {
         id = R.id.ivLogo;
         ImageView ivLogo = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivLogo);
         if(ivLogo != null) {
            id = R.id.menuContainer;
            // A child with this id that is not a CardView throws ClassCastException on this cast.
            CardView menuContainer = (CardView)ViewBindings.findChildViewById(rootView, R.id.menuContainer);
            if(menuContainer != null) {
               id = R.id.toolbar;
               Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.toolbar);
               if(toolbar != null) {
                  id = R.id.tvComplaint;
                  TextView tvComplaint = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvComplaint);
                  if(tvComplaint != null) {
                     id = R.id.tvDeleteAccount;
                     TextView tvDeleteAccount = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvDeleteAccount);
                     if(tvDeleteAccount != null) {
                        id = R.id.tvModelName;
                        TextView tvModelName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvModelName);
                        if(tvModelName != null) {
                           id = R.id.tvNetRecord;
                           TextView tvNetRecord = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvNetRecord);
                           if(tvNetRecord != null) {
                              id = R.id.tvPrivacyPolicy;
                              TextView tvPrivacyPolicy = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvPrivacyPolicy);
                              if(tvPrivacyPolicy != null) {
                                 id = R.id.tvTeenagerAgreement;
                                 TextView tvTeenagerAgreement = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTeenagerAgreement);
                                 if(tvTeenagerAgreement != null) {
                                    id = R.id.tvUserAgreement;
                                    TextView tvUserAgreement = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvUserAgreement);
                                    if(tvUserAgreement != null) {
                                       id = R.id.tvVersion;
                                       TextView tvVersion = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvVersion);
                                       if(tvVersion != null) {
                                          // The root cast throws ClassCastException if the
                                          // layout's root is not a ConstraintLayout.
                                          return new ActivityAboutUsBinding((ConstraintLayout)rootView, ivBack, ivLogo, menuContainer, toolbar, tvComplaint, tvDeleteAccount, tvModelName, tvNetRecord, tvPrivacyPolicy, tvTeenagerAgreement, tvUserAgreement, tvVersion);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Every failed lookup reaches this line. getResourceName turns the stored id into its
      // package:type/name form for the message.
      MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
   }

   public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
      // With no parent there is nothing to attach to, so this overload fixes attachToParent to
      // false.
      return inflate(inflater, null, false);
   }

   public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot false lets the parent supply layout params while the attach is done
      // explicitly afterwards. Passing attachToParent true with a null parent throws on addView.
      View root = inflater.inflate(R.layout.activity_about_us, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      // bind runs on the inflated root whether or not it was attached, so a missing child may be
      // reported after the view is already in the parent.
      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      // Returns the same ConstraintLayout that bind received as its argument.
      return this.rootView;
   }
}
