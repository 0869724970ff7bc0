/*
 * Holds direct references to the views of the R.layout.fragment_script_loading tree, so callers
 * need no repeated id lookups. inflate() creates the tree and passes its root to bind(). bind()
 * looks up each required child by id in a fixed order and builds an instance only once every
 * lookup has succeeded. The instance keeps the root for getRoot() and the children in public final
 * fields. When a child is absent, bind() stops at it, reports its resource name through
 * MissingViewReporter and returns null instead.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentScriptLoadingBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind() received; getRoot() returns it and it is also
   * stored as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frame19120;

  @NonNull
  public final ImageView ivContentStructureCheck;

  @NonNull
  public final ImageView ivHotspotAnalysisCheck;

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
  public final LinearLayout llSkeletonContainer;

  @NonNull
  public final LinearLayout llTopicAnalysisText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not looked up by id: bind() fills it by casting the root itself, so it always refers to the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The four skeleton fields are typed as plain View, so any view class with these ids satisfies
   * bind(). The other fields need the exact widget type in their declaration or a subclass of it.
   */
  @NonNull
  public final View skeleton1;

  @NonNull
  public final View skeleton2;

  @NonNull
  public final View skeleton3;

  @NonNull
  public final View skeleton4;

  @NonNull
  public final LinearLayout thinkingText;

  @NonNull
  public final TextView tvContentStructure;

  @NonNull
  public final TextView tvHotspotAnalysis;

  @NonNull
  public final TextView tvScriptOutput;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvThinkingText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicAnalysis;

  /**
   * Private: the only caller is bind(), which passes references it has already checked, so every
   * field of an instance is non-null.
   */
  private FragmentScriptLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frame19120, @NonNull ImageView ivContentStructureCheck,
      @NonNull ImageView ivHotspotAnalysisCheck, @NonNull ImageView ivScriptOutputCheck,
      @NonNull ImageView ivThinkingText, @NonNull ImageView ivTopicAnalysisCheck,
      @NonNull LinearLayout llContentStructureText, @NonNull LinearLayout llHotspotAnalysisText,
      @NonNull LinearLayout llProgressList, @NonNull LinearLayout llScriptOutputText,
      @NonNull LinearLayout llSkeletonContainer, @NonNull LinearLayout llTopicAnalysisText,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rootLayout,
      @NonNull View skeleton1, @NonNull View skeleton2, @NonNull View skeleton3,
      @NonNull View skeleton4, @NonNull LinearLayout thinkingText,
      @NonNull TextView tvContentStructure, @NonNull TextView tvHotspotAnalysis,
      @NonNull TextView tvScriptOutput, @NonNull TextView tvThink, @NonNull TextView tvThinkingText,
      @NonNull TextView tvTitle, @NonNull TextView tvTopicAnalysis) {
    this.rootView = rootView;
    this.frame19120 = frame19120;
    this.ivContentStructureCheck = ivContentStructureCheck;
    this.ivHotspotAnalysisCheck = ivHotspotAnalysisCheck;
    this.ivScriptOutputCheck = ivScriptOutputCheck;
    this.ivThinkingText = ivThinkingText;
    this.ivTopicAnalysisCheck = ivTopicAnalysisCheck;
    this.llContentStructureText = llContentStructureText;
    this.llHotspotAnalysisText = llHotspotAnalysisText;
    this.llProgressList = llProgressList;
    this.llScriptOutputText = llScriptOutputText;
    this.llSkeletonContainer = llSkeletonContainer;
    this.llTopicAnalysisText = llTopicAnalysisText;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
    this.skeleton1 = skeleton1;
    this.skeleton2 = skeleton2;
    this.skeleton3 = skeleton3;
    this.skeleton4 = skeleton4;
    this.thinkingText = thinkingText;
    this.tvContentStructure = tvContentStructure;
    this.tvHotspotAnalysis = tvHotspotAnalysis;
    this.tvScriptOutput = tvScriptOutput;
    this.tvThink = tvThink;
    this.tvThinkingText = tvThinkingText;
    this.tvTitle = tvTitle;
    this.tvTopicAnalysis = tvTopicAnalysis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no parent-generated layout
   * params. Use the three-argument form when the view will go into a known container.
   */
  @NonNull
  public static FragmentScriptLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached but with parent supplied, so LayoutInflater can still build layout
    // params for the root from parent; attaching is done separately. attachToParent true therefore
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_script_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() returns null when a required child is missing, and that null is passed straight
    // through to the caller.
    return bind(root);
  }

  /**
   * Collects the 25 children by id plus the cast root, reporting the first one that cannot be
   * found. ViewBindings.findChildViewById is generic, so a view with the right id but a different
   * class throws ClassCastException at its assignment instead of being reported.
   */
  @NonNull
  public static FragmentScriptLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // A labeled block stands in for a chain of nested ifs: break missingId skips the return and
    // lands on the report code after the block.
    missingId: {
      // Lookups run in the order of the fields, and each sets id before searching, so after a
      // break id names the view that failed. For example, if every view up to nestedScrollView
      // exists but skeleton_1 does not, id equals R.id.skeleton_1 when the block is left.
      id = R.id.frame_19120;
      RelativeLayout frame19120 = ViewBindings.findChildViewById(rootView, id);
      if (frame19120 == null) {
        break missingId;
      }

      id = R.id.iv_contentStructure_check;
      ImageView ivContentStructureCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivContentStructureCheck == null) {
        break missingId;
      }

      id = R.id.iv_hotspotAnalysis_check;
      ImageView ivHotspotAnalysisCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivHotspotAnalysisCheck == null) {
        break missingId;
      }

      id = R.id.iv_scriptOutput_check;
      ImageView ivScriptOutputCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptOutputCheck == null) {
        break missingId;
      }

      id = R.id.iv_thinking_text;
      ImageView ivThinkingText = ViewBindings.findChildViewById(rootView, id);
      if (ivThinkingText == null) {
        break missingId;
      }

      id = R.id.iv_topicAnalysis_check;
      ImageView ivTopicAnalysisCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicAnalysisCheck == null) {
        break missingId;
      }

      id = R.id.ll_contentStructureText;
      LinearLayout llContentStructureText = ViewBindings.findChildViewById(rootView, id);
      if (llContentStructureText == null) {
        break missingId;
      }

      id = R.id.ll_hotspotAnalysisText;
      LinearLayout llHotspotAnalysisText = ViewBindings.findChildViewById(rootView, id);
      if (llHotspotAnalysisText == null) {
        break missingId;
      }

      id = R.id.ll_progress_list;
      LinearLayout llProgressList = ViewBindings.findChildViewById(rootView, id);
      if (llProgressList == null) {
        break missingId;
      }

      id = R.id.ll_scriptOutputText;
      LinearLayout llScriptOutputText = ViewBindings.findChildViewById(rootView, id);
      if (llScriptOutputText == null) {
        break missingId;
      }

      id = R.id.ll_skeleton_container;
      LinearLayout llSkeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSkeletonContainer == null) {
        break missingId;
      }

      id = R.id.ll_topicAnalysisText;
      LinearLayout llTopicAnalysisText = ViewBindings.findChildViewById(rootView, id);
      if (llTopicAnalysisText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is cast here with no lookup. A root that is not a RelativeLayout throws
      // ClassCastException at this point, after the first 13 lookups have passed, instead of being
      // reported as missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.skeleton_1;
      View skeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton1 == null) {
        break missingId;
      }

      id = R.id.skeleton_2;
      View skeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton2 == null) {
        break missingId;
      }

      id = R.id.skeleton_3;
      View skeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton3 == null) {
        break missingId;
      }

      id = R.id.skeleton_4;
      View skeleton4 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton4 == null) {
        break missingId;
      }

      id = R.id.thinking_text;
      LinearLayout thinkingText = ViewBindings.findChildViewById(rootView, id);
      if (thinkingText == null) {
        break missingId;
      }

      id = R.id.tv_contentStructure;
      TextView tvContentStructure = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStructure == null) {
        break missingId;
      }

      id = R.id.tv_hotspotAnalysis;
      TextView tvHotspotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_scriptOutput;
      TextView tvScriptOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptOutput == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tv_thinkingText;
      TextView tvThinkingText = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkingText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 25 children were found, so the constructor receives
      // no null.
      id = R.id.tv_topicAnalysis;
      TextView tvTopicAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAnalysis == null) {
        break missingId;
      }

      // The root is cast once more for rootView, giving rootView and rootLayout the same
      // reference.
      return new FragmentScriptLoadingBinding((RelativeLayout) rootView, frame19120,
          ivContentStructureCheck, ivHotspotAnalysisCheck, ivScriptOutputCheck, ivThinkingText,
          ivTopicAnalysisCheck, llContentStructureText, llHotspotAnalysisText, llProgressList,
          llScriptOutputText, llSkeletonContainer, llTopicAnalysisText, nestedScrollView,
          rootLayout, skeleton1, skeleton2, skeleton3, skeleton4, thinkingText, tvContentStructure,
          tvHotspotAnalysis, tvScriptOutput, tvThink, tvThinkingText, tvTitle, tvTopicAnalysis);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // com.selretix.chanjing:id/tv_title, which is put into the report text. The caller then
    // receives null, not a binding.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views later in the order are never checked once the
    // block is left, so fixing one missing id can reveal the next one on a later bind.
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
