/*
 * View binding for fragment_blank_creation that gathers fourteen required children under a
 * ConstraintLayout root, among them an EditText, a RecyclerView, a Toolbar and two LinearLayouts.
 * inflate creates the tree without attaching, adds it to the parent when asked and passes the root
 * to bind. bind checks each ID in field order inside a labeled block and builds the binding only
 * after every lookup succeeds. The first miss ends the block, and the ID held at that point is
 * reported through MissingViewReporter before bind returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentBlankCreationBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGenerate;

  @NonNull
  public final EditText etTopic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearHotspot;

  @NonNull
  public final LinearLayout llHotspot;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView rvHotspot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeBatch;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGetInspiration;

  @NonNull
  public final TextView tvHotspotTitle;

  @NonNull
  public final TextView tvRecommendHotspot;

  /**
   * Private, so the only instances are those bind creates once all fourteen views are found.
   */
  private FragmentBlankCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGenerate, @NonNull EditText etTopic, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearHotspot, @NonNull LinearLayout llHotspot,
      @NonNull LinearLayout llTopic, @NonNull RecyclerView rvHotspot, @NonNull Toolbar toolbar,
      @NonNull TextView tvChangeBatch, @NonNull TextView tvClear, @NonNull TextView tvCount,
      @NonNull TextView tvGetInspiration, @NonNull TextView tvHotspotTitle,
      @NonNull TextView tvRecommendHotspot) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.etTopic = etTopic;
    this.ivBack = ivBack;
    this.ivClearHotspot = ivClearHotspot;
    this.llHotspot = llHotspot;
    this.llTopic = llTopic;
    this.rvHotspot = rvHotspot;
    this.toolbar = toolbar;
    this.tvChangeBatch = tvChangeBatch;
    this.tvClear = tvClear;
    this.tvCount = tvCount;
    this.tvGetInspiration = tvGetInspiration;
    this.tvHotspotTitle = tvHotspotTitle;
    this.tvRecommendHotspot = tvRecommendHotspot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root the binding was created from, which inflate has already added to the
    // parent when requested.
    return rootView;
  }

  @NonNull
  public static FragmentBlankCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach: the root is returned detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result as this layout's root instead of the parent; attaching
    // happens below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_blank_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankCreationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left early it still holds the failing ID;
    // for example, if tv_count is missing, ten lookups have passed and the report names tv_count.
    missingId: {
      id = R.id.btn_generate;
      TextView btnGenerate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.et_topic;
      // The cast requires an EditText; a plain TextView with this ID would throw
      // ClassCastException rather than be reported as missing.
      EditText etTopic = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTopic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_hotspot;
      ImageView ivClearHotspot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearHotspot == null) {
        break missingId;
      }

      id = R.id.ll_hotspot;
      LinearLayout llHotspot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHotspot == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.rv_hotspot;
      RecyclerView rvHotspot = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHotspot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The androidx appcompat Toolbar is required here; a view of another Toolbar class with this
      // ID fails the cast.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_batch;
      TextView tvChangeBatch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBatch == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_get_inspiration;
      TextView tvGetInspiration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetInspiration == null) {
        break missingId;
      }

      id = R.id.tv_hotspot_title;
      TextView tvHotspotTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_hotspot;
      TextView tvRecommendHotspot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendHotspot == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout; none of the
      // lookups checks this.
      return new FragmentBlankCreationBinding((ConstraintLayout) rootView, btnGenerate, etTopic,
          ivBack, ivClearHotspot, llHotspot, llTopic, rvHotspot, toolbar, tvChangeBatch, tvClear,
          tvCount, tvGetInspiration, tvHotspotTitle, tvRecommendHotspot);
    }
    // getResourceName converts the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    // Reached only after a lookup failed and the report call has returned; callers then get null.
    return null;
  }
}
