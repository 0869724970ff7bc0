/*
 * Exposes the thirteen required child views of the item_editor_music layout as final public
 * fields, all resolved once by bind. inflate creates the tree under an optional parent and passes
 * the root to bind. bind looks up each child in a fixed sequence and casts it to its declared
 * widget type, including a custom FiveBarWaveView and a Material Slider. The instance is built
 * only after every lookup returns a view, so code holding one can read any field without null
 * checks. A failed lookup ends in a call to MissingViewReporter and a null result.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.view.news.FiveBarWaveView;
import com.google.android.material.slider.Slider;

import unnamed.MissingViewReporter;

public final class ItemEditorMusicBinding implements ViewBinding {
  /**
   * Set from the root that bind receives after casting it to ConstraintLayout; getRoot hands back
   * this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FiveBarWaveView barWaveView;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView musicDuration;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final Slider sliderVolume;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceValue;

  /**
   * Private, so instances come only from bind; the parameters follow the order of the lookups in
   * bind.
   */
  private ItemEditorMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FiveBarWaveView barWaveView, @NonNull ConstraintLayout clVoice,
      @NonNull FrameLayout flSelected, @NonNull FrameLayout iconContainer, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llContent, @NonNull TextView musicDuration,
      @NonNull ImageView musicIcon, @NonNull TextView musicName, @NonNull Slider sliderVolume,
      @NonNull TextView tvCancel, @NonNull TextView tvVoice, @NonNull TextView tvVoiceValue) {
    this.rootView = rootView;
    this.barWaveView = barWaveView;
    this.clVoice = clVoice;
    this.flSelected = flSelected;
    this.iconContainer = iconContainer;
    this.ivPlay = ivPlay;
    this.llContent = llContent;
    this.musicDuration = musicDuration;
    this.musicIcon = musicIcon;
    this.musicName = musicName;
    this.sliderVolume = sliderVolume;
    this.tvCancel = tvCancel;
    this.tvVoice = tvVoice;
    this.tvVoiceValue = tvVoiceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only resolves layout params at this point. It is attached by hand
    // below, and only if attachToParent is true. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_editor_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // Lookups run in the order listed, and the first null ends the block, so later ids are never
    // checked. Example: with musicIcon and tvCancel both missing, the report names musicIcon.
    missingId: {
      id = R.id.barWaveView;
      // ViewBindings.findChildViewById searches beneath rootView but not rootView itself. The cast
      // fails if barWaveView is not a FiveBarWaveView.
      FiveBarWaveView barWaveView = (FiveBarWaveView) ViewBindings.findChildViewById(rootView, id);
      if (barWaveView == null) {
        break missingId;
      }

      id = R.id.clVoice;
      ConstraintLayout clVoice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.flSelected;
      FrameLayout flSelected = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.musicDuration;
      TextView musicDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (musicDuration == null) {
        break missingId;
      }

      id = R.id.musicIcon;
      ImageView musicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.musicName;
      TextView musicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.slider_volume;
      // This cast requires the view at slider_volume to be a Material Slider or a subclass of it.
      Slider sliderVolume = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderVolume == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tvVoiceValue;
      TextView tvVoiceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceValue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast throws if the layout's top
      // view is not a ConstraintLayout.
      return new ItemEditorMusicBinding((ConstraintLayout) rootView, barWaveView, clVoice,
          flSelected, iconContainer, ivPlay, llContent, musicDuration, musicIcon, musicName,
          sliderVolume, tvCancel, tvVoice, tvVoiceValue);
    }
    // getResourceName turns the int id kept in id back into its full resource name for the
    // message. Null is returned after the report if report returns.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
