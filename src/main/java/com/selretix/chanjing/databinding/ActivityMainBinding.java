/*
 * Wraps the views of the activity_main layout so callers reach them through typed final fields
 * rather than repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_main and hands its root to bind. bind finds twenty-seven child views by ID,
 * casts each to its field's type and passes them all to the private constructor. The root itself
 * is the ConstraintLayout exposed both by getRoot and by the constraintLayout field. If any lookup
 * comes back empty, bind stops at that ID and passes a message naming it to
 * MissingViewReporter.report instead of building a binding.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.view.MediumBoldTextView;

import unnamed.MissingViewReporter;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also published as constraintLayout, so this
   * private field and that public one never differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout batchManagerLayout;

  @NonNull
  public final FrameLayout bottomTabBar;

  @NonNull
  public final TextView checkAll;

  @NonNull
  public final ConstraintLayout clManagerLayout;

  /**
   * Not looked up by ID: bind fills it with the root view cast to ConstraintLayout, so it is the
   * same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView crManagerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivRevisionTip;

  @NonNull
  public final FrameLayout tabBarContainer;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * Digital, home, mine and template each get an indicator View, a MediumBoldTextView label and an
   * ImageView tag. Home, mine, material and tools each get a LinearLayout container field.
   */
  @NonNull
  public final View tabDigitalIndicator;

  @NonNull
  public final MediumBoldTextView tabDigitalText;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final View tabHomeIndicator;

  @NonNull
  public final MediumBoldTextView tabHomeText;

  @NonNull
  public final LinearLayout tabMaterial;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final View tabMineIndicator;

  @NonNull
  public final MediumBoldTextView tabMineText;

  @NonNull
  public final View tabTemplateIndicator;

  @NonNull
  public final MediumBoldTextView tabTemplateText;

  @NonNull
  public final LinearLayout tabTools;

  @NonNull
  public final TextView tvCheckCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ImageView viewDigitalTag;

  @NonNull
  public final ImageView viewHomeTag;

  @NonNull
  public final ImageView viewMineTag;

  @NonNull
  public final ImageView viewTemplateTag;

  /**
   * Takes every view positionally, in the order bind passes them; several parameters share a type,
   * such as the four FrameLayouts and the four ImageView tags, so reordering either side still
   * compiles but silently swaps fields.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout batchManagerLayout, @NonNull FrameLayout bottomTabBar,
      @NonNull TextView checkAll, @NonNull ConstraintLayout clManagerLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView crManagerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivRevisionTip,
      @NonNull FrameLayout tabBarContainer, @NonNull LinearLayout tabContainer,
      @NonNull View tabDigitalIndicator, @NonNull MediumBoldTextView tabDigitalText,
      @NonNull LinearLayout tabHome, @NonNull View tabHomeIndicator,
      @NonNull MediumBoldTextView tabHomeText, @NonNull LinearLayout tabMaterial,
      @NonNull LinearLayout tabMine, @NonNull View tabMineIndicator,
      @NonNull MediumBoldTextView tabMineText, @NonNull View tabTemplateIndicator,
      @NonNull MediumBoldTextView tabTemplateText, @NonNull LinearLayout tabTools,
      @NonNull TextView tvCheckCount, @NonNull TextView tvDelete, @NonNull ImageView viewDigitalTag,
      @NonNull ImageView viewHomeTag, @NonNull ImageView viewMineTag,
      @NonNull ImageView viewTemplateTag) {
    this.rootView = rootView;
    this.batchManagerLayout = batchManagerLayout;
    this.bottomTabBar = bottomTabBar;
    this.checkAll = checkAll;
    this.clManagerLayout = clManagerLayout;
    this.constraintLayout = constraintLayout;
    this.crManagerLayout = crManagerLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivRevisionTip = ivRevisionTip;
    this.tabBarContainer = tabBarContainer;
    this.tabContainer = tabContainer;
    this.tabDigitalIndicator = tabDigitalIndicator;
    this.tabDigitalText = tabDigitalText;
    this.tabHome = tabHome;
    this.tabHomeIndicator = tabHomeIndicator;
    this.tabHomeText = tabHomeText;
    this.tabMaterial = tabMaterial;
    this.tabMine = tabMine;
    this.tabMineIndicator = tabMineIndicator;
    this.tabMineText = tabMineText;
    this.tabTemplateIndicator = tabTemplateIndicator;
    this.tabTemplateText = tabTemplateText;
    this.tabTools = tabTools;
    this.tvCheckCount = tvCheckCount;
    this.tvDelete = tvDelete;
    this.viewDigitalTag = viewDigitalTag;
    this.viewHomeTag = viewHomeTag;
    this.viewMineTag = viewMineTag;
    this.viewTemplateTag = viewTemplateTag;
  }

  /**
   * Returns the narrower ConstraintLayout type allowed by the ViewBinding contract, so callers can
   * use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater builds no
   * LayoutParams for the root, so the root's own layout_ attributes from the XML are dropped.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that match it. Attaching is
    // always false here and is done by hand below, so bind receives the layout's own root rather
    // than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup runs inside the labeled block missingId; a null result breaks out of the block,
   * skipping the constructor call, and falls through to the error path after it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned before each lookup, so after a break it still
    // holds the ID that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one ID is ever
      // reported; if both check_all and tv_delete were absent, only check_all would be named.
      id = R.id.batch_manager_layout;
      // The cast runs only when a view is found; a view with this ID but another class throws
      // ClassCastException here instead of reaching the report below.
      FrameLayout batchManagerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (batchManagerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_tab_bar;
      FrameLayout bottomTabBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomTabBar == null) {
        break missingId;
      }

      id = R.id.check_all;
      TextView checkAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.cl_manager_layout;
      ConstraintLayout clManagerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clManagerLayout == null) {
        break missingId;
      }

      // Cannot fail the null check because it is the root itself; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.cr_manager_layout;
      CardView crManagerLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (crManagerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_revision_tip;
      ImageView ivRevisionTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRevisionTip == null) {
        break missingId;
      }

      id = R.id.tab_bar_container;
      FrameLayout tabBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabBarContainer == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_digital_indicator;
      // Kept as a plain View with no cast, so any view class with this ID satisfies the lookup.
      View tabDigitalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabDigitalIndicator == null) {
        break missingId;
      }

      id = R.id.tab_digital_text;
      MediumBoldTextView tabDigitalText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabDigitalText == null) {
        break missingId;
      }

      id = R.id.tab_home;
      LinearLayout tabHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_home_indicator;
      View tabHomeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeIndicator == null) {
        break missingId;
      }

      id = R.id.tab_home_text;
      MediumBoldTextView tabHomeText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabHomeText == null) {
        break missingId;
      }

      id = R.id.tab_material;
      LinearLayout tabMaterial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabMaterial == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      LinearLayout tabMine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_mine_indicator;
      View tabMineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabMineIndicator == null) {
        break missingId;
      }

      id = R.id.tab_mine_text;
      MediumBoldTextView tabMineText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMineText == null) {
        break missingId;
      }

      id = R.id.tab_template_indicator;
      View tabTemplateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabTemplateIndicator == null) {
        break missingId;
      }

      id = R.id.tab_template_text;
      MediumBoldTextView tabTemplateText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTemplateText == null) {
        break missingId;
      }

      id = R.id.tab_tools;
      LinearLayout tabTools = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabTools == null) {
        break missingId;
      }

      id = R.id.tv_check_count;
      TextView tvCheckCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view_digital_tag;
      ImageView viewDigitalTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalTag == null) {
        break missingId;
      }

      id = R.id.view_home_tag;
      ImageView viewHomeTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewHomeTag == null) {
        break missingId;
      }

      id = R.id.view_mine_tag;
      ImageView viewMineTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewMineTag == null) {
        break missingId;
      }

      id = R.id.view_template_tag;
      ImageView viewTemplateTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewTemplateTag == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the argument order must mirror the
      // constructor's parameter list exactly.
      return new ActivityMainBinding((ConstraintLayout) rootView, batchManagerLayout, bottomTabBar,
          checkAll, clManagerLayout, constraintLayout, crManagerLayout, fragmentContainer,
          ivRevisionTip, tabBarContainer, tabContainer, tabDigitalIndicator, tabDigitalText, tabHome,
          tabHomeIndicator, tabHomeText, tabMaterial, tabMine, tabMineIndicator, tabMineText,
          tabTemplateIndicator, tabTemplateText, tabTools, tvCheckCount, tvDelete, viewDigitalTag,
          viewHomeTag, viewMineTag, viewTemplateTag);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, for example a
    // name ending in id/tab_home when that lookup missed, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
