/*
 * Binds a FrameLayout-rooted layout that holds a Lottie loading animation and a fonts
 * RecyclerView. inflate builds the tree and passes it to bind. bind finds the animation first,
 * then the list, and reports the first absent id by resource name through
 * MissingViewReporter.report.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentEditorTextFontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView rvFonts;

  private FragmentEditorTextFontBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull RecyclerView rvFonts) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.rvFonts = rvFonts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A non-null parent is needed when attachToParent is
    // true, because of the addView below.
    View root = inflater.inflate(R.layout.fragment_editor_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorTextFontBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the failure path name exactly the view that was not
    // found.
    missingId: {
      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottieLoading);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.rvFonts;
      RecyclerView rvFonts = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvFonts);
      if (rvFonts == null) {
        break missingId;
      }

      // Reached when both children exist. The root must be a FrameLayout for the cast.
      return new FragmentEditorTextFontBinding((FrameLayout) rootView, lottieLoading, rvFonts);
    }
    // Turns the missing id into its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
