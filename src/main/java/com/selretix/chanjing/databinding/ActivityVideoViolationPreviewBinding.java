/*
 * Holds typed references to the views of the violation preview screen. The inflate overloads build
 * the layout and pass its root to bind, which looks up the back button, title layout and content
 * text view in that order and stops at the first one that is missing.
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

import unnamed.MissingViewReporter;

public final class ActivityVideoViolationPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvContent;

  private ActivityVideoViolationPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout titleLayout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViolationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViolationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout root; a true attachToParent
    // then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_video_violation_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViolationPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the report below, with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.btn_back;
      // A view with this id that is not an ImageView makes the cast throw rather than being
      // reported as missing.
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws after all three lookups
      // have succeeded.
      return new ActivityVideoViolationPreviewBinding((ConstraintLayout) rootView, btnBack,
          titleLayout, tvContent);
    }
    // For example, if only tv_content is absent, id is R.id.tv_content here and the message ends
    // with its package:id/tv_content resource name.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
