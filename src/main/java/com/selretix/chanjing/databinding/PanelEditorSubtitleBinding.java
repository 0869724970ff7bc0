/*
 * Holds direct references to the five child views of the panel_editor_subtitle layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required id in a fixed order and constructs the binding only once all five are
 * found. If an id is absent, the first one is named through MissingViewReporter and null is
 * returned instead. Callers read the public fields after construction, and getRoot gives back the
 * root that bind received.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.MissingViewReporter;

public final class PanelEditorSubtitleBinding implements ViewBinding {
  /**
   * Root that bind received, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnConfirm;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final ViewPager2 viewPager;

  private PanelEditorSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnConfirm, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout titleBar, @NonNull View titleDivider,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEditorSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters, and
   * the view is added to parent afterwards; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static PanelEditorSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_editor_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelEditorSubtitleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are absent only
    // the earliest is reported, for example btn_confirm before tab_layout.
    missingId: {
      id = R.id.btn_confirm;
      ImageButton btnConfirm = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, R.id.title_divider);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes bind got the layout's own root; a view of another type fails the
      // cast with ClassCastException.
      return new PanelEditorSubtitleBinding((ConstraintLayout) rootView, btnConfirm, tabLayout,
          titleBar, titleDivider, viewPager);
    }
    // getResourceName gives the full package:type/entry name for the id left set by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
