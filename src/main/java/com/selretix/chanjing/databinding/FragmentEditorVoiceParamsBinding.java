/*
 * Binds the fragment_editor_voice_params layout, a ConstraintLayout root holding two image
 * buttons, three Material Sliders, five TextViews and a divider View. inflate creates the tree and
 * routes its root into bind, which requires all eleven views. bind resolves them by id one after
 * another and constructs the binding only once every lookup has succeeded. The binding stores the
 * views in final fields, so callers can set listeners and text without further lookups.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.google.android.material.slider.Slider;

import unnamed.MissingViewReporter;

public final class FragmentEditorVoiceParamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnConfirm;

  @NonNull
  public final AppCompatImageButton btnReset;

  /**
   * This field is typed as a plain View, so bind applies no cast to it and accepts any view type
   * that has this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Slider sliderPitch;

  @NonNull
  public final Slider sliderSpeed;

  @NonNull
  public final Slider sliderVolume;

  @NonNull
  public final TextView tvPitchValue;

  @NonNull
  public final TextView tvResetText;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolumeValue;

  /**
   * The constructor is private, so instances come only from bind, which passes in views it has
   * already checked are non-null.
   */
  private FragmentEditorVoiceParamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnConfirm, @NonNull AppCompatImageButton btnReset,
      @NonNull View divider, @NonNull Slider sliderPitch, @NonNull Slider sliderSpeed,
      @NonNull Slider sliderVolume, @NonNull TextView tvPitchValue, @NonNull TextView tvResetText,
      @NonNull TextView tvSpeedValue, @NonNull TextView tvTitle, @NonNull TextView tvVolumeValue) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.divider = divider;
    this.sliderPitch = sliderPitch;
    this.sliderSpeed = sliderSpeed;
    this.sliderVolume = sliderVolume;
    this.tvPitchValue = tvPitchValue;
    this.tvResetText = tvResetText;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTitle = tvTitle;
    this.tvVolumeValue = tvVolumeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorVoiceParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorVoiceParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the ConstraintLayout itself. An attach
    // flag of true here would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.fragment_editor_voice_params, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorVoiceParamsBinding bind(@NonNull View rootView) {
    int id;
    // The break target shares the id variable, so after a failed lookup control leaves the block
    // with id set to that lookup's id. For instance, if btnConfirm and btnReset exist but divider
    // is absent, id is R.id.divider and that name is reported.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatImageButton btnConfirm = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatImageButton btnReset = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.slider_pitch;
      Slider sliderPitch = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderPitch == null) {
        break missingId;
      }

      id = R.id.slider_speed;
      Slider sliderSpeed = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderSpeed == null) {
        break missingId;
      }

      id = R.id.slider_volume;
      Slider sliderVolume = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderVolume == null) {
        break missingId;
      }

      id = R.id.tv_pitch_value;
      TextView tvPitchValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPitchValue == null) {
        break missingId;
      }

      id = R.id.tv_reset_text;
      TextView tvResetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResetText == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_volume_value;
      TextView tvVolumeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout. Each child cast above does the same if the matching id belongs to a view
      // of another type.
      return new FragmentEditorVoiceParamsBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          divider, sliderPitch, sliderSpeed, sliderVolume, tvPitchValue, tvResetText, tvSpeedValue,
          tvTitle, tvVolumeValue);
    }
    // Builds the report text from the fully qualified resource name of the missing id before
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
