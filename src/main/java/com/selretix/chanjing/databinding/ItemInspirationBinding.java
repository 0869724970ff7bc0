/*
 * Binds the item_inspiration layout under a ConstraintLayout root and exposes two TextView
 * children, btnCreate and tvTitle. inflate builds the tree and bind resolves both children in that
 * order. bind returns the binding, or null after reporting the first ID that could not be found.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemInspirationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnCreate;

  public final TextView tvTitle;

  private ItemInspirationBinding(ConstraintLayout rootView, TextView btnCreate, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemInspirationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemInspirationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so that the same bind path serves both cases.
    // Attaching afterwards adds the root as the parent's last child.
    View root = inflater.inflate(R.layout.item_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemInspirationBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_create;
      // findChildViewById searches below the root, not the root itself, so a btn_create ID placed
      // on the root element would count as missing.
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInspirationBinding((ConstraintLayout) rootView, btnCreate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
