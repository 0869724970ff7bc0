/*
 * Abstract data-binding class for the item_script_result layout. It exposes 41 of the layout's
 * views as public final fields, plus three bindable LiveData variables holding a String, an
 * Integer and a Boolean. The constructor only stores views that the concrete subclass takes from
 * its bindings array, and the subclass implements the three setters. Instances come from the
 * static inflate and bind factories, which are tied to R.layout.item_script_result. Callers then
 * set the variables and reach the views through the fields.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.script.view.AutoRotateImageView;

public abstract class ItemScriptResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelEdit;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnCreateVideo;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSaveTodb;

  @NonNull
  public final ConstraintLayout frame19120;

  @NonNull
  public final ImageView ivContentStructureCheck;

  @NonNull
  public final ImageView ivHotspotAnalysisCheck;

  /**
   * Typed as the project's AutoRotateImageView rather than a plain ImageView, so callers can use
   * that class's own methods without a cast.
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
  public final LinearLayout llEditActions;

  @NonNull
  public final LinearLayout llHotspotAnalysisText;

  @NonNull
  public final LinearLayout llNormalActions;

  @NonNull
  public final LinearLayout llProgressList;

  @NonNull
  public final LinearLayout llScriptOutputText;

  @NonNull
  public final LinearLayout llSkeletonContainer;

  @NonNull
  public final LinearLayout llStructure;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final LinearLayout llTopicAnalysisText;

  @NonNull
  public final LinearLayout script;

  /**
   * The five skeleton views are plain View fields, so only View methods can be called on them
   * without a cast.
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
  public final View skeleton5;

  @NonNull
  public final LinearLayout thinkingText;

  /**
   * Declared as EditText, so the user can type into its content. The other tv fields are declared
   * as plain TextView.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvContentStructure;

  @NonNull
  public final TextView tvHotspotAnalysis;

  @NonNull
  public final TextView tvScriptOutput;

  @NonNull
  public final TextView tvScriptTag;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvThinkingText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleThink;

  @NonNull
  public final TextView tvTopicAnalysis;

  /**
   * Comes after the alphabetically ordered fields, and the constructor takes it as its final
   * argument.
   */
  @NonNull
  public final ScrollView scrollView6;

  /**
   * onFieldChange in the concrete subclass maps observer slots 0, 1 and 2 to txt, step and
   * isGenerating in that order.
   */
  @Bindable
  protected MutableLiveData<String> mTxt;

  @Bindable
  protected MutableLiveData<Integer> mStep;

  /**
   * Plain LiveData rather than MutableLiveData, so code that holds this binding cannot set values
   * through this reference.
   */
  @Bindable
  protected LiveData<Boolean> mIsGenerating;

  public ItemScriptResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelEdit, TextView btnCopy, TextView btnCreateVideo, TextView btnEdit,
      TextView btnSave, TextView btnSaveTodb, ConstraintLayout frame19120,
      ImageView ivContentStructureCheck, ImageView ivHotspotAnalysisCheck,
      AutoRotateImageView ivLoading, ImageView ivScriptOutputCheck, ImageView ivThinkingText,
      ImageView ivTopicAnalysisCheck, LinearLayout llContentStructureText,
      LinearLayout llEditActions, LinearLayout llHotspotAnalysisText, LinearLayout llNormalActions,
      LinearLayout llProgressList, LinearLayout llScriptOutputText,
      LinearLayout llSkeletonContainer, LinearLayout llStructure, LinearLayout llTextContainer,
      LinearLayout llTopicAnalysisText, LinearLayout script, View skeleton1, View skeleton2,
      View skeleton3, View skeleton4, View skeleton5, LinearLayout thinkingText, EditText tvContent,
      TextView tvContentStructure, TextView tvHotspotAnalysis, TextView tvScriptOutput,
      TextView tvScriptTag, TextView tvThink, TextView tvThinkingText, TextView tvTitle,
      TextView tvTitleThink, TextView tvTopicAnalysis, ScrollView scrollView6) {
    // _localFieldCount sizes the observer table; the concrete subclass passes 3, one slot per
    // bindable variable.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelEdit = btnCancelEdit;
    this.btnCopy = btnCopy;
    this.btnCreateVideo = btnCreateVideo;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.btnSaveTodb = btnSaveTodb;
    this.frame19120 = frame19120;
    this.ivContentStructureCheck = ivContentStructureCheck;
    this.ivHotspotAnalysisCheck = ivHotspotAnalysisCheck;
    this.ivLoading = ivLoading;
    this.ivScriptOutputCheck = ivScriptOutputCheck;
    this.ivThinkingText = ivThinkingText;
    this.ivTopicAnalysisCheck = ivTopicAnalysisCheck;
    this.llContentStructureText = llContentStructureText;
    this.llEditActions = llEditActions;
    this.llHotspotAnalysisText = llHotspotAnalysisText;
    this.llNormalActions = llNormalActions;
    this.llProgressList = llProgressList;
    this.llScriptOutputText = llScriptOutputText;
    this.llSkeletonContainer = llSkeletonContainer;
    this.llStructure = llStructure;
    this.llTextContainer = llTextContainer;
    this.llTopicAnalysisText = llTopicAnalysisText;
    this.script = script;
    this.skeleton1 = skeleton1;
    this.skeleton2 = skeleton2;
    this.skeleton3 = skeleton3;
    this.skeleton4 = skeleton4;
    this.skeleton5 = skeleton5;
    this.thinkingText = thinkingText;
    this.tvContent = tvContent;
    this.tvContentStructure = tvContentStructure;
    this.tvHotspotAnalysis = tvHotspotAnalysis;
    this.tvScriptOutput = tvScriptOutput;
    this.tvScriptTag = tvScriptTag;
    this.tvThink = tvThink;
    this.tvThinkingText = tvThinkingText;
    this.tvTitle = tvTitle;
    this.tvTitleThink = tvTitleThink;
    this.tvTopicAnalysis = tvTopicAnalysis;
    this.scrollView6 = scrollView6;
  }

  /**
   * Each setter is abstract. The concrete subclass decides whether setting a variable also
   * observes it or schedules a rebind.
   */
  public abstract void setTxt(@Nullable MutableLiveData<String> txt);

  @Nullable
  public MutableLiveData<String> getTxt() {
    return mTxt;
  }

  public abstract void setStep(@Nullable MutableLiveData<Integer> step);

  @Nullable
  public MutableLiveData<Integer> getStep() {
    return mStep;
  }

  public abstract void setIsGenerating(@Nullable LiveData<Boolean> isGenerating);

  @Nullable
  public LiveData<Boolean> getIsGenerating() {
    return mIsGenerating;
  }

  @NonNull
  public static ItemScriptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. If root is given it supplies layout parameters, and it
    // becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScriptResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScriptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding ViewDataBinding creates, and the result is
    // returned as this class.
    return ViewDataBinding.<ItemScriptResultBinding>inflateInternal(inflater, R.layout.item_script_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemScriptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScriptResultBinding>inflateInternal(inflater, R.layout.item_script_result, null, false, component);
  }

  public static ItemScriptResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScriptResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the view must come from item_script_result for the
    // cast to hold.
    return (ItemScriptResultBinding)bind(component, view, R.layout.item_script_result);
  }
}
