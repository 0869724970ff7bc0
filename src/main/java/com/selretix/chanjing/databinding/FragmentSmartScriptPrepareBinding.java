/*
 * Holds direct references to the views of R.layout.fragment_smart_script_prepare. inflate() builds
 * the tree and passes the root to bind(), which looks up the 16 required children by id in a fixed
 * order. It constructs an instance only when all of them are present, keeping the ConstraintLayout
 * root for getRoot(). A missing child ends bind() at that view: its resource name goes to
 * MissingViewReporter and null is returned. Every field is final, so the references never change
 * after construction.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentSmartScriptPrepareBinding implements ViewBinding {
  /**
   * The root view given to bind(), cast to ConstraintLayout; getRoot() returns it, and it is never
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ComposeView, so bind() only accepts a view of that class, or a subclass, under
   * this id.
   */
  @NonNull
  public final ComposeView accountPositioningEntry;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LinearLayout btnGenerate;

  @NonNull
  public final ConstraintLayout clHotpot;

  @NonNull
  public final ConstraintLayout clScriptDirection;

  /**
   * An EditText; bind() only checks that it exists, so its contents and input limits stay as the
   * layout defines them.
   */
  @NonNull
  public final EditText etScriptDirection;

  @NonNull
  public final ImageView ivClearHotpot;

  @NonNull
  public final LinearLayout llLanguageStyle;

  @NonNull
  public final LinearLayout llScriptPurpose;

  @NonNull
  public final LinearLayout llVideoDuration;

  /**
   * A SwitchCompat from appcompat; a framework Switch under this id would fail the assignment in
   * bind() with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchGenerate;

  @NonNull
  public final TextView tvHotpotName;

  @NonNull
  public final TextView tvLengthLimit;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView txtCost;

  /**
   * Only bind() calls this, after checking each reference, so no field of an instance is null.
   */
  private FragmentSmartScriptPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView accountPositioningEntry, @NonNull ConstraintLayout bottomBar,
      @NonNull LinearLayout btnGenerate, @NonNull ConstraintLayout clHotpot,
      @NonNull ConstraintLayout clScriptDirection, @NonNull EditText etScriptDirection,
      @NonNull ImageView ivClearHotpot, @NonNull LinearLayout llLanguageStyle,
      @NonNull LinearLayout llScriptPurpose, @NonNull LinearLayout llVideoDuration,
      @NonNull SwitchCompat switchGenerate, @NonNull TextView tvHotpotName,
      @NonNull TextView tvLengthLimit, @NonNull TextView tvRandom, @NonNull TextView tvTip,
      @NonNull TextView txtCost) {
    this.rootView = rootView;
    this.accountPositioningEntry = accountPositioningEntry;
    this.bottomBar = bottomBar;
    this.btnGenerate = btnGenerate;
    this.clHotpot = clHotpot;
    this.clScriptDirection = clScriptDirection;
    this.etScriptDirection = etScriptDirection;
    this.ivClearHotpot = ivClearHotpot;
    this.llLanguageStyle = llLanguageStyle;
    this.llScriptPurpose = llScriptPurpose;
    this.llVideoDuration = llVideoDuration;
    this.switchGenerate = switchGenerate;
    this.tvHotpotName = tvHotpotName;
    this.tvLengthLimit = tvLengthLimit;
    this.tvRandom = tvRandom;
    this.tvTip = tvTip;
    this.txtCost = txtCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartScriptPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartScriptPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to inflate only for layout params. The view is attached by addView when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_smart_script_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartScriptPrepareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Each step sets id first, so a break leaves id pointing at the failing view. With only
      // txt_cost absent, all 15 earlier lookups pass and id is R.id.txt_cost.
      id = R.id.account_positioning_entry;
      ComposeView accountPositioningEntry = ViewBindings.findChildViewById(rootView, id);
      if (accountPositioningEntry == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      LinearLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.cl_hotpot;
      ConstraintLayout clHotpot = ViewBindings.findChildViewById(rootView, id);
      if (clHotpot == null) {
        break missingId;
      }

      id = R.id.cl_script_Direction;
      ConstraintLayout clScriptDirection = ViewBindings.findChildViewById(rootView, id);
      if (clScriptDirection == null) {
        break missingId;
      }

      id = R.id.et_script_Direction;
      EditText etScriptDirection = ViewBindings.findChildViewById(rootView, id);
      if (etScriptDirection == null) {
        break missingId;
      }

      id = R.id.iv_clear_hotpot;
      ImageView ivClearHotpot = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHotpot == null) {
        break missingId;
      }

      id = R.id.ll_languageStyle;
      LinearLayout llLanguageStyle = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageStyle == null) {
        break missingId;
      }

      id = R.id.ll_script_purpose;
      LinearLayout llScriptPurpose = ViewBindings.findChildViewById(rootView, id);
      if (llScriptPurpose == null) {
        break missingId;
      }

      id = R.id.ll_video_duration;
      LinearLayout llVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDuration == null) {
        break missingId;
      }

      id = R.id.switch_generate;
      SwitchCompat switchGenerate = ViewBindings.findChildViewById(rootView, id);
      if (switchGenerate == null) {
        break missingId;
      }

      id = R.id.tv_hotpot_name;
      TextView tvHotpotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotpotName == null) {
        break missingId;
      }

      id = R.id.tv_length_limit;
      TextView tvLengthLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthLimit == null) {
        break missingId;
      }

      id = R.id.tv_random;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      // Reached only after all 16 lookups. The root is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException at this line.
      return new FragmentSmartScriptPrepareBinding((ConstraintLayout) rootView,
          accountPositioningEntry, bottomBar, btnGenerate, clHotpot, clScriptDirection,
          etScriptDirection, ivClearHotpot, llLanguageStyle, llScriptPurpose, llVideoDuration,
          switchGenerate, tvHotpotName, tvLengthLimit, tvRandom, tvTip, txtCost);
    }
    // The resource name, e.g. com.selretix.chanjing:id/txt_cost, identifies the first missing
    // view in the report; null is returned in place of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view appears in the message, since lookups after it never run.
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
