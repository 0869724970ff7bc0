/*
 * Binds the panel_editor_text layout, whose root is a LinearLayout, to five typed fields: a
 * confirm button, a text field, a tab strip, a ViewPager2 and a FrameLayout. Inflation always goes
 * through bind, which checks the ids in field order and returns a binding only when every one
 * resolves. Otherwise the first missing id is reported by resource name and null is returned.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.MissingViewReporter;

public final class PanelEditorTextBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a LinearLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnConfirm;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout viewPagerContainer;

  private PanelEditorTextBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnConfirm,
      @NonNull EditText etText, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull FrameLayout viewPagerContainer) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etText = etText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached with no parent; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static PanelEditorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEditorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means the tree passed to bind is this layout's
    // root in both cases. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.panel_editor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelEditorTextBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup jumps past the constructor; for instance, if et_text is absent the
    // search ends there and tab_layout, view_pager and view_pager_container are never looked up.
    missingId: {
      id = R.id.btn_confirm;
      ImageButton btnConfirm = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_text);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_container;
      FrameLayout viewPagerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.view_pager_container);
      if (viewPagerContainer == null) {
        break missingId;
      }

      return new PanelEditorTextBinding((LinearLayout) rootView, btnConfirm, etText, tabLayout,
          viewPager, viewPagerContainer);
    }
    // Resolves the id still held in id to its package:type/entry name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
