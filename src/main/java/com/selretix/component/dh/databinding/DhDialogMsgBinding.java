/*
 * Inflates R.layout.dh_dialog_msg and binds its ShapeConstraintLayout root to three children: a
 * ShapeTextView and two AppCompatTextViews. bind resolves them by ID in order. If one is absent,
 * it reports that ID's resource name through MissingViewReporter.report and returns null instead
 * of a binding.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class DhDialogMsgBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnMessageSetting;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  private DhDialogMsgBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnMessageSetting, @NonNull AppCompatTextView tvMessageContent,
      @NonNull AppCompatTextView tvMessageTitle) {
    this.rootView = rootView;
    this.btnMessageSetting = btnMessageSetting;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView below attaches the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dh_dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhDialogMsgBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor with id still naming the failed lookup, which the code after
    // the block turns into a message.
    missingId: {
      id = R.id.btnMessageSetting;
      ShapeTextView btnMessageSetting = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMessageSetting == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      AppCompatTextView tvMessageContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      AppCompatTextView tvMessageTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // A root of any type other than ShapeConstraintLayout makes this cast throw
      // ClassCastException.
      return new DhDialogMsgBinding((ShapeConstraintLayout) rootView, btnMessageSetting,
          tvMessageContent, tvMessageTitle);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
