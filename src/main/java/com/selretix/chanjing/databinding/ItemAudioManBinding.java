/*
 * Inflates or wraps an item_audio_man row and holds its SquareFrameLayout root, its settings icon
 * and its name text. Both inflate overloads end in bind, which looks up each child by id and
 * builds the holder only when every view is found.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.view.SquareFrameLayout;

import unnamed.MissingViewReporter;

public final class ItemAudioManBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvName;

  private ItemAudioManBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView ivSettings,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind sees the row as its own root. When attaching is
    // requested the row is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioManBinding bind(@NonNull View rootView) {
    // leaving the block early means the view with this id was not found
    int id;
    // id is set before each lookup so that the code after the block can name the missing view. For
    // example, with tv_name absent, the report names tv_name's resource and bind returns null.
    missingId: {
      id = R.id.iv_settings;
      ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAudioManBinding((SquareFrameLayout) rootView, ivSettings, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
