/*
 * Binds the debug settings layout to typed view fields. inflate builds the tree from
 * R.layout.activity_debug_setting. bind then looks up ten required child views by id and passes
 * them, with the root cast to LinearLayout, to the private constructor. Both inflate overloads end
 * in bind, so bind is where every id is checked. If any id is absent, bind passes a message naming
 * that resource to MissingViewReporter.report and returns null instead of a binding.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * Holds final references so callers reach each widget directly instead of searching the tree
 * again; the root stays private and is reached only through getRoot.
 */
public final class ActivityDebugSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEditDraft;

  @NonNull
  public final FrameLayout flOAID;

  @NonNull
  public final FrameLayout llEnvironment;

  @NonNull
  public final FrameLayout llUserToken;

  @NonNull
  public final FrameLayout llVersionCode;

  @NonNull
  public final SwitchCompat swEditDraft;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvOAID;

  @NonNull
  public final TextView tvUserToken;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityDebugSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEditDraft, @NonNull FrameLayout flOAID, @NonNull FrameLayout llEnvironment,
      @NonNull FrameLayout llUserToken, @NonNull FrameLayout llVersionCode,
      @NonNull SwitchCompat swEditDraft, @NonNull TextView tvEnvironment, @NonNull TextView tvOAID,
      @NonNull TextView tvUserToken, @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.flEditDraft = flEditDraft;
    this.flOAID = flOAID;
    this.llEnvironment = llEnvironment;
    this.llUserToken = llUserToken;
    this.llVersionCode = llVersionCode;
    this.swEditDraft = swEditDraft;
    this.tvEnvironment = tvEnvironment;
    this.tvOAID = tvOAID;
    this.tvUserToken = tvUserToken;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityDebugSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the layout root, and bind needs the root; attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.activity_debug_setting, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Checks run in declaration order and stop at the first miss: with fl_edit_draft present and
    // fl_o_a_i_d absent, the block breaks at the second check and only fl_o_a_i_d is reported,
    // even if later ids are also absent.
    missingId: {
      id = R.id.fl_edit_draft;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches.
      FrameLayout flEditDraft = ViewBindings.findChildViewById(rootView, id);
      if (flEditDraft == null) {
        break missingId;
      }

      id = R.id.fl_o_a_i_d;
      FrameLayout flOAID = ViewBindings.findChildViewById(rootView, id);
      if (flOAID == null) {
        break missingId;
      }

      id = R.id.ll_environment;
      FrameLayout llEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (llEnvironment == null) {
        break missingId;
      }

      id = R.id.ll_user_token;
      FrameLayout llUserToken = ViewBindings.findChildViewById(rootView, id);
      if (llUserToken == null) {
        break missingId;
      }

      id = R.id.ll_version_code;
      FrameLayout llVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (llVersionCode == null) {
        break missingId;
      }

      id = R.id.sw_edit_draft;
      SwitchCompat swEditDraft = ViewBindings.findChildViewById(rootView, id);
      if (swEditDraft == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_o_a_i_d;
      TextView tvOAID = ViewBindings.findChildViewById(rootView, id);
      if (tvOAID == null) {
        break missingId;
      }

      id = R.id.tv_user_token;
      TextView tvUserToken = ViewBindings.findChildViewById(rootView, id);
      if (tvUserToken == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another type throws
      // ClassCastException here.
      return new ActivityDebugSettingBinding((LinearLayout) rootView, flEditDraft, flOAID,
          llEnvironment, llUserToken, llVersionCode, swEditDraft, tvEnvironment, tvOAID,
          tvUserToken, tvVersionCode);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
