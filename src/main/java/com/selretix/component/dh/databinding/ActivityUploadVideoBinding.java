/*
 * Binds the upload video screen layout, R.layout.activity_upload_video, to eleven children found
 * by id plus its ConstraintLayout root. inflate creates the tree unattached, adds it to a parent
 * on request, and passes the root to bind. bind looks the children up in field order, then
 * constructs the binding or reports the first absent id. The root appears twice: as the private
 * rootView returned by getRoot and as the public main field, both set from one cast.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.widget.progressbar.horizontal.GradientProgressBar;
import com.selretix.widget.view.news.ScanCodeView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

import pl.droidsonroids.gif.GifImageView;

import unnamed.MissingViewReporter;

public final class ActivityUploadVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnOne;

  @NonNull
  public final ShapeButton btnTwo;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library; the layout element under this id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final GradientProgressBar gradientProgressBar;

  @NonNull
  public final AppCompatImageView ivUpLoadVideo;

  @NonNull
  public final LinearLayoutCompat llBottomAndNameContainer;

  /**
   * Same object as rootView: bind passes its one cast root for both, so main needs no lookup and
   * is never null.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the ScanCodeView from com.selretix.widget.view.news. It is not the
   * com.selretix.widget.view class used by the transcribe binding, although both sit under
   * R.id.scanCodeView.
   */
  @NonNull
  public final ScanCodeView scanCodeView;

  @NonNull
  public final ShapeTextView tvEditorName;

  @NonNull
  public final AppCompatTextView tvUpLoadStateTitle;

  /**
   * main sits ninth in the parameter list, in field order, yet receives the same reference as the
   * first parameter.
   */
  private ActivityUploadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnOne, @NonNull ShapeButton btnTwo, @NonNull FrameLayout flVideo,
      @NonNull GifImageView gifImageView, @NonNull GradientProgressBar gradientProgressBar,
      @NonNull AppCompatImageView ivUpLoadVideo,
      @NonNull LinearLayoutCompat llBottomAndNameContainer, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBar, @NonNull ScanCodeView scanCodeView,
      @NonNull ShapeTextView tvEditorName, @NonNull AppCompatTextView tvUpLoadStateTitle) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.flVideo = flVideo;
    this.gifImageView = gifImageView;
    this.gradientProgressBar = gradientProgressBar;
    this.ivUpLoadVideo = ivUpLoadVideo;
    this.llBottomAndNameContainer = llBottomAndNameContainer;
    this.main = main;
    this.progressBar = progressBar;
    this.scanCodeView = scanCodeView;
    this.tvEditorName = tvEditorName;
    this.tvUpLoadStateTitle = tvUpLoadStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, not the parent; attaching
    // happens through the addView below.
    View root = inflater.inflate(R.layout.activity_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.btnOne;
      // The generic result is cast on assignment; a view of another type under this id throws
      // ClassCastException rather than taking the missing-view path.
      ShapeButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      ShapeButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.gradientProgressBar;
      GradientProgressBar gradientProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gradientProgressBar == null) {
        break missingId;
      }

      id = R.id.ivUpLoadVideo;
      AppCompatImageView ivUpLoadVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpLoadVideo == null) {
        break missingId;
      }

      id = R.id.llBottomAndNameContainer;
      LinearLayoutCompat llBottomAndNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAndNameContainer == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, not at the end. Once the first seven
      // children are found, a root that is not a ConstraintLayout throws ClassCastException here,
      // before progressBar is looked up, and this step leaves id unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanCodeView;
      ScanCodeView scanCodeView = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeView == null) {
        break missingId;
      }

      id = R.id.tvEditorName;
      ShapeTextView tvEditorName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorName == null) {
        break missingId;
      }

      id = R.id.tvUpLoadStateTitle;
      AppCompatTextView tvUpLoadStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLoadStateTitle == null) {
        break missingId;
      }

      // main fills both the rootView and the main parameters, so getRoot() and the main field
      // return the same instance.
      return new ActivityUploadVideoBinding(main, btnOne, btnTwo, flVideo,
          gifImageView, gradientProgressBar, ivUpLoadVideo, llBottomAndNameContainer, main,
          progressBar, scanCodeView, tvEditorName, tvUpLoadStateTitle);
    }
    // Example: with everything present except tvEditorName, id equals R.id.tvEditorName here, and
    // only its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
