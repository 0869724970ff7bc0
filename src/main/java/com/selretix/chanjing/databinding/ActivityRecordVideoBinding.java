/*
 * Gives typed access to the views of the activity_record_video layout, including a CameraX
 * PreviewView and the app's CountDownView, RecordTimerView and ScrollingTextView widgets. inflate
 * builds the view tree and hands it to bind. bind finds eleven child views by id one after another
 * and passes them, with the root cast to ConstraintLayout, to the private constructor. The first
 * id whose view cannot be found stops the lookups and is reported by resource name through
 * MissingViewReporter.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.clone.widget.CountDownView;
import com.selretix.chanjing.ui.clone.widget.RecordTimerView;
import com.selretix.chanjing.ui.clone.widget.ScrollingTextView;
import com.google.android.material.button.MaterialButton;

import unnamed.MissingViewReporter;

/**
 * The constructor is private, so instances come only from bind. All view references are final and
 * set once there.
 */
public final class ActivityRecordVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * A Material Components MaterialButton, unlike the ImageView controls beside it, so the layout
   * element with this id must be that class for the cast in bind to succeed.
   */
  @NonNull
  public final MaterialButton btnRecord;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final CountDownView countDown;

  @NonNull
  public final ImageView faceOutline;

  /**
   * The binding only holds this PreviewView. Connecting a camera preview to it is up to the code
   * that uses the binding.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecordTimerView recordTimer;

  @NonNull
  public final ScrollingTextView scrollingText;

  @NonNull
  public final CardView tipContainer;

  /**
   * A nested ConstraintLayout distinct from the root. activity_script_editor binds the same
   * R.id.toolbar as a FrameLayout, so each binding casts to the type used in its own layout.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvReadInstruction;

  private ActivityRecordVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnRecord,
      @NonNull ImageView btnSwitchCamera, @NonNull CountDownView countDown,
      @NonNull ImageView faceOutline, @NonNull PreviewView previewView,
      @NonNull RecordTimerView recordTimer, @NonNull ScrollingTextView scrollingText,
      @NonNull CardView tipContainer, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvReadInstruction) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRecord = btnRecord;
    this.btnSwitchCamera = btnSwitchCamera;
    this.countDown = countDown;
    this.faceOutline = faceOutline;
    this.previewView = previewView;
    this.recordTimer = recordTimer;
    this.scrollingText = scrollingText;
    this.tipContainer = tipContainer;
    this.toolbar = toolbar;
    this.tvReadInstruction = tvReadInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root element are not
    // applied until the caller places the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot false, so the inflater returns
    // this layout's root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_record_video, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id of the first view
    // not found. For example, if count_down is missing but the three controls before it are
    // present, the report names count_down, and later views are never looked up.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      MaterialButton btnRecord = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageView btnSwitchCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.count_down;
      // CountDownView, RecordTimerView and ScrollingTextView are app classes. A view found under
      // one of these ids but declared as another class fails this cast rather than reaching the
      // report below.
      CountDownView countDown = (CountDownView) ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.face_outline;
      ImageView faceOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (faceOutline == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.record_timer;
      RecordTimerView recordTimer = (RecordTimerView) ViewBindings.findChildViewById(rootView, id);
      if (recordTimer == null) {
        break missingId;
      }

      id = R.id.scrolling_text;
      ScrollingTextView scrollingText = (ScrollingTextView) ViewBindings.findChildViewById(rootView, id);
      if (scrollingText == null) {
        break missingId;
      }

      id = R.id.tip_container;
      CardView tipContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReadInstruction;
      TextView tvReadInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReadInstruction == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a tree whose top view is another
      // type throws ClassCastException even when all eleven children exist.
      return new ActivityRecordVideoBinding((ConstraintLayout) rootView, btnClose, btnRecord,
          btnSwitchCamera, countDown, faceOutline, previewView, recordTimer, scrollingText,
          tipContainer, toolbar, tvReadInstruction);
    }
    // Converts the numeric id into its package:type/entry name so the report names the view, such
    // as one ending in id/count_down.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
