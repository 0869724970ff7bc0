/*
 * Binds a layout that has no id-bearing children, so the binding holds only its FrameLayout root.
 * bind does no child lookups. It checks the root and casts it.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentEditorTextKeyboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentEditorTextKeyboardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorTextKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorTextKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. Attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_editor_text_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorTextKeyboardBinding bind(@NonNull View rootView) {
    // This root check is the only check. A failure is reported under the literal name rootView
    // instead of a resource name.
    if (rootView == null) {
      MissingViewReporter.report("rootView");
      return null;
    }

    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new FragmentEditorTextKeyboardBinding((FrameLayout) rootView);
  }
}
