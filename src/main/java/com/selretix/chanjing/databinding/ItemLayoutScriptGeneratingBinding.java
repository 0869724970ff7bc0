/*
 * Binds the item_layout_script_generating layout and exposes twenty-two public view fields: check
 * icons, text rows grouped in LinearLayouts, a NestedScrollView, an AutoRotateImageView and a
 * VerticalMarqueeTextView. inflate inflates the layout and forwards the tree to bind. bind looks
 * up twenty-one children by ID in a fixed order and builds the binding only when every one is
 * found. frame19120 is not looked up: it is the root itself, cast before the lookups, so the
 * binding holds the root under two fields. On the first missing child, bind reports its resource
 * name and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.script.view.AutoRotateImageView;
import com.selretix.widget.textview.VerticalMarqueeTextView;

import unnamed.MissingViewReporter;

public final class ItemLayoutScriptGeneratingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as frame19120, since bind passes the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here. Changes made through this field
   * therefore affect the whole item; for example, setting it to gone hides everything getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout frame19120;

  @NonNull
  public final ImageView ivContentStructureCheck;

  @NonNull
  public final ImageView ivHotspotAnalysisCheck;

  /**
   * Resolved through the generic findChildViewById, so the view under iv_loading must be an
   * AutoRotateImageView or the assignment throws a ClassCastException.
   */
  @NonNull
  public final AutoRotateImageView ivLoading;

  @NonNull
  public final ImageView ivScriptOutputCheck;

  @NonNull
  public final ImageView ivThinkingText;

  @NonNull
  public final ImageView ivTopicAnalysisCheck;

  @NonNull
  public final LinearLayout llContentStructureText;

  @NonNull
  public final LinearLayout llHotspotAnalysisText;

  @NonNull
  public final LinearLayout llProgressList;

  @NonNull
  public final LinearLayout llScriptOutputText;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final LinearLayout llTopicAnalysisText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout thinkingText;

  @NonNull
  public final TextView tvContentStructure;

  @NonNull
  public final TextView tvHotspotAnalysis;

  @NonNull
  public final TextView tvScriptOutput;

  /**
   * Likewise, the view under tv_think must be a VerticalMarqueeTextView, not a plain TextView, or
   * bind throws on assignment.
   */
  @NonNull
  public final VerticalMarqueeTextView tvThink;

  @NonNull
  public final TextView tvThinkingText;

  @NonNull
  public final TextView tvTitleThink;

  @NonNull
  public final TextView tvTopicAnalysis;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view.
   */
  private ItemLayoutScriptGeneratingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frame19120, @NonNull ImageView ivContentStructureCheck,
      @NonNull ImageView ivHotspotAnalysisCheck, @NonNull AutoRotateImageView ivLoading,
      @NonNull ImageView ivScriptOutputCheck, @NonNull ImageView ivThinkingText,
      @NonNull ImageView ivTopicAnalysisCheck, @NonNull LinearLayout llContentStructureText,
      @NonNull LinearLayout llHotspotAnalysisText, @NonNull LinearLayout llProgressList,
      @NonNull LinearLayout llScriptOutputText, @NonNull LinearLayout llTextContainer,
      @NonNull LinearLayout llTopicAnalysisText, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout thinkingText, @NonNull TextView tvContentStructure,
      @NonNull TextView tvHotspotAnalysis, @NonNull TextView tvScriptOutput,
      @NonNull VerticalMarqueeTextView tvThink, @NonNull TextView tvThinkingText,
      @NonNull TextView tvTitleThink, @NonNull TextView tvTopicAnalysis) {
    this.rootView = rootView;
    this.frame19120 = frame19120;
    this.ivContentStructureCheck = ivContentStructureCheck;
    this.ivHotspotAnalysisCheck = ivHotspotAnalysisCheck;
    this.ivLoading = ivLoading;
    this.ivScriptOutputCheck = ivScriptOutputCheck;
    this.ivThinkingText = ivThinkingText;
    this.ivTopicAnalysisCheck = ivTopicAnalysisCheck;
    this.llContentStructureText = llContentStructureText;
    this.llHotspotAnalysisText = llHotspotAnalysisText;
    this.llProgressList = llProgressList;
    this.llScriptOutputText = llScriptOutputText;
    this.llTextContainer = llTextContainer;
    this.llTopicAnalysisText = llTopicAnalysisText;
    this.nestedScrollView = nestedScrollView;
    this.thinkingText = thinkingText;
    this.tvContentStructure = tvContentStructure;
    this.tvHotspotAnalysis = tvHotspotAnalysis;
    this.tvScriptOutput = tvScriptOutput;
    this.tvThink = tvThink;
    this.tvThinkingText = tvThinkingText;
    this.tvTitleThink = tvTitleThink;
    this.tvTopicAnalysis = tvTopicAnalysis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutScriptGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutScriptGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and honoured by the addView below, which runs after
    // inflation but before bind. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_layout_script_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutScriptGeneratingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // When several views are missing, only the first in this order is reported. For example, with
    // both iv_loading and tv_think absent, the message names iv_loading and the search stops
    // there.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws here
      // instead of reaching the missing-view report.
      ConstraintLayout frame19120 = (ConstraintLayout) rootView;

      id = R.id.iv_content_structure_check;
      ImageView ivContentStructureCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivContentStructureCheck == null) {
        break missingId;
      }

      id = R.id.iv_hotspot_analysis_check;
      ImageView ivHotspotAnalysisCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivHotspotAnalysisCheck == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      AutoRotateImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_script_output_check;
      ImageView ivScriptOutputCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptOutputCheck == null) {
        break missingId;
      }

      id = R.id.iv_thinking_text;
      ImageView ivThinkingText = ViewBindings.findChildViewById(rootView, id);
      if (ivThinkingText == null) {
        break missingId;
      }

      id = R.id.iv_topic_analysis_check;
      ImageView ivTopicAnalysisCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicAnalysisCheck == null) {
        break missingId;
      }

      id = R.id.ll_content_structure_text;
      LinearLayout llContentStructureText = ViewBindings.findChildViewById(rootView, id);
      if (llContentStructureText == null) {
        break missingId;
      }

      id = R.id.ll_hotspot_analysis_text;
      LinearLayout llHotspotAnalysisText = ViewBindings.findChildViewById(rootView, id);
      if (llHotspotAnalysisText == null) {
        break missingId;
      }

      id = R.id.ll_progress_list;
      LinearLayout llProgressList = ViewBindings.findChildViewById(rootView, id);
      if (llProgressList == null) {
        break missingId;
      }

      id = R.id.ll_script_output_text;
      LinearLayout llScriptOutputText = ViewBindings.findChildViewById(rootView, id);
      if (llScriptOutputText == null) {
        break missingId;
      }

      id = R.id.ll_text_container;
      LinearLayout llTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTextContainer == null) {
        break missingId;
      }

      id = R.id.ll_topic_analysis_text;
      LinearLayout llTopicAnalysisText = ViewBindings.findChildViewById(rootView, id);
      if (llTopicAnalysisText == null) {
        break missingId;
      }

      // The lookup key is R.id.nestedScrollView, spelled in camel case unlike the IDs around it,
      // so the layout ID must match that exact spelling.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.thinking_text;
      LinearLayout thinkingText = ViewBindings.findChildViewById(rootView, id);
      if (thinkingText == null) {
        break missingId;
      }

      id = R.id.tv_content_structure;
      TextView tvContentStructure = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStructure == null) {
        break missingId;
      }

      id = R.id.tv_hotspot_analysis;
      TextView tvHotspotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_script_output;
      TextView tvScriptOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptOutput == null) {
        break missingId;
      }

      id = R.id.tv_think;
      VerticalMarqueeTextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tv_thinking_text;
      TextView tvThinkingText = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkingText == null) {
        break missingId;
      }

      id = R.id.tv_title_think;
      TextView tvTitleThink = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThink == null) {
        break missingId;
      }

      id = R.id.tv_topic_analysis;
      TextView tvTopicAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAnalysis == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null, so every field of the new
      // binding is set.
      return new ItemLayoutScriptGeneratingBinding((ConstraintLayout) rootView, frame19120,
          ivContentStructureCheck, ivHotspotAnalysisCheck, ivLoading, ivScriptOutputCheck,
          ivThinkingText, ivTopicAnalysisCheck, llContentStructureText, llHotspotAnalysisText,
          llProgressList, llScriptOutputText, llTextContainer, llTopicAnalysisText, nestedScrollView,
          thinkingText, tvContentStructure, tvHotspotAnalysis, tvScriptOutput, tvThink,
          tvThinkingText, tvTitleThink, tvTopicAnalysis);
    }
    // id still holds the ID from the failed lookup. getResourceName turns it into a string of the
    // form package:id/entry, for example one ending in id/tv_title_think if that view was the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    // Reached only when the report call returns normally, so callers using bind directly must
    // handle a null binding.
    return null;
  }
}
