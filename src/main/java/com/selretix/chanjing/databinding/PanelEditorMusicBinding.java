/*
 * Holds ten views from the panel_editor_music layout plus its ConstraintLayout root, including an
 * ImageButton under btn_clear_music, LinearLayouts under categoryContainer and categoryLayout, a
 * RecyclerView, a SmartRefreshLayout and a HorizontalScrollView. The inflate overloads create the
 * tree detached, attach it on request and hand it to bind. bind resolves each id under the root in
 * a fixed sequence and builds the holder when all ten are found; otherwise it reports the first
 * missing id and yields null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

public final class PanelEditorMusicBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClearMusic;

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
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleDivider;

  /**
   * Called only from bind once all ten lookups are non-null.
   */
  private PanelEditorMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClearMusic, @NonNull ImageView btnConfirm,
      @NonNull LinearLayout categoryContainer, @NonNull LinearLayout categoryLayout,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull ConstraintLayout titleBar, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.btnClearMusic = btnClearMusic;
    this.btnConfirm = btnConfirm;
    this.categoryContainer = categoryContainer;
    this.categoryLayout = categoryLayout;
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
  public static PanelEditorMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEditorMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to inflate stays false so the call returns the layout root that bind
    // searches, not the parent; parent, if given, still supplies LayoutParams. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.panel_editor_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PanelEditorMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and kept outside the block, so a break leaves it on the failed
    // id. Example: with btn_clear_music found and btn_confirm missing, the reported name is that
    // of R.id.btn_confirm, and the later eight ids are not looked up.
    missingId: {
      id = R.id.btn_clear_music;
      // ClassCastException is thrown, instead of a null break, when a view of another type sits
      // under this id.
      ImageButton btnClearMusic = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClearMusic == null) {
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

      id = R.id.scrollView;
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

      // The root cast requires rootView to be a ConstraintLayout.
      return new PanelEditorMusicBinding((ConstraintLayout) rootView, btnClearMusic, btnConfirm,
          categoryContainer, categoryLayout, emptyView, recyclerView, refreshLayout, scrollView,
          titleBar, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    // Reached after reportMissingView returns; callers must check for null.
    return null;
  }
}
