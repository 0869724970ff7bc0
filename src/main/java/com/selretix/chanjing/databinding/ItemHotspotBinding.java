/*
 * Wraps the item_hotspot layout so callers reach its one TextView through a field instead of
 * repeated lookups. inflate builds the view tree and hands it to bind, which finds the child and
 * returns a binding, or reports the missing ID and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemHotspotBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvHotspot;

  private ItemHotspotBinding(LinearLayout rootView, TextView tvHotspot) {
    this.rootView = rootView;
    this.tvHotspot = tvHotspot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHotspotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHotspotBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters.
    // Attaching, when asked, is done by hand, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHotspotBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_hotspot;
      TextView tvHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspot == null) {
        break missingId;
      }

      return new ItemHotspotBinding((LinearLayout) rootView, tvHotspot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
