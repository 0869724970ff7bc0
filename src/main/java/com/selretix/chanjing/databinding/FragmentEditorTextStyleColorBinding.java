/*
 * Binds the fragment_editor_text_style_color layout, whose LinearLayout root holds two Material
 * Sliders and a RecyclerView. The one-argument inflate delegates with no parent. The
 * three-argument inflate inflates the layout, optionally adds the root to a parent, and passes it
 * to bind. bind resolves each child by id and builds the binding through the private constructor.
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

public final class FragmentEditorTextStyleColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider alphaSlider;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final Slider sizeSlider;

  private FragmentEditorTextStyleColorBinding(@NonNull LinearLayout rootView,
      @NonNull Slider alphaSlider, @NonNull RecyclerView colorRecyclerView,
      @NonNull Slider sizeSlider) {
    this.rootView = rootView;
    this.alphaSlider = alphaSlider;
    this.colorRecyclerView = colorRecyclerView;
    this.sizeSlider = sizeSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorTextStyleColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorTextStyleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given, so the
    // later cast in bind applies to that root.
    View root = inflater.inflate(R.layout.fragment_editor_text_style_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, and each child found must have the type it is cast
   * to; otherwise a ClassCastException follows.
   */
  @NonNull
  public static FragmentEditorTextStyleColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alphaSlider;
      Slider alphaSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (alphaSlider == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.sizeSlider;
      Slider sizeSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sizeSlider == null) {
        break missingId;
      }

      return new FragmentEditorTextStyleColorBinding((LinearLayout) rootView, alphaSlider,
          colorRecyclerView, sizeSlider);
    }
    // This line is reached only through a break, so id still holds the id whose lookup returned
    // null. For example, it is sizeSlider when only that view is absent. getResourceName turns
    // that id into its full resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
