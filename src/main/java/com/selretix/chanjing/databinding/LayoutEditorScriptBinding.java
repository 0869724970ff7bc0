/*
 * Binds the editor script layout: a LinearLayout root whose seven children are four LinearLayout
 * buttons, a TextView, a ScriptEditText and a RecyclerView. Inflation always ends in bind, which
 * resolves the children one by one in declaration order and creates the binding only if all seven
 * are found. Otherwise it reports the first missing id through MissingViewReporter and, if that
 * call returns, yields null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.widget.ScriptEditText;

import unnamed.MissingViewReporter;

/**
 * A view binding for the layout resource layout/layout_editor_script.xml.
 */
public final class LayoutEditorScriptBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed to match the layout's top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnInspiration;

  @NonNull
  public final LinearLayout btnPreviewVoice;

  @NonNull
  public final LinearLayout btnRandom;

  @NonNull
  public final LinearLayout btnVoice;

  @NonNull
  public final TextView btnVoiceText;

  @NonNull
  public final ScriptEditText editScript;

  @NonNull
  public final RecyclerView rvScenes;

  private LayoutEditorScriptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnInspiration, @NonNull LinearLayout btnPreviewVoice,
      @NonNull LinearLayout btnRandom, @NonNull LinearLayout btnVoice,
      @NonNull TextView btnVoiceText, @NonNull ScriptEditText editScript,
      @NonNull RecyclerView rvScenes) {
    this.rootView = rootView;
    this.btnInspiration = btnInspiration;
    this.btnPreviewVoice = btnPreviewVoice;
    this.btnRandom = btnRandom;
    this.btnVoice = btnVoice;
    this.btnVoiceText = btnVoiceText;
    this.editScript = editScript;
    this.rvScenes = rvScenes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, which bind
    // expects. The parent, when given, only shapes layout params.
    View root = inflater.inflate(R.layout.layout_editor_script, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorScriptBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so the failure path can name the view that broke the
    // chain.
    int id;
    // Any break jumps past the constructor to the reporting code. Only the first missing id in
    // this order is reported: if btnRandom and rvScenes are both absent, the message names
    // btnRandom.
    missingId: {
      id = R.id.btnInspiration;
      // findChildViewById searches only below rootView, so the root itself can never match one of
      // these ids.
      LinearLayout btnInspiration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnInspiration == null) {
        break missingId;
      }

      id = R.id.btnPreviewVoice;
      LinearLayout btnPreviewVoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewVoice == null) {
        break missingId;
      }

      id = R.id.btnRandom;
      LinearLayout btnRandom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      LinearLayout btnVoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btnVoiceText;
      // Unlike the four LinearLayout buttons above, this id must belong to a TextView, or the cast
      // fails.
      TextView btnVoiceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceText == null) {
        break missingId;
      }

      id = R.id.editScript;
      // The layout has to declare the app's ScriptEditText for this id; a plain EditText would
      // fail the cast.
      ScriptEditText editScript = (ScriptEditText) ViewBindings.findChildViewById(rootView, id);
      if (editScript == null) {
        break missingId;
      }

      id = R.id.rvScenes;
      RecyclerView rvScenes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvScenes == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded, with the root cast to LinearLayout.
      return new LayoutEditorScriptBinding((LinearLayout) rootView, btnInspiration,
          btnPreviewVoice, btnRandom, btnVoice, btnVoiceText, editScript, rvScenes);
    }
    // Converts the numeric id into its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
