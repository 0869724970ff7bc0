/*
 * Gives typed access to eighteen child views of the activity_script_editor layout. These are a
 * ScriptEditText, a ScrollView, nine Button controls, an ImageButton and a TextView bound as close
 * and clear controls, a character-count TextView, and the LinearLayout and FrameLayout containers
 * around them. inflate creates the tree and passes it to bind. bind looks each view up by id in
 * the fixed order of its steps and builds the binding only when all eighteen exist; otherwise it
 * reports the resource name of the first missing one to MissingViewReporter.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.widget.ScriptEditText;

import unnamed.MissingViewReporter;

/**
 * The constructor is private, so instances come only from bind. Each field is final and set once.
 */
public final class ActivityScriptEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAIRewrite;

  @NonNull
  public final Button btnAIText;

  @NonNull
  public final Button btnAudioDriven;

  /**
   * btnClear is a TextView and btnClose an ImageButton, unlike the nine Button fields. Because
   * ImageButton is not a TextView, code that treats all btn fields alike can only rely on View
   * methods.
   */
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnExtractText;

  @NonNull
  public final Button btnInspirationCreate;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnRandom;

  @NonNull
  public final Button btnTextInput;

  /**
   * Uses the app's ScriptEditText class, so the view with id et_script must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ScriptEditText etScript;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llScriptType;

  @NonNull
  public final ScrollView svTextInput;

  /**
   * Bound as FrameLayout here, while activity_record_video binds R.id.toolbar as a
   * ConstraintLayout. Each binding casts to the type used in its own layout.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvCharCount;

  /**
   * Parameters arrive in the same order bind looks the views up. Many of them share the type
   * Button, so swapping two arguments would compile but bind the wrong buttons to the fields.
   */
  private ActivityScriptEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAIRewrite, @NonNull Button btnAIText, @NonNull Button btnAudioDriven,
      @NonNull TextView btnClear, @NonNull ImageButton btnClose, @NonNull Button btnDone,
      @NonNull Button btnExtractText, @NonNull Button btnInspirationCreate,
      @NonNull Button btnPause, @NonNull Button btnRandom, @NonNull Button btnTextInput,
      @NonNull ScriptEditText etScript, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llScriptType,
      @NonNull ScrollView svTextInput, @NonNull FrameLayout toolbar,
      @NonNull TextView tvCharCount) {
    this.rootView = rootView;
    this.btnAIRewrite = btnAIRewrite;
    this.btnAIText = btnAIText;
    this.btnAudioDriven = btnAudioDriven;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnExtractText = btnExtractText;
    this.btnInspirationCreate = btnInspirationCreate;
    this.btnPause = btnPause;
    this.btnRandom = btnRandom;
    this.btnTextInput = btnTextInput;
    this.etScript = etScript;
    this.flContent = flContent;
    this.llBottomContainer = llBottomContainer;
    this.llScriptType = llScriptType;
    this.svTextInput = svTextInput;
    this.toolbar = toolbar;
    this.tvCharCount = tvCharCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the layout's root element are not
    // applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. parent is used only to
    // build layout params.
    View root = inflater.inflate(R.layout.activity_script_editor, parent, false);
    // Calls addView on parent, so passing true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each of the eighteen lookups, so a break leaves it naming the first
    // view not found. For example, if btn_done is missing but the five views before it exist, the
    // report names btn_done and the twelve later lookups never run.
    missingId: {
      // The ids mix upper- and lower-case parts, such as btn_AIRewrite, and the R.id names must
      // match the layout exactly.
      id = R.id.btn_AIRewrite;
      Button btnAIRewrite = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAIRewrite == null) {
        break missingId;
      }

      id = R.id.btn_AIText;
      Button btnAIText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAIText == null) {
        break missingId;
      }

      id = R.id.btn_AudioDriven;
      Button btnAudioDriven = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAudioDriven == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_extract_text;
      Button btnExtractText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnExtractText == null) {
        break missingId;
      }

      id = R.id.btn_inspiration_create;
      Button btnInspirationCreate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnInspirationCreate == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      Button btnPause = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_random;
      Button btnRandom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btn_text_input;
      Button btnTextInput = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTextInput == null) {
        break missingId;
      }

      id = R.id.et_script;
      // A view found under et_script but of another class fails this cast, so it never reaches the
      // missing-view report.
      ScriptEditText etScript = (ScriptEditText) ViewBindings.findChildViewById(rootView, id);
      if (etScript == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_script_type;
      LinearLayout llScriptType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llScriptType == null) {
        break missingId;
      }

      id = R.id.sv_text_input;
      ScrollView svTextInput = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svTextInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      TextView tvCharCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with another top-level type throws
      // even when all children were found.
      return new ActivityScriptEditorBinding((ConstraintLayout) rootView, btnAIRewrite, btnAIText,
          btnAudioDriven, btnClear, btnClose, btnDone, btnExtractText, btnInspirationCreate,
          btnPause, btnRandom, btnTextInput, etScript, flContent, llBottomContainer, llScriptType,
          svTextInput, toolbar, tvCharCount);
    }
    // Converts the numeric id into its package:type/entry name so the message identifies the
    // missing view, for example one ending in id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
