/*
 * Gives typed access to the three named views of the fragment_copy_write layout under a
 * ConstraintLayout root: an EmptyStateView, a SmartRefreshLayout and the rvCopyWriting
 * RecyclerView. Inflation goes through bind, which looks the three views up in a fixed order and
 * builds the holder only when all are found. Otherwise it reports the first missing id by its
 * resource name.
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

public final class FragmentCopyWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCopyWriting;

  private FragmentCopyWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCopyWriting) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.refreshLayout = refreshLayout;
    this.rvCopyWriting = rvCopyWriting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_copy_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyWriteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run emptyStateView, then refreshLayout, then rvCopyWriting, and id always holds
    // the one being searched, so a break leaves the missing id behind. For example, a layout
    // lacking refreshLayout reports refreshLayout and never searches for rvCopyWriting.
    missingId: {
      id = R.id.emptyStateView;
      EmptyStateView emptyStateView = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCopyWriting;
      RecyclerView rvCopyWriting = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCopyWriting == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentCopyWriteBinding((ConstraintLayout) rootView, emptyStateView, refreshLayout,
          rvCopyWriting);
    }
    // The failed id becomes its full resource name for the message passed to
    // MissingViewReporter.report; if report returns, bind yields null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
