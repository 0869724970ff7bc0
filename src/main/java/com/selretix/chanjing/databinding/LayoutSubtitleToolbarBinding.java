/*
 * Binds the subtitle toolbar layout: a LinearLayout root with three LinearLayout buttons. Both
 * inflate overloads end in bind, which resolves the three ids in a fixed order and builds the
 * binding when all are present. On the first missing view, bind sends its resource name to
 * MissingViewReporter and then returns null if that call returns.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * A view binding for the layout resource layout/layout_subtitle_toolbar.xml.
 */
public final class LayoutSubtitleToolbarBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnFont;

  @NonNull
  public final LinearLayout btnStyle;

  private LayoutSubtitleToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnFont,
      @NonNull LinearLayout btnStyle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFont = btnFont;
    this.btnStyle = btnStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubtitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubtitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the toolbar's root is returned. Attaching is left to
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_subtitle_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubtitleToolbarBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so a break reports the correct view.
    int id;
    // The first failed lookup ends the chain: with btnFont and btnStyle both absent, only btnFont
    // is reported.
    missingId: {
      id = R.id.btnBack;
      // Looks only among rootView's descendants; the cast expects a LinearLayout for each of the
      // three ids.
      LinearLayout btnBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFont;
      LinearLayout btnFont = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.btnStyle;
      LinearLayout btnStyle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout.
      return new LayoutSubtitleToolbarBinding((LinearLayout) rootView, btnBack, btnFont, btnStyle);
    }
    // Converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
