/*
 * Gives typed access to the views of the fragment_bottom_panel layout: a FrameLayout root holding
 * one FrameLayout child with id bottom_panel_container. Both inflate overloads end in bind, which
 * looks up the child and builds the holder; if the child is missing, it reports the child's
 * resource name instead.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentBottomPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomPanelContainer;

  private FragmentBottomPanelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomPanelContainer) {
    this.rootView = rootView;
    this.bottomPanelContainer = bottomPanelContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params,
    // while attaching is done explicitly below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_panel_container;
      FrameLayout bottomPanelContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      // At this point id still holds the id that was not found, so the report below names it.
      if (bottomPanelContainer == null) {
        break missingId;
      }

      return new FragmentBottomPanelBinding((FrameLayout) rootView, bottomPanelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
