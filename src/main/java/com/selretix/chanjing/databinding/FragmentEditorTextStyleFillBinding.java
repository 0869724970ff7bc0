/*
 * Binds the fragment_editor_text_style_fill layout, whose LinearLayout root carries one
 * RecyclerView found by the fill_color_recyclerView id. inflate creates the view tree without
 * attaching it, adds it to the parent only when asked, and then calls bind. bind does the id
 * lookup and constructs the binding.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentEditorTextStyleFillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fillColorRecyclerView;

  private FragmentEditorTextStyleFillBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fillColorRecyclerView) {
    this.rootView = rootView;
    this.fillColorRecyclerView = fillColorRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorTextStyleFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorTextStyleFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and the parent is null, the call fails at addView. With a parent,
    // the inflated root is added once, here, and not by the inflater.
    View root = inflater.inflate(R.layout.fragment_editor_text_style_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorTextStyleFillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fill_color_recyclerView;
      RecyclerView fillColorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fillColorRecyclerView == null) {
        break missingId;
      }

      // With a single required view, the labeled block either returns here or falls through with
      // id set to fill_color_recyclerView.
      return new FragmentEditorTextStyleFillBinding((LinearLayout) rootView,
          fillColorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
