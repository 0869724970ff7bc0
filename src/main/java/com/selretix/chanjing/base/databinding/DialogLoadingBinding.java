/*
 * Binds the loading-dialog layout. bind finds the required tv_message child under a LinearLayout
 * root, and the inflate overloads inflate dialog_loading and then delegate to bind. When
 * tv_message is absent, the missing view's resource name is reported and null is returned.
 */
package com.selretix.chanjing.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class DialogLoadingBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView tvMessage;

   private DialogLoadingBinding(LinearLayout rootView, TextView tvMessage) {
      this.rootView = rootView;
      this.tvMessage = tvMessage;
   }

   public static DialogLoadingBinding bind(View rootView) {
      // id is kept so the failure message can name the view that was not found.
      int id = R.id.tv_message;
      TextView tvMessage = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if(tvMessage != null) {
         return new DialogLoadingBinding((LinearLayout)rootView, tvMessage);
      } else {
         MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
         return null;
      }
   }

   public static DialogLoadingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot false lets the parent supply layout params while the attach itself is done
      // explicitly below. Passing attachToParent true with a null parent throws on addView.
      View root = inflater.inflate(R.layout.dialog_loading, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
