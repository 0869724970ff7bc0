/*
 * Binds the custom toast layout, whose root is itself the message TextView, so no child lookups
 * are done.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class LayoutCustomToastBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvToastMessage;

  private LayoutCustomToastBinding(@NonNull TextView rootView, @NonNull TextView tvToastMessage) {
    this.rootView = rootView;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull View rootView) {
    // A null view is reported by the parameter's name and gives null in place of a binding.
    if (rootView == null) {
      MissingViewReporter.report("rootView");
      return null;
    }

    // The root view is used as both rootView and tvToastMessage, so getRoot and tvToastMessage
    // return the same object. A root of any other type fails this cast with ClassCastException.
    TextView textView = (TextView) rootView;

    return new LayoutCustomToastBinding((TextView) rootView, textView);
  }
}
