/*
 * Wraps the item_scroll_text layout, whose ConstraintLayout root is the only view it exposes;
 * inflate builds the tree and bind wraps it.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selretix.component.dh.R;

import unnamed.MissingViewReporter;

public final class ItemScrollTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemScrollTextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and the parent only lends layout params. The
    // addView below attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollTextBinding bind(@NonNull View rootView) {
    // A null root is reported with the text rootView and yields null. Any non-null view that is
    // not a ConstraintLayout makes the cast below throw ClassCastException.
    if (rootView == null) {
      MissingViewReporter.report("rootView");
      return null;
    }

    return new ItemScrollTextBinding((ConstraintLayout) rootView);
  }
}
