/*
 * Holds typed references to the views of the video editor screen, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * resolves each id below that root in a fixed order, wraps the eight included toolbar, panel,
 * script and top-bar layouts in their own binding classes, and hands the results to the private
 * constructor. The first id that cannot be found stops the lookups, and its resource name is
 * reported. getRoot returns the ConstraintLayout that was bound.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.layout.card.LinearCard;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class ActivityVideoEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding contract method that callers
   * pass to setContentView or return from a fragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aiLabelView;

  /**
   * Unlike the plain view fields, this holds the binding of an included layout, so its inner views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutEditorBottomToolbarBinding bottomToolbar;

  @NonNull
  public final ImageButton btnFullscreen;

  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final LayoutDigitalHumanToolbarBinding digitalHumanToolbar;

  @NonNull
  public final ImageView ivBackgroundUpload;

  @NonNull
  public final LinearLayout layoutBackgroundUpload;

  @NonNull
  public final LinearCard llTips;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final LayoutEditorPanelControlBinding panelControl;

  @NonNull
  public final FrameLayout previewPanel;

  @NonNull
  public final LayoutEditorScriptBinding scriptEditor;

  @NonNull
  public final LayoutStickerToolbarBinding stickerToolbar;

  @NonNull
  public final LayoutSubtitleToolbarBinding subtitleToolbar;

  @NonNull
  public final LayoutTextToolbarBinding textToolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final LayoutEditorTopBarBinding topBar;

  @NonNull
  public final TextView tvBackgroundUpload;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final ShapeTextView tvTirm;

  @NonNull
  public final View viewTemplateApply;

  @NonNull
  public final View viewTemplateTips;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed a
   * null check there.
   */
  private ActivityVideoEditorBinding(@NonNull ConstraintLayout rootView, @NonNull View aiLabelView,
      @NonNull LayoutEditorBottomToolbarBinding bottomToolbar,
      @NonNull ImageButton btnFullscreen, @NonNull FrameLayout canvasContainer,
      @NonNull LayoutDigitalHumanToolbarBinding digitalHumanToolbar,
      @NonNull ImageView ivBackgroundUpload, @NonNull LinearLayout layoutBackgroundUpload,
      @NonNull LinearCard llTips, @NonNull FrameLayout overlayContainer,
      @NonNull LayoutEditorPanelControlBinding panelControl, @NonNull FrameLayout previewPanel,
      @NonNull LayoutEditorScriptBinding scriptEditor,
      @NonNull LayoutStickerToolbarBinding stickerToolbar,
      @NonNull LayoutSubtitleToolbarBinding subtitleToolbar,
      @NonNull LayoutTextToolbarBinding textToolbar, @NonNull FrameLayout toolbarContainer,
      @NonNull LayoutEditorTopBarBinding topBar, @NonNull TextView tvBackgroundUpload,
      @NonNull AppCompatTextView tvChange, @NonNull AppCompatTextView tvDesc,
      @NonNull ShapeTextView tvTirm, @NonNull View viewTemplateApply,
      @NonNull View viewTemplateTips) {
    this.rootView = rootView;
    this.aiLabelView = aiLabelView;
    this.bottomToolbar = bottomToolbar;
    this.btnFullscreen = btnFullscreen;
    this.canvasContainer = canvasContainer;
    this.digitalHumanToolbar = digitalHumanToolbar;
    this.ivBackgroundUpload = ivBackgroundUpload;
    this.layoutBackgroundUpload = layoutBackgroundUpload;
    this.llTips = llTips;
    this.overlayContainer = overlayContainer;
    this.panelControl = panelControl;
    this.previewPanel = previewPanel;
    this.scriptEditor = scriptEditor;
    this.stickerToolbar = stickerToolbar;
    this.subtitleToolbar = subtitleToolbar;
    this.textToolbar = textToolbar;
    this.toolbarContainer = toolbarContainer;
    this.topBar = topBar;
    this.tvBackgroundUpload = tvBackgroundUpload;
    this.tvChange = tvChange;
    this.tvDesc = tvDesc;
    this.tvTirm = tvTirm;
    this.viewTemplateApply = viewTemplateApply;
    this.viewTemplateTips = viewTemplateTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root element's layout attributes against a
    // container, so the caller must set layout parameters if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true returns
    // the parent rather than the layout root, and bind needs the root; when a parent is given it
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_video_editor, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent may be true only when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Any failed lookup breaks out to the reporting code after the block; the only way to leave
    // the block normally is the constructor call at its end.
    missingId: {
      id = R.id.ai_label_view;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, so an id on the root never matches; if rootView is not a ViewGroup, this first
      // lookup finds nothing.
      View aiLabelView = ViewBindings.findChildViewById(rootView, id);
      if (aiLabelView == null) {
        break missingId;
      }

      id = R.id.bottom_toolbar;
      View bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      // The include tag's id finds the included layout's root, and that layout's own bind then
      // runs its own lookups, which can fail independently of this method.
      LayoutEditorBottomToolbarBinding bottomToolbarBinding = LayoutEditorBottomToolbarBinding.bind(bottomToolbar);

      id = R.id.btn_fullscreen;
      // The null check covers only a missing view; a view with this id of a different type makes
      // the cast throw ClassCastException instead of reaching the report.
      ImageButton btnFullscreen = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.canvas_container;
      FrameLayout canvasContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (canvasContainer == null) {
        break missingId;
      }

      id = R.id.digitalHumanToolbar;
      View digitalHumanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (digitalHumanToolbar == null) {
        break missingId;
      }
      // The digital human toolbar uses a camelCase id, unlike the snake_case ids around it, so
      // renaming it in the layout means changing this constant as well.
      LayoutDigitalHumanToolbarBinding digitalHumanToolbarBinding = LayoutDigitalHumanToolbarBinding.bind(digitalHumanToolbar);

      id = R.id.iv_background_upload;
      ImageView ivBackgroundUpload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundUpload == null) {
        break missingId;
      }

      id = R.id.layout_background_upload;
      LinearLayout layoutBackgroundUpload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundUpload == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearCard llTips = (LinearCard) ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.panel_control;
      View panelControl = ViewBindings.findChildViewById(rootView, id);
      if (panelControl == null) {
        break missingId;
      }
      // The panel control is bound before the preview panel is looked up, so if both are absent
      // the report names panel_control, following the order of the steps.
      LayoutEditorPanelControlBinding panelControlBinding = LayoutEditorPanelControlBinding.bind(panelControl);

      id = R.id.preview_panel;
      FrameLayout previewPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewPanel == null) {
        break missingId;
      }

      id = R.id.script_editor;
      View scriptEditor = ViewBindings.findChildViewById(rootView, id);
      if (scriptEditor == null) {
        break missingId;
      }
      LayoutEditorScriptBinding scriptEditorBinding = LayoutEditorScriptBinding.bind(scriptEditor);

      id = R.id.stickerToolbar;
      View stickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stickerToolbar == null) {
        break missingId;
      }
      LayoutStickerToolbarBinding stickerToolbarBinding = LayoutStickerToolbarBinding.bind(stickerToolbar);

      id = R.id.subtitleToolbar;
      View subtitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToolbar == null) {
        break missingId;
      }
      LayoutSubtitleToolbarBinding subtitleToolbarBinding = LayoutSubtitleToolbarBinding.bind(subtitleToolbar);

      id = R.id.textToolbar;
      View textToolbar = ViewBindings.findChildViewById(rootView, id);
      if (textToolbar == null) {
        break missingId;
      }
      LayoutTextToolbarBinding textToolbarBinding = LayoutTextToolbarBinding.bind(textToolbar);

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutEditorTopBarBinding topBarBinding = LayoutEditorTopBarBinding.bind(topBar);

      id = R.id.tv_background_upload;
      TextView tvBackgroundUpload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundUpload == null) {
        break missingId;
      }

      id = R.id.tv_change;
      AppCompatTextView tvChange = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tirm;
      ShapeTextView tvTirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTirm == null) {
        break missingId;
      }

      id = R.id.view_template_apply;
      View viewTemplateApply = ViewBindings.findChildViewById(rootView, id);
      if (viewTemplateApply == null) {
        break missingId;
      }

      id = R.id.view_template_tips;
      View viewTemplateTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTemplateTips == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type throws here even when
      // every child lookup succeeded.
      return new ActivityVideoEditorBinding((ConstraintLayout) rootView, aiLabelView,
          bottomToolbarBinding, btnFullscreen, canvasContainer, digitalHumanToolbarBinding,
          ivBackgroundUpload, layoutBackgroundUpload, llTips, overlayContainer, panelControlBinding,
          previewPanel, scriptEditorBinding, stickerToolbarBinding, subtitleToolbarBinding,
          textToolbarBinding, toolbarContainer, topBarBinding, tvBackgroundUpload, tvChange, tvDesc,
          tvTirm, viewTemplateApply, viewTemplateTips);
    }
    // For example, if ll_tips is absent, the first six lookups succeed, id still equals
    // R.id.ll_tips, and getResourceName gives a name of the form package:id/ll_tips, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The full message goes to MissingViewReporter.report, and what happens after that depends on
    // that call.
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
