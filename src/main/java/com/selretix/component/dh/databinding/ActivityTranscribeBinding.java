/*
 * Binds the transcribe screen layout, R.layout.activity_transcribe, whose root is a FrameLayout.
 * Its twenty-one child fields are typed from the platform, AppCompat, third-party shape views and
 * the app's own widget packages. inflate creates the tree without attaching it, adds it to the
 * parent only on request, and passes the root to bind. bind searches for each child in a fixed
 * order, then either builds the binding or reports the first id that was absent. The binding holds
 * only final references into that tree and keeps no state of its own.
 */
package com.selretix.component.dh.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.component.dh.v.widget.TranscribeBottomEditor;
import com.selretix.widget.framlayout.DraggableLayout;
import com.selretix.widget.textview.CountDownView;
import com.selretix.widget.textview.DrawableTextView;
import com.selretix.widget.view.CountingProgress;
import com.selretix.widget.view.RecordingStatusView;
import com.selretix.widget.view.ScanCodeView;
import com.selretix.widget.view.news.ScrollingTextView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class ActivityTranscribeBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names are camelCase, but the first four layout ids are snake_case (btn_back, btn_close,
   * btn_switch_camera, btn_toggle); renaming one of those ids in the layout means changing the
   * matching R.id reference in bind.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnSwitchCamera;

  @NonNull
  public final AppCompatImageButton btnToggle;

  /**
   * Typed as AppCompatImageView, unlike the four AppCompatImageButton fields above, so the element
   * under R.id.btnTranscribe must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView btnTranscribe;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final CountingProgress countingProgress;

  @NonNull
  public final DraggableLayout draggableLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTitleContainer;

  @NonNull
  public final GLSurfaceView glview;

  @NonNull
  public final ShapeLinearLayout llTips;

  @NonNull
  public final RecordingStatusView recordingStatusView;

  @NonNull
  public final ScanCodeView scanCodeView;

  @NonNull
  public final ScrollingTextView scrollingTextView;

  @NonNull
  public final DrawableTextView switchScriptText;

  @NonNull
  public final TranscribeBottomEditor transcribeBottomEditor;

  @NonNull
  public final ShapeTextView tvBottomTerm;

  @NonNull
  public final AppCompatTextView tvCheckShotEnvironment;

  @NonNull
  public final AppCompatTextView tvRecordPromptText;

  @NonNull
  public final ShapeTextView tvSuggestionPrompt;

  /**
   * Private; only bind calls it, after every lookup succeeded, and the argument order in that call
   * must match this parameter order, since several neighbouring parameters share a type.
   */
  private ActivityTranscribeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatImageButton btnSwitchCamera, @NonNull AppCompatImageButton btnToggle,
      @NonNull AppCompatImageView btnTranscribe, @NonNull CountDownView countDownView,
      @NonNull CountingProgress countingProgress, @NonNull DraggableLayout draggableLayout,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flTitleContainer,
      @NonNull GLSurfaceView glview, @NonNull ShapeLinearLayout llTips,
      @NonNull RecordingStatusView recordingStatusView, @NonNull ScanCodeView scanCodeView,
      @NonNull ScrollingTextView scrollingTextView, @NonNull DrawableTextView switchScriptText,
      @NonNull TranscribeBottomEditor transcribeBottomEditor, @NonNull ShapeTextView tvBottomTerm,
      @NonNull AppCompatTextView tvCheckShotEnvironment,
      @NonNull AppCompatTextView tvRecordPromptText, @NonNull ShapeTextView tvSuggestionPrompt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnToggle = btnToggle;
    this.btnTranscribe = btnTranscribe;
    this.countDownView = countDownView;
    this.countingProgress = countingProgress;
    this.draggableLayout = draggableLayout;
    this.flContainer = flContainer;
    this.flTitleContainer = flTitleContainer;
    this.glview = glview;
    this.llTips = llTips;
    this.recordingStatusView = recordingStatusView;
    this.scanCodeView = scanCodeView;
    this.scrollingTextView = scrollingTextView;
    this.switchScriptText = switchScriptText;
    this.transcribeBottomEditor = transcribeBottomEditor;
    this.tvBottomTerm = tvBottomTerm;
    this.tvCheckShotEnvironment = tvCheckShotEnvironment;
    this.tvRecordPromptText = tvRecordPromptText;
    this.tvSuggestionPrompt = tvSuggestionPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout params derived from a parent.
   */
  @NonNull
  public static ActivityTranscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects, and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_transcribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranscribeBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.btn_back;
      // The generic result is cast on assignment, so a view with the right id but a different type
      // throws ClassCastException rather than being reported as missing.
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      AppCompatImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      AppCompatImageButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.btnTranscribe;
      AppCompatImageView btnTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnTranscribe == null) {
        break missingId;
      }

      id = R.id.countDownView;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.countingProgress;
      CountingProgress countingProgress = ViewBindings.findChildViewById(rootView, id);
      if (countingProgress == null) {
        break missingId;
      }

      id = R.id.draggableLayout;
      DraggableLayout draggableLayout = ViewBindings.findChildViewById(rootView, id);
      if (draggableLayout == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flTitleContainer;
      FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.glview;
      GLSurfaceView glview = ViewBindings.findChildViewById(rootView, id);
      if (glview == null) {
        break missingId;
      }

      id = R.id.llTips;
      // ShapeLinearLayout is a third-party layout type; the element under llTips in
      // activity_transcribe must be that class or a subclass for this assignment to succeed.
      ShapeLinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.recordingStatusView;
      RecordingStatusView recordingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (recordingStatusView == null) {
        break missingId;
      }

      // This is com.selretix.widget.view.ScanCodeView. It is a different class from the
      // news-package ScanCodeView bound under the same id in the upload binding.
      id = R.id.scanCodeView;
      ScanCodeView scanCodeView = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeView == null) {
        break missingId;
      }

      id = R.id.scrollingTextView;
      ScrollingTextView scrollingTextView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingTextView == null) {
        break missingId;
      }

      id = R.id.switchScriptText;
      DrawableTextView switchScriptText = ViewBindings.findChildViewById(rootView, id);
      if (switchScriptText == null) {
        break missingId;
      }

      id = R.id.transcribeBottomEditor;
      // TranscribeBottomEditor comes from this component's own widget package, unlike the other
      // custom views here, which come from com.selretix.widget.
      TranscribeBottomEditor transcribeBottomEditor = ViewBindings.findChildViewById(rootView, id);
      if (transcribeBottomEditor == null) {
        break missingId;
      }

      id = R.id.tvBottomTerm;
      ShapeTextView tvBottomTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTerm == null) {
        break missingId;
      }

      id = R.id.tvCheckShotEnvironment;
      AppCompatTextView tvCheckShotEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckShotEnvironment == null) {
        break missingId;
      }

      id = R.id.tvRecordPromptText;
      AppCompatTextView tvRecordPromptText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPromptText == null) {
        break missingId;
      }

      id = R.id.tvSuggestionPrompt;
      ShapeTextView tvSuggestionPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionPrompt == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast of the root to FrameLayout
      // happens last, so a mismatched root type shows up only for an otherwise complete layout.
      return new ActivityTranscribeBinding((FrameLayout) rootView, btnBack, btnClose,
          btnSwitchCamera, btnToggle, btnTranscribe, countDownView, countingProgress,
          draggableLayout, flContainer, flTitleContainer, glview, llTips, recordingStatusView,
          scanCodeView, scrollingTextView, switchScriptText, transcribeBottomEditor, tvBottomTerm,
          tvCheckShotEnvironment, tvRecordPromptText, tvSuggestionPrompt);
    }
    // Example: if tvCheckShotEnvironment is the first absent view, id equals
    // R.id.tvCheckShotEnvironment and its full resource name, not the number, goes into the
    // message; getResourceName throws Resources.NotFoundException for an id these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
