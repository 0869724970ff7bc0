/*
 * View binding for item_script_structure, whose root view is a single TextView. inflate parses the
 * layout and passes the root to bind, which wraps it in a new instance that getRoot returns.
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

public final class ItemScriptStructureBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemScriptStructureBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so bind receives the inflated root itself.
    // Attaching happens on the next line only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_script_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptStructureBinding bind(@NonNull View rootView) {
    // A null view is reported to MissingViewReporter, and null is returned instead of an instance.
    if (rootView == null) {
      MissingViewReporter.reportMissing("rootView");
      return null;
    }

    // The cast expects the layout's root to be a TextView; any other view type throws
    // ClassCastException.
    return new ItemScriptStructureBinding((TextView) rootView);
  }
}
