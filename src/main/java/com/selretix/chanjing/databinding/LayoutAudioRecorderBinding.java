/*
 * Wraps the audio recorder layout and gives typed references to its record, delete and confirm
 * buttons, its duration and hint texts, and its waveform view. Both inflate overloads build the
 * view tree unattached, then hand it to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all six are found. The root must be a ConstraintLayout, because
 * bind casts it to that type. Every field is set once in the constructor, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.widget.editor.WaveformView;

import unnamed.MissingViewReporter;

public final class LayoutAudioRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnConfirm;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final WaveformView waveformView;

  private LayoutAudioRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnConfirm, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnRecord, @NonNull TextView tvDuration, @NonNull TextView tvHint,
      @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.btnRecord = btnRecord;
    this.tvDuration = tvDuration;
    this.tvHint = tvHint;
    this.waveformView = waveformView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout params against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so the returned View is the layout root itself
    // and not the parent. The parent, if given, only supplies layout params, and attaching is then
    // done by hand. For that reason parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audio_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioRecorderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the block, id names
    // the view that was not found. For example, if btn_record is absent, the checks for
    // btn_confirm and btn_delete pass, id is left at R.id.btn_record, and later views are never
    // searched.
    missingId: {
      id = R.id.btn_confirm;
      ImageButton btnConfirm = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageButton btnDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageButton btnRecord = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.waveform_view;
      WaveformView waveformView = (WaveformView) ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new LayoutAudioRecorderBinding((ConstraintLayout) rootView, btnConfirm, btnDelete,
          btnRecord, tvDuration, tvHint, waveformView);
    }
    // getResourceName returns a full name of the form package:id/entry, so the report names the
    // missing view. The method then returns null in place of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
