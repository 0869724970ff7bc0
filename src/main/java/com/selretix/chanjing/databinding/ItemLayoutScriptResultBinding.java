/*
 * Binds the item_layout_script_result layout: a LinearLayout root holding six TextView action
 * views, three LinearLayout groups, an EditText named tvContent, a ScrollView and two label
 * TextViews. inflate produces the tree and passes it to bind. bind resolves the thirteen children
 * in field order and constructs the binding only after every lookup succeeds. Unlike the script
 * generating binding, the root cast here happens at construction, after the lookups.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemLayoutScriptResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout llEditActions;

  @NonNull
  public final LinearLayout llNormalActions;

  @NonNull
  public final LinearLayout llStructure;

  /**
   * Typed EditText, so the view under tv_content must be an EditText or a subclass; otherwise the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditText tvContent;

  /**
   * Looked up by R.id.scrollView6, so the layout ID must keep this exact spelling. Like the other
   * views, it may sit anywhere below the root.
   */
  @NonNull
  public final ScrollView scrollView6;

  @NonNull
  public final TextView tvScriptTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes the root plus the thirteen found views in the
   * field order shown here.
   */
  private ItemLayoutScriptResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelEdit, @NonNull TextView btnCopy, @NonNull TextView btnCreateVideo,
      @NonNull TextView btnEdit, @NonNull TextView btnSave, @NonNull TextView btnSaveTodb,
      @NonNull LinearLayout llEditActions, @NonNull LinearLayout llNormalActions,
      @NonNull LinearLayout llStructure, @NonNull EditText tvContent, @NonNull ScrollView scrollView6,
      @NonNull TextView tvScriptTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancelEdit = btnCancelEdit;
    this.btnCopy = btnCopy;
    this.btnCreateVideo = btnCreateVideo;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.btnSaveTodb = btnSaveTodb;
    this.llEditActions = llEditActions;
    this.llNormalActions = llNormalActions;
    this.llStructure = llStructure;
    this.tvContent = tvContent;
    this.scrollView6 = scrollView6;
    this.tvScriptTag = tvScriptTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutScriptResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters; the caller attaches it if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutScriptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout attributes become parameters for it.
    // Attaching happens in the next step, so bind always receives the bare inflated root.
    View root = inflater.inflate(R.layout.item_layout_script_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutScriptResultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in field order. If btn_copy and tv_title were both missing, only btn_copy would
    // be reported and the remaining eleven lookups would be skipped.
    missingId: {
      id = R.id.btn_cancel_edit;
      TextView btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_create_video;
      TextView btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_todb;
      TextView btnSaveTodb = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTodb == null) {
        break missingId;
      }

      id = R.id.ll_edit_actions;
      LinearLayout llEditActions = ViewBindings.findChildViewById(rootView, id);
      if (llEditActions == null) {
        break missingId;
      }

      id = R.id.ll_normal_actions;
      LinearLayout llNormalActions = ViewBindings.findChildViewById(rootView, id);
      if (llNormalActions == null) {
        break missingId;
      }

      id = R.id.ll_structure;
      LinearLayout llStructure = ViewBindings.findChildViewById(rootView, id);
      if (llStructure == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.scrollView6;
      ScrollView scrollView6 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView6 == null) {
        break missingId;
      }

      id = R.id.tv_script_tag;
      TextView tvScriptTag = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root of another type throws
      // rather than being reported.
      return new ItemLayoutScriptResultBinding((LinearLayout) rootView, btnCancelEdit, btnCopy,
          btnCreateVideo, btnEdit, btnSave, btnSaveTodb, llEditActions, llNormalActions, llStructure,
          tvContent, scrollView6, tvScriptTag, tvTitle);
    }
    // getResourceName yields a package:id/entry string, for example one ending in
    // id/btn_save_todb, which is appended to a fixed message before reporting.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    // Reached only if the report call returns. A caller that binds an existing view tree directly
    // gets null when the layout lacks any of the thirteen views.
    return null;
  }
}
