/*
 * Wraps a volume settings panel inside a ConstraintLayout root: confirm and reset images, a
 * Material Slider and three text views. bind resolves all six children by id in declaration order.
 * Only when every lookup succeeds is the binding constructed. Otherwise the first missing id is
 * reported by resource name through MissingViewReporter.report.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.google.android.material.slider.Slider;

import unnamed.MissingViewReporter;

public final class FragmentEditorMusicParamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final Slider sliderVolume;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolumeLabel;

  @NonNull
  public final TextView tvVolumeValue;

  /**
   * Only bind calls this, and only after every child has been found.
   */
  private FragmentEditorMusicParamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnConfirm, @NonNull ImageView btnReset, @NonNull Slider sliderVolume,
      @NonNull TextView tvTitle, @NonNull TextView tvVolumeLabel,
      @NonNull TextView tvVolumeValue) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.sliderVolume = sliderVolume;
    this.tvTitle = tvTitle;
    this.tvVolumeLabel = tvVolumeLabel;
    this.tvVolumeValue = tvVolumeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorMusicParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorMusicParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. When attachToParent is true, the parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_editor_music_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorMusicParamsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.btnConfirm;
      ImageView btnConfirm = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageView btnReset = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnReset);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.slider_volume;
      // The result is cast to Slider, so a view with this id of another type throws
      // ClassCastException here instead of being reported as missing.
      Slider sliderVolume = (Slider) ViewBindings.findChildViewById(rootView, R.id.slider_volume);
      if (sliderVolume == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVolumeLabel;
      TextView tvVolumeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVolumeLabel);
      if (tvVolumeLabel == null) {
        break missingId;
      }

      id = R.id.tvVolumeValue;
      TextView tvVolumeValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVolumeValue);
      if (tvVolumeValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's root must be.
      return new FragmentEditorMusicParamsBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          sliderVolume, tvTitle, tvVolumeLabel, tvVolumeValue);
    }
    // The first id that failed becomes a package-qualified name in the report text.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
