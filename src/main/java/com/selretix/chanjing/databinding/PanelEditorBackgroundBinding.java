/*
 * Wraps the panel_editor_background layout and holds nine of its descendant views as typed final
 * fields next to the ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * each id under the root in a fixed order and builds the holder once all nine are found. At the
 * first null lookup it leaves the labelled block, passes the failed id's resource name to
 * MissingViewReporter and returns null, which inflate hands back unchanged.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class PanelEditorBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClearBackground;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleDivider;

  private PanelEditorBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClearBackground, @NonNull ImageView btnConfirm,
      @NonNull LinearLayout categoryContainer, @NonNull LinearLayout categoryLayout,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout titleBar,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.btnClearBackground = btnClearBackground;
    this.btnConfirm = btnConfirm;
    this.categoryContainer = categoryContainer;
    this.categoryLayout = categoryLayout;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEditorBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEditorBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the layout's own root rather than
    // the parent, and bind must receive that root; the parent still supplies layout params. A true
    // flag needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.panel_editor_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PanelEditorBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the labelled block so that after a break it still holds the id that failed.
    // Example: if btn_clear_background and btn_confirm resolve but categoryContainer does not, id
    // equals R.id.categoryContainer when the message is built.
    missingId: {
      id = R.id.btn_clear_background;
      ImageButton btnClearBackground = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClearBackground == null) {
        break missingId;
      }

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

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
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

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_divider;
      // No cast here: the field is a plain View, so any view type under title_divider is accepted.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new PanelEditorBackgroundBinding((ConstraintLayout) rootView, btnClearBackground,
          btnConfirm, categoryContainer, categoryLayout, emptyView, recyclerView, refreshLayout,
          titleBar, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    // If reportMissingView returns normally, callers receive null and must check for it.
    return null;
  }
}
