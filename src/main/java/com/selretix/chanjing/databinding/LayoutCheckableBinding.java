/*
 * Binds the checkable layout, which is inflated straight into a caller's container, and exposes
 * its checkbox view and its text. The binding's root is that container, not a view from the
 * layout, and both children are found by id beneath it.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class LayoutCheckableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is kept as a plain View, so a view of any type with the checkbox id satisfies the lookup.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final TextView text;

  private LayoutCheckableBinding(@NonNull View rootView, @NonNull View checkbox,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported by the parameter's name and gives a null result, since the layout
    // needs a container to be inflated into.
    if (parent == null) {
      MissingViewReporter.report("parent");
      return null;
    }
    // The two-argument inflate attaches the layout to parent. That is why bind is then given
    // parent, which it searches for the children and keeps as the root.
    inflater.inflate(R.layout.layout_checkable, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCheckableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutCheckableBinding(rootView, checkbox, text);
    }
    // If checkbox is missing, id still holds R.id.checkbox and the text lookup is skipped. The
    // report then names that id and null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
