/*
 * Holds the views of the panel_editor_digital_human layout: the ConstraintLayout root plus eight
 * descendants, among them a RecyclerView, a SmartRefreshLayout and a HorizontalScrollView. Either
 * inflate overload inflates detached and then calls bind, which fetches the eight ids one after
 * another under the root. Any absent id stops the sequence; its resource name goes to
 * MissingViewReporter and null is returned instead of a holder.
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

public final class PanelEditorDigitalHumanBinding implements ViewBinding {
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
   * Typed as a plain View, so bind stores the lookup result without a cast.
   */
  @NonNull
  public final View titleDivider;

  private PanelEditorDigitalHumanBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static PanelEditorDigitalHumanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes produce no LayoutParams, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEditorDigitalHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind gets the layout root; addView
    // below attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.panel_editor_digital_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PanelEditorDigitalHumanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so one call reports a single missing
    // id even if several are absent; id is kept outside the block for that report.
    missingId: {
      id = R.id.btn_confirm;
      ImageView btnConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.categoryContainer;
      LinearLayout categoryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view of another type under scrollView makes this cast throw ClassCastException rather
      // than reach the report path.
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Every argument is non-null at this point; rootView must be a ConstraintLayout or the cast
      // throws.
      return new PanelEditorDigitalHumanBinding((ConstraintLayout) rootView, btnConfirm,
          categoryContainer, emptyView, recyclerView, refreshLayout, scrollView, titleBar,
          titleDivider);
    }
    // getResourceName turns the numeric id into its package:type/name text; it throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
