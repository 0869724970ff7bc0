/*
 * Binds the custom clone screen's layout, a ConstraintLayout root, to typed final fields. Those
 * fields cover record and upload buttons, a voice checkbox, a back icon, a toolbar, title and
 * subtitle texts, guide and button rows, and a CloneVideoPlayer. inflate builds the tree from
 * R.layout.activity_custom_clone and hands it to bind, which looks up all ten required views by id
 * in a fixed order. The binding is built only when every view exists. At the first absent view,
 * bind reports that view's resource name through MissingViewReporter and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.clone.widget.CloneVideoPlayer;

import unnamed.MissingViewReporter;

public final class ActivityCustomCloneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRecord;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final CheckBox cbCustomVoice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutGuide;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * CloneVideoPlayer is the app's own widget class, so the view at this id must be of that type
   * for the cast in bind to succeed.
   */
  @NonNull
  public final CloneVideoPlayer videoPlayer;

  private ActivityCustomCloneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRecord, @NonNull AppCompatButton btnUpload,
      @NonNull CheckBox cbCustomVoice, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutGuide,
      @NonNull Toolbar toolbar, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull CloneVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.btnUpload = btnUpload;
    this.cbCustomVoice = cbCustomVoice;
    this.ivBack = ivBack;
    this.layoutButtons = layoutButtons;
    this.layoutGuide = layoutGuide;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCloneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind works on the layout's root. With attachToParent
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_custom_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCloneBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on the first null lookup with id still set to that view's resource,
    // so only the first absent view in this order is reported.
    missingId: {
      id = R.id.btnRecord;
      AppCompatButton btnRecord = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      AppCompatButton btnUpload = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cbCustomVoice;
      CheckBox cbCustomVoice = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCustomVoice == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutGuide;
      LinearLayout layoutGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // The cast assumes the view found at this id is a CloneVideoPlayer. A view of another class
      // throws ClassCastException instead of being reported as absent.
      CloneVideoPlayer videoPlayer = (CloneVideoPlayer) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The root must itself be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityCustomCloneBinding((ConstraintLayout) rootView, btnRecord, btnUpload,
          cbCustomVoice, ivBack, layoutButtons, layoutGuide, toolbar, tvSubtitle, tvTitle,
          videoPlayer);
    }
    // Builds a message from the full resource name of the absent id and passes it to
    // MissingViewReporter.report. The method then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
