/*
 * Wraps an inflated editor panel-control layout, whose root is a ConstraintLayout, and exposes
 * five of its child views as final fields. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each required child by id in a fixed order and creates the binding only
 * when all five are found. On the first missing view it resolves that id's resource name and
 * passes a message to MissingViewReporter, and if that call returns, bind returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.widget.editor.CheckableLayout;

import unnamed.MissingViewReporter;

/**
 * A view binding for the layout resource layout/layout_editor_panel_control.xml.
 */
public final class LayoutEditorPanelControlBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableLayout checkableSubtitle;

  @NonNull
  public final ImageView ivCloseBgmMusic;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout lyBgRemove;

  @NonNull
  public final TextView tvDuration;

  private LayoutEditorPanelControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableLayout checkableSubtitle, @NonNull ImageView ivCloseBgmMusic,
      @NonNull LinearLayout llMusic, @NonNull LinearLayout lyBgRemove,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.checkableSubtitle = checkableSubtitle;
    this.ivCloseBgmMusic = ivCloseBgmMusic;
    this.llMusic = llMusic;
    this.lyBgRemove = lyBgRemove;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorPanelControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorPanelControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent. Attaching happens below, and
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_editor_panel_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorPanelControlBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // A break leaves this labelled block, skipping the constructor and falling through to the
    // error path. Lookups stop at the first miss: if both checkableSubtitle and llMusic are
    // absent, only checkableSubtitle is reported.
    missingId: {
      id = R.id.checkableSubtitle;
      // Searches the views below rootView, not rootView itself. The cast expects the layout to
      // declare this id on a CheckableLayout.
      CheckableLayout checkableSubtitle = (CheckableLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkableSubtitle == null) {
        break missingId;
      }

      id = R.id.ivCloseBgmMusic;
      ImageView ivCloseBgmMusic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBgmMusic == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.lyBgRemove;
      LinearLayout lyBgRemove = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBgRemove == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast requires the layout's top view
      // to be a ConstraintLayout.
      return new LayoutEditorPanelControlBinding((ConstraintLayout) rootView, checkableSubtitle,
          ivCloseBgmMusic, llMusic, lyBgRemove, tvDuration);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
