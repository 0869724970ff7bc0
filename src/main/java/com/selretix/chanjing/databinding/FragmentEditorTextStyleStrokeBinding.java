/*
 * Binds the fragment_editor_text_style_stroke layout, pairing a RecyclerView with a Slider under a
 * LinearLayout root. inflate and bind form one path: inflating yields the root view, and bind
 * checks both children by id in a fixed order. bind then either wraps them with the root or
 * reports the first absent id.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.google.android.material.slider.Slider;

import unnamed.MissingViewReporter;

public final class FragmentEditorTextStyleStrokeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView strokeColorRecyclerView;

  @NonNull
  public final Slider strokeWidthSlider;

  private FragmentEditorTextStyleStrokeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView strokeColorRecyclerView, @NonNull Slider strokeWidthSlider) {
    this.rootView = rootView;
    this.strokeColorRecyclerView = strokeColorRecyclerView;
    this.strokeWidthSlider = strokeWidthSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorTextStyleStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorTextStyleStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, it supplies layout params during inflation. Adding the root
    // afterwards keeps the returned value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_editor_text_style_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorTextStyleStrokeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run strokeColorRecyclerView first, then strokeWidthSlider. If both are missing, only
    // the first is reported, because the break happens before the second id is assigned.
    missingId: {
      id = R.id.strokeColorRecyclerView;
      RecyclerView strokeColorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (strokeColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.strokeWidthSlider;
      Slider strokeWidthSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (strokeWidthSlider == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be a LinearLayout.
      return new FragmentEditorTextStyleStrokeBinding((LinearLayout) rootView,
          strokeColorRecyclerView, strokeWidthSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
