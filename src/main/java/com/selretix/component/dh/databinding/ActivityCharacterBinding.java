/*
 * Binds the activity_character layout to typed fields for twenty required child views plus the
 * root. inflate produces the tree and passes it to bind. bind searches for each ID in field order,
 * casts each hit to its declared widget type, and builds the binding only when every view is
 * present. The first absent ID is reported through MissingViewReporter and bind then returns null.
 * The root ConstraintLayout is stored twice: once as root for getRoot and once as the public
 * rootView field.
 */
package com.selretix.component.dh.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.widget.button.toggle.SwitchIOSButton;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

import unnamed.MissingViewReporter;

public final class ActivityCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton btnBeauty;

  @NonNull
  public final AppCompatImageButton btnCrop;

  @NonNull
  public final AppCompatImageButton btnFlp;

  @NonNull
  public final ShapeButton btnNextStep;

  @NonNull
  public final AppCompatImageButton btnPlayer;

  @NonNull
  public final ShapeButton btnRetake;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final GLSurfaceView glview;

  @NonNull
  public final ShapeConstraintLayout llBottomContainer;

  @NonNull
  public final LinearLayoutCompat llEditorContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same ConstraintLayout as root, because bind passes rootView2 for both parameters; it
   * is the top of the tree, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final SwitchIOSButton switchButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCompress;

  @NonNull
  public final AppCompatTextView tvDenoisingDesc;

  @NonNull
  public final AppCompatTextView tvDenoisingTitle;

  @NonNull
  public final AppCompatTextView tvSelectDigitalHuManTitle;

  /**
   * Parameters follow field order; bind passes the root layout both first and fourteenth, between
   * progressBar and rvVoice.
   */
  private ActivityCharacterBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageButton btnBeauty, @NonNull AppCompatImageButton btnCrop,
      @NonNull AppCompatImageButton btnFlp, @NonNull ShapeButton btnNextStep,
      @NonNull AppCompatImageButton btnPlayer, @NonNull ShapeButton btnRetake,
      @NonNull CardView cardView, @NonNull FrameLayout flVideo, @NonNull GLSurfaceView glview,
      @NonNull ShapeConstraintLayout llBottomContainer,
      @NonNull LinearLayoutCompat llEditorContainer, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVoice,
      @NonNull SwitchIOSButton switchButton, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvCompress, @NonNull AppCompatTextView tvDenoisingDesc,
      @NonNull AppCompatTextView tvDenoisingTitle,
      @NonNull AppCompatTextView tvSelectDigitalHuManTitle) {
    this.root = root;
    this.btnBeauty = btnBeauty;
    this.btnCrop = btnCrop;
    this.btnFlp = btnFlp;
    this.btnNextStep = btnNextStep;
    this.btnPlayer = btnPlayer;
    this.btnRetake = btnRetake;
    this.cardView = cardView;
    this.flVideo = flVideo;
    this.glview = glview;
    this.llBottomContainer = llBottomContainer;
    this.llEditorContainer = llEditorContainer;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.rvVoice = rvVoice;
    this.switchButton = switchButton;
    this.titleBar = titleBar;
    this.tvCompress = tvCompress;
    this.tvDenoisingDesc = tvDenoisingDesc;
    this.tvDenoisingTitle = tvDenoisingTitle;
    this.tvSelectDigitalHuManTitle = tvSelectDigitalHuManTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Delegates with no parent, so the inflated root gets no layout params from a parent and is
   * returned detached.
   */
  @NonNull
  public static ActivityCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCharacterBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after any break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.btn_beauty;
      // findChildViewById searches the descendants of rootView, not rootView itself; a view found
      // under the right ID but of another class makes the cast throw ClassCastException instead of
      // reaching the report.
      AppCompatImageButton btnBeauty = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBeauty == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      AppCompatImageButton btnCrop = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_flp;
      AppCompatImageButton btnFlp = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFlp == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      ShapeButton btnNextStep = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_player;
      AppCompatImageButton btnPlayer = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      ShapeButton btnRetake = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.glview;
      GLSurfaceView glview = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (glview == null) {
        break missingId;
      }

      // llBottomContainer must be a ShapeConstraintLayout or a subclass of it, and
      // llEditorContainer a LinearLayoutCompat, for the casts to pass.
      id = R.id.ll_bottom_container;
      ShapeConstraintLayout llBottomContainer = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_editor_container;
      LinearLayoutCompat llEditorContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llEditorContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after the first twelve lookups succeed. If the root is not a
      // ConstraintLayout, the cast throws here, but a layout missing one of those twelve views
      // still reports that view first. The eight lookups below run only once this cast has passed.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.rv_voice;
      RecyclerView rvVoice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVoice == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchIOSButton switchButton = (SwitchIOSButton) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_compress;
      AppCompatTextView tvCompress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompress == null) {
        break missingId;
      }

      id = R.id.tv_denoising_desc;
      AppCompatTextView tvDenoisingDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDenoisingDesc == null) {
        break missingId;
      }

      id = R.id.tv_denoising_title;
      AppCompatTextView tvDenoisingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDenoisingTitle == null) {
        break missingId;
      }

      // This is the last of the twenty lookups, so reaching the constructor below means every
      // required view was found with the expected type.
      id = R.id.tv_select_digital_hu_man_title;
      AppCompatTextView tvSelectDigitalHuManTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDigitalHuManTitle == null) {
        break missingId;
      }

      return new ActivityCharacterBinding(rootView2, btnBeauty, btnCrop, btnFlp,
          btnNextStep, btnPlayer, btnRetake, cardView, flVideo, glview, llBottomContainer,
          llEditorContainer, progressBar, rootView2, rvVoice, switchButton, titleBar, tvCompress,
          tvDenoisingDesc, tvDenoisingTitle, tvSelectDigitalHuManTitle);
    }
    // Example: if only switch_button is absent, the thirteen lookups before it succeed, id holds
    // R.id.switch_button, and the message ends with its resource name in package:id/switch_button
    // form; the five lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    // Returning null means callers of bind and of the three-argument inflate must check the result
    // before touching any field.
    return null;
  }
}
