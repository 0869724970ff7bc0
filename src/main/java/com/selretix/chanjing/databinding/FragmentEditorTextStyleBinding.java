/*
 * Wraps the fragment_editor_text_style layout. inflate builds the view tree and hands its root to
 * bind, which looks up a RecyclerView, a TabLayout and a ViewPager2 by id and keeps them in final
 * fields next to the LinearLayout root. Callers reach these views through the fields instead of
 * repeating lookups. A binding object is built only after every required view has been found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.MissingViewReporter;

public final class FragmentEditorTextStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTextStyles;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentEditorTextStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTextStyles, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvTextStyles = rvTextStyles;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is false so the
    // call returns the layout's own root, which bind casts to LinearLayout, rather than returning
    // the parent.
    View root = inflater.inflate(R.layout.fragment_editor_text_style, parent, false);
    // Attaching on request needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorTextStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. The lookups run in the order rv_text_styles, tabLayout, viewPager.
    missingId: {
      id = R.id.rv_text_styles;
      RecyclerView rvTextStyles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTextStyles == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentEditorTextStyleBinding((LinearLayout) rootView, rvTextStyles, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
