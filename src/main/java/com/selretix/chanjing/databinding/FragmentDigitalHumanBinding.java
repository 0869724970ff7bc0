/*
 * Holds typed references to an empty-state view, a pull-to-refresh layout and a RecyclerView
 * inside a ConstraintLayout root. inflate builds the view tree from the layout resource and hands
 * it to bind. bind looks up each child by id in a fixed order. The first id not found is turned
 * into its resource name and passed to MissingViewReporter.report.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.widget.empty.EmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.MissingViewReporter;

public final class FragmentDigitalHumanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDigitalHuman;

  private FragmentDigitalHumanBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDigitalHuman) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.refreshLayout = refreshLayout;
    this.rvDigitalHuman = rvDigitalHuman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalHumanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent supply layout params
    // without attaching. Attachment happens below, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_digital_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalHumanBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break, id names the view that was missing.
    missingId: {
      id = R.id.emptyStateView;
      EmptyStateView emptyStateView = (EmptyStateView) ViewBindings.findChildViewById(rootView, R.id.emptyStateView);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDigitalHuman;
      RecyclerView rvDigitalHuman = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvDigitalHuman);
      if (rvDigitalHuman == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException.
      return new FragmentDigitalHumanBinding((ConstraintLayout) rootView, emptyStateView,
          refreshLayout, rvDigitalHuman);
    }
    // getResourceName gives the package-qualified name of the missing id for the report text.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
