/*
 * Binds a layout whose root is itself the refresh layout. That root is exposed twice, as rootView
 * and as refreshLayout, next to the backgrounds RecyclerView. bind searches only for the
 * RecyclerView, and a missing one is reported by resource name through MissingViewReporter.report.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.MissingViewReporter;

public final class FragmentEditorBackgroundImageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBackgrounds;

  private FragmentEditorBackgroundImageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBackgrounds) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvBackgrounds = rvBackgrounds;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorBackgroundImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorBackgroundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_editor_background_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorBackgroundImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly instead of being looked up, so it must be a SmartRefreshLayout.
      // No id is recorded for it because it cannot be missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rvBackgrounds;
      RecyclerView rvBackgrounds = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvBackgrounds);
      if (rvBackgrounds == null) {
        break missingId;
      }

      return new FragmentEditorBackgroundImageBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvBackgrounds);
    }
    // At this point id can only be R.id.rvBackgrounds, because that is the one lookup that can
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
