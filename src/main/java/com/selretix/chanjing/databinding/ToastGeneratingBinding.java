/*
 * Binds the toast_generating layout, whose root is a single TextView with no named children, so
 * the binding holds only that root.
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

public final class ToastGeneratingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ToastGeneratingBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root equal to the TextView itself even when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastGeneratingBinding bind(@NonNull View rootView) {
    // No child lookup is needed. A null root is reported under the name rootView and null is
    // returned, and any other view must be a TextView to pass the cast.
    if (rootView == null) {
      MissingViewReporter.reportMissing("rootView");
      return null;
    }

    return new ToastGeneratingBinding((TextView) rootView);
  }
}
