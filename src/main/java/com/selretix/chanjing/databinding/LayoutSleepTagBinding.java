/*
 * Wraps the sleep tag layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. bind does no id lookups and only checks that the root is not null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * A view binding for the layout resource layout/layout_sleep_tag.xml.
 */
public final class LayoutSleepTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSleepTagBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sleep_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepTagBinding bind(@NonNull View rootView) {
    // The null root is the only failure case, since there are no children to find. The cast
    // requires the root to be a LinearLayout.
    if (rootView != null) {
      return new LayoutSleepTagBinding((LinearLayout) rootView);
    }
    // Reports the name of the null parameter rather than a resource name, because there is no id
    // to resolve here.
    MissingViewReporter.report("rootView");
    return null;
  }
}
