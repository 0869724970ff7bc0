/*
 * Wraps the team asset screen's layout as typed fields: a ConstraintLayout root holding a tab
 * container, a back image, a MagicIndicator, a sort text and a ViewPager2. inflate builds
 * R.layout.activity_team_asset and passes the root to bind. bind looks up each child by id and
 * builds an instance only when all five are found. If a child is absent, it is named through
 * MissingViewReporter instead.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.selretix.widget.textview.DrawableTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.MissingViewReporter;

/**
 * Only bind can create an instance, because the constructor is private, so every field refers to a
 * view found in one inflated tree.
 */
public final class ActivityTeamAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final DrawableTextView tvSort;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTeamAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTabContainer, @NonNull AppCompatImageView ivBack,
      @NonNull MagicIndicator magicIndicator, @NonNull DrawableTextView tvSort,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flTabContainer = flTabContainer;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.tvSort = tvSort;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params
    // here. The root is added below by hand so that bind receives the root itself and not the
    // parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_team_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the constructor and leaves id set to the first
    // lookup that failed. For example, with ivBack absent, flTabContainer is found, id ends as
    // R.id.ivBack and the remaining three ids are never searched.
    missingId: {
      id = R.id.flTabContainer;
      FrameLayout flTabContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flTabContainer);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.magicIndicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvSort;
      DrawableTextView tvSort = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.tvSort);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout's top view to be
      // a ConstraintLayout.
      return new ActivityTeamAssetBinding((ConstraintLayout) rootView, flTabContainer, ivBack,
          magicIndicator, tvSort, viewPager);
    }
    // getResourceName turns the failed id into its full name, of the form package:id/viewPager,
    // for the message. If report returns, the caller gets null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
