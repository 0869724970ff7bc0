/*
 * Binds the dialog_privacy_policy layout, whose seven required children are agree and disagree
 * TextViews, a ScrollView, a FrameCard title container, a close image, content text and a title.
 * inflate builds the tree and passes it to bind. bind checks the seven ids one by one and builds
 * the holder only if every one is found. getRoot returns the ConstraintLayout root.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.layout.card.FrameCard;

import unnamed.MissingViewReporter;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final ScrollView contentLayout;

  /**
   * The view at fl_title_container must be a FrameCard or a subclass. Otherwise the assignment
   * after the generic lookup fails with a ClassCastException at runtime.
   */
  @NonNull
  public final FrameCard flTitleContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAgree, @NonNull TextView btnDisagree, @NonNull ScrollView contentLayout,
      @NonNull FrameCard flTitleContainer, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.contentLayout = contentLayout;
    this.flTitleContainer = flTitleContainer;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach, so layout params come
    // from wherever getRoot is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. attachToParent true with a null parent
    // would reach addView on null.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Seven lookups run in declaration order, and the first null breaks out with id still naming
    // that view. For example, if the first three views are found but fl_title_container is not,
    // the report names fl_title_container, and iv_close, tv_content and tv_title are never looked
    // up.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, R.id.btn_agree);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, R.id.btn_disagree);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_title_container;
      FrameCard flTitleContainer = ViewBindings.findChildViewById(rootView, R.id.fl_title_container);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires a ConstraintLayout root.
      return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, btnAgree, btnDisagree,
          contentLayout, flTitleContainer, ivClose, tvContent, tvTitle);
    }
    // The failing id becomes a readable resource name before it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
