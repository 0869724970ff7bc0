/*
 * Wraps the inflated panel_editor_audio_man tree, which has a ConstraintLayout root, and keeps
 * typed references to eleven views. These include a confirm button, a title bar with divider, a
 * horizontally scrolling category row, a MagicIndicator with a ViewPager2, a SmartRefreshLayout
 * around a RecyclerView, an empty-state TextView and a DrawableTextView. Both inflate overloads
 * end in bind. bind resolves every ID in a fixed order and constructs the binding only when all
 * eleven are found. Otherwise it reports the first one that is missing by resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.selretix.widget.textview.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.MissingViewReporter;

public final class PanelEditorAudioManBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView used as the confirm control; the layout element with this ID must be an ImageView
   * or a subclass.
   */
  @NonNull
  public final ImageView btnConfirm;

  /**
   * A LinearLayout, looked up separately from scrollView; bind does not check whether it sits
   * inside that HorizontalScrollView.
   */
  @NonNull
  public final LinearLayout categoryContainer;

  /**
   * A TextView, so the empty state is whatever text and drawables the layout gives it.
   */
  @NonNull
  public final TextView emptyView;

  /**
   * Type from the MagicIndicator library; bind only finds it and does not connect it to
   * viewpager2.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout from the scwang SmartRefresh library; bind looks it up and recyclerView
   * independently, so it does not check how they are nested.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Kept as a plain View, so any view class may carry this ID; it is the only lookup in bind
   * without a cast.
   */
  @NonNull
  public final View titleDivider;

  /**
   * The app's DrawableTextView widget type; the cast in bind requires the element to be that class
   * or a subclass.
   */
  @NonNull
  public final DrawableTextView tvRest;

  /**
   * An androidx ViewPager2; its adapter and any link to magicIndicator are set up by callers, not
   * by this binding.
   */
  @NonNull
  public final ViewPager2 viewpager2;

  private PanelEditorAudioManBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnConfirm, @NonNull LinearLayout categoryContainer,
      @NonNull TextView emptyView, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HorizontalScrollView scrollView, @NonNull ConstraintLayout titleBar,
      @NonNull View titleDivider, @NonNull DrawableTextView tvRest,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.categoryContainer = categoryContainer;
    this.emptyView = emptyView;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
    this.tvRest = tvRest;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEditorAudioManBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the resulting root has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEditorAudioManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added below only when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.panel_editor_audio_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelEditorAudioManBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in declaration order, and each failure exits with id set to that ID. For
    // example, if the first five views exist but refresh_layout does not, id is
    // R.id.refresh_layout at the break, and scroll_view through viewpager2 are never searched.
    missingId: {
      id = R.id.btn_confirm;
      ImageView btnConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.category_container;
      LinearLayout categoryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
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
      // No cast here because the field type is View, so a missing element is the only way this
      // step can fail.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      DrawableTextView tvRest = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root must be a ConstraintLayout
      // for this cast to succeed.
      return new PanelEditorAudioManBinding((ConstraintLayout) rootView, btnConfirm,
          categoryContainer, emptyView, magicIndicator, recyclerView, refreshLayout, scrollView,
          titleBar, titleDivider, tvRest, viewpager2);
    }
    // Only runs after a break. The first missing ID's resource name forms the message for
    // MissingViewReporter.report, and the method returns null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
