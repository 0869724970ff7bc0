/*
 * Wraps the inflated list_video_item_more_button tree, whose LinearLayout root also serves as the
 * button container, plus an icon FrameLayout and a label TextView. Both inflate overloads end in
 * bind. bind takes the container straight from the root and then looks up the two children by ID.
 * If either child is missing, its resource name is reported.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ListVideoItemMoreButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets both from the root view.
   */
  @NonNull
  public final LinearLayout moreButtonContainer;

  /**
   * A FrameLayout, not an ImageView; the icon's content sits inside this container in the layout.
   */
  @NonNull
  public final FrameLayout moreButtonIcon;

  @NonNull
  public final TextView moreButtonText;

  private ListVideoItemMoreButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreButtonContainer, @NonNull FrameLayout moreButtonIcon,
      @NonNull TextView moreButtonText) {
    this.rootView = rootView;
    this.moreButtonContainer = moreButtonContainer;
    this.moreButtonIcon = moreButtonIcon;
    this.moreButtonText = moreButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoItemMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result stays detached until the caller attaches its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is added to below only when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_video_item_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemMoreButtonBinding bind(@NonNull View rootView) {
    // The root view itself is the container
    LinearLayout moreButtonContainer = (LinearLayout) rootView;

    // ViewBindings.findChildViewById searches only below the root, which is why the container is
    // not looked up here. If more_button_icon is found but more_button_text is not, id is
    // R.id.more_button_text at the break.
    int id;
    missingId: {
      id = R.id.more_button_icon;
      FrameLayout moreButtonIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreButtonIcon == null) {
        break missingId;
      }

      id = R.id.more_button_text;
      TextView moreButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreButtonText == null) {
        break missingId;
      }

      return new ListVideoItemMoreButtonBinding((LinearLayout) rootView, moreButtonContainer,
          moreButtonIcon, moreButtonText);
    }
    // Reached only through a break. The missing ID's resource name forms the message for
    // MissingViewReporter.report, and null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
