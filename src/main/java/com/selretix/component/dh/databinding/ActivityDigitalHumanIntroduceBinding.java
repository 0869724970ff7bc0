package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;

import unnamed.MissingViewReporter;

/**
 * Typed handles to the views of one inflated layout, with no main field for the root. Only bind
 * creates instances, and it checks every child first, so no field is null.
 */
public final class ActivityDigitalHumanIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnOnlinePhotograph;

  @NonNull
  public final ShapeButton btnUpLoadVideo;

  @NonNull
  public final ConstraintLayout clStepContainer;

  @NonNull
  public final CardView flVideo;

  @NonNull
  public final AppCompatImageView ivDigitalHuman;

  @NonNull
  public final AppCompatImageView ivRealHuman;

  @NonNull
  public final LinearLayoutCompat llStepOne;

  @NonNull
  public final LinearLayoutCompat llStepThree;

  @NonNull
  public final LinearLayoutCompat llStepTwo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvStepExplain;

  @NonNull
  public final AppCompatTextView tvStepOne;

  @NonNull
  public final AppCompatTextView tvStepThree;

  @NonNull
  public final AppCompatTextView tvStepThreeExplain;

  @NonNull
  public final AppCompatTextView tvStepTwo;

  @NonNull
  public final AppCompatTextView tvStepTwoExplain;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so no cast applies and a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View vStepOneDiver;

  @NonNull
  public final View vStepTwoDiver;

  /**
   * The constructor is private and stores each argument as given. Fields are final and never
   * change afterwards.
   */
  private ActivityDigitalHumanIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnOnlinePhotograph, @NonNull ShapeButton btnUpLoadVideo,
      @NonNull ConstraintLayout clStepContainer, @NonNull CardView flVideo,
      @NonNull AppCompatImageView ivDigitalHuman, @NonNull AppCompatImageView ivRealHuman,
      @NonNull LinearLayoutCompat llStepOne, @NonNull LinearLayoutCompat llStepThree,
      @NonNull LinearLayoutCompat llStepTwo, @NonNull PlayerView playerView,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvStepExplain,
      @NonNull AppCompatTextView tvStepOne, @NonNull AppCompatTextView tvStepThree,
      @NonNull AppCompatTextView tvStepThreeExplain, @NonNull AppCompatTextView tvStepTwo,
      @NonNull AppCompatTextView tvStepTwoExplain, @NonNull AppCompatTextView tvTitle,
      @NonNull View vStepOneDiver, @NonNull View vStepTwoDiver) {
    this.rootView = rootView;
    this.btnOnlinePhotograph = btnOnlinePhotograph;
    this.btnUpLoadVideo = btnUpLoadVideo;
    this.clStepContainer = clStepContainer;
    this.flVideo = flVideo;
    this.ivDigitalHuman = ivDigitalHuman;
    this.ivRealHuman = ivRealHuman;
    this.llStepOne = llStepOne;
    this.llStepThree = llStepThree;
    this.llStepTwo = llStepTwo;
    this.playerView = playerView;
    this.tvDesc = tvDesc;
    this.tvStepExplain = tvStepExplain;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepThreeExplain = tvStepThreeExplain;
    this.tvStepTwo = tvStepTwo;
    this.tvStepTwoExplain = tvStepTwoExplain;
    this.tvTitle = tvTitle;
    this.vStepOneDiver = vStepOneDiver;
    this.vStepTwoDiver = vStepTwoDiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDigitalHumanIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise addView throws
   * NullPointerException.
   */
  public static ActivityDigitalHumanIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind expects, while still
    // letting the parent supply layout params.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required. The first null lookup ends the block with id naming that view, and
   * the method then reports it and returns null. Lookups run in the listed order, so when several
   * views are absent only the first is reported.
   */
  public static ActivityDigitalHumanIntroduceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362065;
      ShapeButton btnOnlinePhotograph = (ShapeButton) ViewBindings.findChildViewById((View)rootView, 2131362065);
      if (btnOnlinePhotograph == null) {
        break missingId;
      }

      id = 2131362108;
      ShapeButton btnUpLoadVideo = (ShapeButton) ViewBindings.findChildViewById((View)rootView, 2131362108);
      if (btnUpLoadVideo == null) {
        break missingId;
      }

      id = 2131362246;
      ConstraintLayout clStepContainer = (ConstraintLayout) ViewBindings.findChildViewById((View)rootView, 2131362246);
      if (clStepContainer == null) {
        break missingId;
      }

      id = 2131362552;
      CardView flVideo = (CardView) ViewBindings.findChildViewById((View)rootView, 2131362552);
      if (flVideo == null) {
        break missingId;
      }

      id = 2131362690;
      AppCompatImageView ivDigitalHuman = (AppCompatImageView) ViewBindings.findChildViewById((View)rootView, 2131362690);
      if (ivDigitalHuman == null) {
        break missingId;
      }

      id = 2131362715;
      AppCompatImageView ivRealHuman = (AppCompatImageView) ViewBindings.findChildViewById((View)rootView, 2131362715);
      if (ivRealHuman == null) {
        break missingId;
      }

      id = 2131362873;
      LinearLayoutCompat llStepOne = (LinearLayoutCompat) ViewBindings.findChildViewById((View)rootView, 2131362873);
      if (llStepOne == null) {
        break missingId;
      }

      id = 2131362874;
      LinearLayoutCompat llStepThree = (LinearLayoutCompat) ViewBindings.findChildViewById((View)rootView, 2131362874);
      if (llStepThree == null) {
        break missingId;
      }

      id = 2131362875;
      LinearLayoutCompat llStepTwo = (LinearLayoutCompat) ViewBindings.findChildViewById((View)rootView, 2131362875);
      if (llStepTwo == null) {
        break missingId;
      }

      id = 2131363187;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById((View)rootView, 2131363187);
      if (playerView == null) {
        break missingId;
      }

      id = 2131363632;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, 2131363632);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131363759;
      AppCompatTextView tvStepExplain = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, 2131363759);
      if (tvStepExplain == null) {
        break missingId;
      }

      id = 2131363761;
      AppCompatTextView tvStepOne = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, 2131363761);
      if (tvStepOne == null) {
        break missingId;
      }

      id = 2131363762;
      AppCompatTextView tvStepThree = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, 2131363762);
      if (tvStepThree == null) {
        break missingId;
      }

      id = 2131363763;
      AppCompatTextView tvStepThreeExplain = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, 2131363763);
      if (tvStepThreeExplain == null) {
        break missingId;
      }

      id = 2131363764;
      AppCompatTextView tvStepTwo = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, 2131363764);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = 2131363765;
      AppCompatTextView tvStepTwoExplain = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, 2131363765);
      if (tvStepTwoExplain == null) {
        break missingId;
      }

      id = 2131363782;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, 2131363782);
      if (tvTitle == null) {
        break missingId;
      }

      // These two are bound without a cast, as plain View.
      id = 2131363949;
      View vStepOneDiver = ViewBindings.findChildViewById((View)rootView, 2131363949);
      if (vStepOneDiver == null) {
        break missingId;
      }

      id = 2131363950;
      View vStepTwoDiver = ViewBindings.findChildViewById((View)rootView, 2131363950);
      if (vStepTwoDiver == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than failing a lookup.
      return new ActivityDigitalHumanIntroduceBinding((ConstraintLayout) rootView,
          btnOnlinePhotograph, btnUpLoadVideo, clStepContainer, flVideo, ivDigitalHuman, ivRealHuman,
          llStepOne, llStepThree, llStepTwo, playerView, tvDesc, tvStepExplain, tvStepOne,
          tvStepThree, tvStepThreeExplain, tvStepTwo, tvStepTwoExplain, tvTitle, vStepOneDiver,
          vStepTwoDiver);
    }
    // Throws Resources.NotFoundException if id is not defined in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report(("Missing required view with ID: ").concat(missingId));
    return null;
  }
}
