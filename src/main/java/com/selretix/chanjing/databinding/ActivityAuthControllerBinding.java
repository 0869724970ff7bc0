/*
 * Binds the auth-controller layout, which has no children to look up. bind wraps the
 * ConstraintLayout root itself and exposes it both as main and through getRoot. A null root is
 * reported with the message "rootView" and yields null. inflate inflates activity_auth_controller
 * and delegates to bind.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class ActivityAuthControllerBinding implements ViewBinding {
   public final ConstraintLayout main;
   private final ConstraintLayout rootView;

   private ActivityAuthControllerBinding(ConstraintLayout rootView, ConstraintLayout main) {
      this.rootView = rootView;
      this.main = main;
   }

   public static ActivityAuthControllerBinding bind(View rootView) {
      if(rootView == null) {
         MissingViewReporter.reportMissingView("rootView");
         return null;
      } else {
         // The same view fills both rootView and main, so both references point to one object.
         return new ActivityAuthControllerBinding((ConstraintLayout)rootView, (ConstraintLayout)rootView);
      }
   }

   public static ActivityAuthControllerBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityAuthControllerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_auth_controller, parent, false);
      // Passing attachToParent true with a null parent throws on addView.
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
