/*
 * Binds the three required child views of the fragment_my_script layout (a SmartRefreshLayout, an
 * EpoxyRecyclerView and a TextView) under a ConstraintLayout root. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each view by ID in a fixed order, then
 * either builds the binding or reports the first missing ID and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selretix.chanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.MissingViewReporter;

public final class FragmentMyScriptBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final EpoxyRecyclerView rvList;

  public final TextView tvAITip;

  private FragmentMyScriptBinding(ConstraintLayout rootView, SmartRefreshLayout refreshLayout,
      EpoxyRecyclerView rvList, TextView tvAITip) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvAITip = tvAITip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMyScriptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyScriptBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, and the
    // view is attached separately by addView.
    View root = inflater.inflate(R.layout.fragment_my_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyScriptBinding bind(View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it naming the first missing view; for
    // example, if refreshLayout is found but rvList is not, the message names R.id.rvList.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      EpoxyRecyclerView rvList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAITip;
      TextView tvAITip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAITip == null) {
        break missingId;
      }

      // The layout root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMyScriptBinding((ConstraintLayout) rootView, refreshLayout, rvList,
          tvAITip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
