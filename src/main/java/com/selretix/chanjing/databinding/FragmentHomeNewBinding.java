/*
 * Holds typed references to the views of the fragment_home_new layout, looked up once so callers
 * need no further id lookups. inflate builds the view tree from that layout and passes its root to
 * bind. bind looks up every required id under that root in a fixed order and casts each hit to its
 * widget type. It also wraps the roots of the creation bar and the three empty-state includes in
 * their own binding objects. Only when every lookup succeeds does bind call the private
 * constructor, so a finished instance has no null field; the first id that is not found goes to
 * MissingViewReporter by its resource name instead.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.widget.OverScrollLayout;
import com.selretix.widget.textview.DrawableTextView;
import com.google.android.material.tabs.TabLayout;

import unnamed.MissingViewReporter;

/**
 * Implements ViewBinding, whose one required method is getRoot; the other members exist to create
 * this object and expose the bound views.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageButton btnMore;

  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final FragmentContainerView copywriting;

  /**
   * Holds a binding object rather than a view: bind finds the view with R.id.creation_bar and
   * passes it to LayoutCreationBarBinding.bind.
   */
  @NonNull
  public final LayoutCreationBarBinding creationBar;

  @NonNull
  public final FrameLayout creationBarContainer;

  @NonNull
  public final Space creationBarSpace;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flBannerIndicator;

  @NonNull
  public final FrameLayout homeNotice;

  /**
   * Typed as plain View, and bind fetches it without a cast, so any widget class under
   * R.id.home_top is accepted.
   */
  @NonNull
  public final View homeTop;

  @NonNull
  public final ImageView ivDigitalHumanMore;

  @NonNull
  public final ImageView ivNoviceGuiderBottomBanner;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivTemplateMore;

  @NonNull
  public final ImageView ivWorksMore;

  /**
   * The three empty-state fields are bindings of included layouts; layoutTemplateEmpty uses the
   * network-error layout's binding type, not a template-specific one.
   */
  @NonNull
  public final LayoutDigitalHumanEmptyBinding layoutDigitalHumanEmpty;

  @NonNull
  public final LayoutNetworkErrorEmptyBinding layoutTemplateEmpty;

  @NonNull
  public final LayoutWorksEmptyBinding layoutWorksEmpty;

  @NonNull
  public final RecyclerView listTools;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final OverScrollLayout oslDigitalHuman;

  @NonNull
  public final OverScrollLayout oslTemplate;

  @NonNull
  public final OverScrollLayout oslWorks;

  @NonNull
  public final RecyclerView rvDigitalHuman;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final RecyclerView rvWorks;

  @NonNull
  public final FrameLayout spacer;

  @NonNull
  public final TabLayout tabDigitalHuman;

  @NonNull
  public final TabLayout tabTemplate;

  @NonNull
  public final DrawableTextView tvSubscribe;

  @NonNull
  public final AppCompatTextView tvToFollow;

  /**
   * Like homeTop, a plain View with no cast in bind, so its widget class in the layout can change
   * without touching this class.
   */
  @NonNull
  public final View viewIndicatorProgress;

  @NonNull
  public final ViewPager2 vpBanner;

  @NonNull
  public final FrameLayout worksArea;

  /**
   * Private and called only from bind after every lookup has succeeded, so each argument is
   * non-null; it only stores references and does no view work.
   */
  private FragmentHomeNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnMore, @NonNull ConstraintLayout clSubscribe,
      @NonNull FragmentContainerView copywriting, @NonNull LayoutCreationBarBinding creationBar,
      @NonNull FrameLayout creationBarContainer, @NonNull Space creationBarSpace,
      @NonNull FrameLayout flBanner, @NonNull FrameLayout flBannerIndicator,
      @NonNull FrameLayout homeNotice, @NonNull View homeTop, @NonNull ImageView ivDigitalHumanMore,
      @NonNull ImageView ivNoviceGuiderBottomBanner, @NonNull ImageView ivService,
      @NonNull ImageView ivTemplateMore, @NonNull ImageView ivWorksMore,
      @NonNull LayoutDigitalHumanEmptyBinding layoutDigitalHumanEmpty,
      @NonNull LayoutNetworkErrorEmptyBinding layoutTemplateEmpty,
      @NonNull LayoutWorksEmptyBinding layoutWorksEmpty, @NonNull RecyclerView listTools,
      @NonNull NestedScrollView mainScrollView, @NonNull OverScrollLayout oslDigitalHuman,
      @NonNull OverScrollLayout oslTemplate, @NonNull OverScrollLayout oslWorks,
      @NonNull RecyclerView rvDigitalHuman, @NonNull RecyclerView rvTemplate,
      @NonNull RecyclerView rvWorks, @NonNull FrameLayout spacer,
      @NonNull TabLayout tabDigitalHuman, @NonNull TabLayout tabTemplate,
      @NonNull DrawableTextView tvSubscribe, @NonNull AppCompatTextView tvToFollow,
      @NonNull View viewIndicatorProgress, @NonNull ViewPager2 vpBanner,
      @NonNull FrameLayout worksArea) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.clSubscribe = clSubscribe;
    this.copywriting = copywriting;
    this.creationBar = creationBar;
    this.creationBarContainer = creationBarContainer;
    this.creationBarSpace = creationBarSpace;
    this.flBanner = flBanner;
    this.flBannerIndicator = flBannerIndicator;
    this.homeNotice = homeNotice;
    this.homeTop = homeTop;
    this.ivDigitalHumanMore = ivDigitalHumanMore;
    this.ivNoviceGuiderBottomBanner = ivNoviceGuiderBottomBanner;
    this.ivService = ivService;
    this.ivTemplateMore = ivTemplateMore;
    this.ivWorksMore = ivWorksMore;
    this.layoutDigitalHumanEmpty = layoutDigitalHumanEmpty;
    this.layoutTemplateEmpty = layoutTemplateEmpty;
    this.layoutWorksEmpty = layoutWorksEmpty;
    this.listTools = listTools;
    this.mainScrollView = mainScrollView;
    this.oslDigitalHuman = oslDigitalHuman;
    this.oslTemplate = oslTemplate;
    this.oslWorks = oslWorks;
    this.rvDigitalHuman = rvDigitalHuman;
    this.rvTemplate = rvTemplate;
    this.rvWorks = rvWorks;
    this.spacer = spacer;
    this.tabDigitalHuman = tabDigitalHuman;
    this.tabTemplate = tabTemplate;
    this.tvSubscribe = tvSubscribe;
    this.tvToFollow = tvToFollow;
    this.viewIndicatorProgress = viewIndicatorProgress;
    this.vpBanner = vpBanner;
    this.worksArea = worksArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the outermost view of the layout, the same object that was handed to bind.
    return rootView;
  }

  /**
   * Set once in the constructor; typed CoordinatorLayout because bind casts the root to that type,
   * so binding a root of another class throws ClassCastException before any instance exists.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ size attributes are not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching: passing parent still lets the
    // inflater build the root's layout params from it, and the call returns the new root rather
    // than parent, which bind needs; addView then does the attaching.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id left in `id`.
    int id;
    // A labeled block: each break skips the construction at the end and jumps to the error path
    // after the block, so the constructor runs only when control falls through every check.
    missingId: {
      id = R.id.btn_more;
      // Lookups follow field order; a view found under the right id but of another class throws
      // ClassCastException here and never reaches the missing-view report.
      AppCompatImageButton btnMore = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cl_subscribe;
      ConstraintLayout clSubscribe = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSubscribe == null) {
        break missingId;
      }

      id = R.id.copywriting;
      FragmentContainerView copywriting = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (copywriting == null) {
        break missingId;
      }

      id = R.id.creation_bar;
      // Fetched as a plain View because only the binding built from it is stored, not the view
      // itself.
      View creationBar = ViewBindings.findChildViewById(rootView, id);
      if (creationBar == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the later ids are
      // checked, so this nested bind runs even when a later lookup then fails.
      LayoutCreationBarBinding binding_creationBar = LayoutCreationBarBinding.bind(creationBar);

      id = R.id.creation_bar_container;
      FrameLayout creationBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (creationBarContainer == null) {
        break missingId;
      }

      id = R.id.creation_bar_space;
      Space creationBarSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (creationBarSpace == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_banner_indicator;
      FrameLayout flBannerIndicator = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBannerIndicator == null) {
        break missingId;
      }

      id = R.id.home_notice;
      FrameLayout homeNotice = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeNotice == null) {
        break missingId;
      }

      id = R.id.home_top;
      View homeTop = ViewBindings.findChildViewById(rootView, id);
      if (homeTop == null) {
        break missingId;
      }

      id = R.id.iv_digital_human_more;
      ImageView ivDigitalHumanMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalHumanMore == null) {
        break missingId;
      }

      id = R.id.iv_novice_guider_bottom_banner;
      ImageView ivNoviceGuiderBottomBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoviceGuiderBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_template_more;
      ImageView ivTemplateMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateMore == null) {
        break missingId;
      }

      id = R.id.iv_works_more;
      ImageView ivWorksMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWorksMore == null) {
        break missingId;
      }

      id = R.id.layout_digital_human_empty;
      View layoutDigitalHumanEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalHumanEmpty == null) {
        break missingId;
      }
      LayoutDigitalHumanEmptyBinding binding_layoutDigitalHumanEmpty = LayoutDigitalHumanEmptyBinding.bind(layoutDigitalHumanEmpty);

      // Found the same way as the other includes; the view under R.id.layout_template_empty is
      // handed to LayoutNetworkErrorEmptyBinding.bind.
      id = R.id.layout_template_empty;
      View layoutTemplateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplateEmpty == null) {
        break missingId;
      }
      LayoutNetworkErrorEmptyBinding binding_layoutTemplateEmpty = LayoutNetworkErrorEmptyBinding.bind(layoutTemplateEmpty);

      id = R.id.layout_works_empty;
      View layoutWorksEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorksEmpty == null) {
        break missingId;
      }
      LayoutWorksEmptyBinding binding_layoutWorksEmpty = LayoutWorksEmptyBinding.bind(layoutWorksEmpty);

      id = R.id.list_tools;
      RecyclerView listTools = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listTools == null) {
        break missingId;
      }

      id = R.id.main_scroll_view;
      NestedScrollView mainScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.osl_digital_human;
      OverScrollLayout oslDigitalHuman = (OverScrollLayout) ViewBindings.findChildViewById(rootView, id);
      if (oslDigitalHuman == null) {
        break missingId;
      }

      id = R.id.osl_template;
      OverScrollLayout oslTemplate = (OverScrollLayout) ViewBindings.findChildViewById(rootView, id);
      if (oslTemplate == null) {
        break missingId;
      }

      id = R.id.osl_works;
      OverScrollLayout oslWorks = (OverScrollLayout) ViewBindings.findChildViewById(rootView, id);
      if (oslWorks == null) {
        break missingId;
      }

      id = R.id.rv_digital_human;
      RecyclerView rvDigitalHuman = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalHuman == null) {
        break missingId;
      }

      id = R.id.rv_template;
      RecyclerView rvTemplate = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.rv_works;
      RecyclerView rvWorks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWorks == null) {
        break missingId;
      }

      id = R.id.spacer;
      FrameLayout spacer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tab_digital_human;
      TabLayout tabDigitalHuman = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabDigitalHuman == null) {
        break missingId;
      }

      id = R.id.tab_template;
      TabLayout tabTemplate = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabTemplate == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      DrawableTextView tvSubscribe = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_to_follow;
      AppCompatTextView tvToFollow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToFollow == null) {
        break missingId;
      }

      id = R.id.view_indicator_progress;
      View viewIndicatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorProgress == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      id = R.id.works_area;
      FrameLayout worksArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (worksArea == null) {
        break missingId;
      }

      // Reached only when every local is non-null; the cast of rootView means bind accepts only a
      // root whose class is CoordinatorLayout or a subclass of it.
      return new FragmentHomeNewBinding((CoordinatorLayout) rootView, btnMore, clSubscribe,
          copywriting, binding_creationBar, creationBarContainer, creationBarSpace, flBanner,
          flBannerIndicator, homeNotice, homeTop, ivDigitalHumanMore, ivNoviceGuiderBottomBanner,
          ivService, ivTemplateMore, ivWorksMore, binding_layoutDigitalHumanEmpty,
          binding_layoutTemplateEmpty, binding_layoutWorksEmpty, listTools, mainScrollView,
          oslDigitalHuman, oslTemplate, oslWorks, rvDigitalHuman, rvTemplate, rvWorks, spacer,
          tabDigitalHuman, tabTemplate, tvSubscribe, tvToFollow, viewIndicatorProgress, vpBanner,
          worksArea);
    }
    // id still holds the first id whose lookup failed, so the message names that one view, e.g.
    // com.selretix.chanjing:id/btn_more.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
