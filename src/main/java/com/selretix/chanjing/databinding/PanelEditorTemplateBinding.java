/*
 * Gives typed access to the eight named views of the panel_editor_template layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree from R.layout.panel_editor_template and
 * pass it to bind. bind resolves every id in turn and builds the binding only if none is missing.
 * A missing id stops the search, its resource name goes to MissingViewReporter with a fixed
 * prefix, and bind returns null. The binding only stores the views and adds no behaviour of its
 * own.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.MissingViewReporter;

public final class PanelEditorTemplateBinding implements ViewBinding {
  /**
   * Root view kept for getRoot; it is the same object passed to bind, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * title_divider is kept as a plain View, so its lookup needs no cast.
   */
  @NonNull
  public final View titleDivider;

  private PanelEditorTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnConfirm, @NonNull LinearLayout categoryContainer,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull ConstraintLayout titleBar, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.categoryContainer = categoryContainer;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PanelEditorTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout parameters for the
   * parent's type. addView then attaches the view only when asked, and a true flag with a null
   * parent fails at addView.
   */
  @NonNull
  public static PanelEditorTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_editor_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelEditorTemplateBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each step records the id before searching, so on a break id names the view that was not
    // found; a layout lacking both refresh_layout and scroll_view reports refresh_layout.
    missingId: {
      id = R.id.btn_confirm;
      ImageView btnConfirm = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.category_container;
      LinearLayout categoryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.category_container);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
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

      // All eight references are non-null at this point; the root is cast to ConstraintLayout,
      // which must match the layout's root type.
      return new PanelEditorTemplateBinding((ConstraintLayout) rootView, btnConfirm,
          categoryContainer, emptyView, recyclerView, refreshLayout, scrollView, titleBar,
          titleDivider);
    }
    // The message is the fixed prefix joined with the resource name, and bind then returns null
    // rather than a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
