/*
 * Wraps the panel_editor_material layout, exposing nine views under a ConstraintLayout root, among
 * them a RecyclerView, a SmartRefreshLayout, a HorizontalScrollView and a LinearLayout under
 * shape_row. Either inflate overload produces a detached tree, which bind then walks id by id in
 * declaration order. bind creates the holder once every lookup is non-null; otherwise it names the
 * first missing id through MissingViewReporter and returns null.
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

public final class PanelEditorMaterialBinding implements ViewBinding {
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
  public final LinearLayout shapeRow;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleDivider;

  private PanelEditorMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnConfirm, @NonNull LinearLayout categoryContainer,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout shapeRow, @NonNull ConstraintLayout titleBar,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.categoryContainer = categoryContainer;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.shapeRow = shapeRow;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEditorMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEditorMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller wants attaching, because a true flag would
    // make inflate return the parent instead of the layout root that bind looks inside. The manual
    // addView below then needs parent non-null.
    View root = inflater.inflate(R.layout.panel_editor_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PanelEditorMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id is declared before the labelled block so it survives each break. Example: if the first
    // six lookups succeed and shape_row is absent, id is R.id.shape_row when getResourceName runs
    // below.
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
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shape_row;
      LinearLayout shapeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeRow == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_divider;
      // Assigned without a cast because titleDivider is a plain View.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new PanelEditorMaterialBinding((ConstraintLayout) rootView, btnConfirm,
          categoryContainer, emptyView, recyclerView, refreshLayout, scrollView, shapeRow, titleBar,
          titleDivider);
    }
    // The id is turned into its package:type/name resource name; Resources.NotFoundException would
    // follow for an id not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    // Callers of bind and inflate must allow for this null result.
    return null;
  }
}
