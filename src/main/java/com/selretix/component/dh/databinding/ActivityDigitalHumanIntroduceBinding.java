/*
 * Binds the activity_digital_human_introduce layout to twenty final view references: two
 * ShapeButtons, a ConstraintLayout, a CardView, a PlayerView, two image views, three
 * LinearLayoutCompat rows, eight text views and two plain Views. Inflation goes through inflate to
 * bind, which searches the root's children for each ID in a fixed order and builds the binding
 * only if every search succeeds. The first failed search ends the walk: its ID is turned into a
 * resource name, reported with a fixed prefix, and bind returns null. No field here points to the
 * root itself, so the root is reached only through getRoot.
 */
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

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class ActivityDigitalHumanIntroduceBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, and bind casts it to ConstraintLayout before storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnOnlinePhotograph;

  @NonNull
  public final ShapeButton btnUpLoadVideo;

  @NonNull
  public final ConstraintLayout clStepContainer;

  /**
   * bind casts the view with this ID to CardView, so the layout must put a CardView or a subclass
   * there.
   */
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
   * Kept as a plain View because bind applies no cast to it, so a view of any type carrying this
   * ID is accepted.
   */
  @NonNull
  public final View vStepOneDiver;

  @NonNull
  public final View vStepTwoDiver;

  /**
   * Private, so instances come only from bind, which passes only views it has found; the body just
   * stores them.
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

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a container.
   */
  public static ActivityDigitalHumanIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false goes to LayoutInflater so the root itself is returned; attaching happens separately and
   * needs a non-null parent when attachToParent is true.
   */
  public static ActivityDigitalHumanIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_digital_human_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id and then looks the view up, so on failure id names the first view not found.
   * For example, if the first nine views exist but playerView does not, id is R.id.playerView at
   * the break, the remaining ten lookups are skipped and the report names playerView.
   */
  public static ActivityDigitalHumanIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // The block is left either by the return once all twenty views are found or by break on the
    // first null; code after it is the failure path.
    missingId: {
      id = R.id.btnOnlinePhotograph;
      // findChildViewById looks only below the root. The cast throws ClassCastException if this ID
      // belongs to a view that is not a ShapeButton.
      ShapeButton btnOnlinePhotograph = (ShapeButton) ViewBindings.findChildViewById((View)rootView, R.id.btnOnlinePhotograph);
      if (btnOnlinePhotograph == null) {
        break missingId;
      }

      id = R.id.btnUpLoadVideo;
      ShapeButton btnUpLoadVideo = (ShapeButton) ViewBindings.findChildViewById((View)rootView, R.id.btnUpLoadVideo);
      if (btnUpLoadVideo == null) {
        break missingId;
      }

      id = R.id.clStepContainer;
      ConstraintLayout clStepContainer = (ConstraintLayout) ViewBindings.findChildViewById((View)rootView, R.id.clStepContainer);
      if (clStepContainer == null) {
        break missingId;
      }

      id = R.id.flVideo;
      CardView flVideo = (CardView) ViewBindings.findChildViewById((View)rootView, R.id.flVideo);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivDigitalHuman;
      AppCompatImageView ivDigitalHuman = (AppCompatImageView) ViewBindings.findChildViewById((View)rootView, R.id.ivDigitalHuman);
      if (ivDigitalHuman == null) {
        break missingId;
      }

      id = R.id.ivRealHuman;
      AppCompatImageView ivRealHuman = (AppCompatImageView) ViewBindings.findChildViewById((View)rootView, R.id.ivRealHuman);
      if (ivRealHuman == null) {
        break missingId;
      }

      id = R.id.llStepOne;
      LinearLayoutCompat llStepOne = (LinearLayoutCompat) ViewBindings.findChildViewById((View)rootView, R.id.llStepOne);
      if (llStepOne == null) {
        break missingId;
      }

      id = R.id.llStepThree;
      LinearLayoutCompat llStepThree = (LinearLayoutCompat) ViewBindings.findChildViewById((View)rootView, R.id.llStepThree);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.llStepTwo;
      LinearLayoutCompat llStepTwo = (LinearLayoutCompat) ViewBindings.findChildViewById((View)rootView, R.id.llStepTwo);
      if (llStepTwo == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The cast throws ClassCastException unless the view with this ID is a PlayerView or a
      // subclass of it.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById((View)rootView, R.id.playerView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStepExplain;
      AppCompatTextView tvStepExplain = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvStepExplain);
      if (tvStepExplain == null) {
        break missingId;
      }

      id = R.id.tvStepOne;
      AppCompatTextView tvStepOne = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvStepOne);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tvStepThree;
      AppCompatTextView tvStepThree = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvStepThree);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tvStepThreeExplain;
      AppCompatTextView tvStepThreeExplain = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvStepThreeExplain);
      if (tvStepThreeExplain == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      AppCompatTextView tvStepTwo = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvStepTwo);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tvStepTwoExplain;
      AppCompatTextView tvStepTwoExplain = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvStepTwoExplain);
      if (tvStepTwoExplain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById((View)rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vStepOneDiver;
      // No cast is needed because findChildViewById already returns View; only a null result fails
      // this step.
      View vStepOneDiver = ViewBindings.findChildViewById((View)rootView, R.id.vStepOneDiver);
      if (vStepOneDiver == null) {
        break missingId;
      }

      id = R.id.vStepTwoDiver;
      // This is the final lookup; once it passes, every constructor argument is known to be
      // non-null.
      View vStepTwoDiver = ViewBindings.findChildViewById((View)rootView, R.id.vStepTwoDiver);
      if (vStepTwoDiver == null) {
        break missingId;
      }

      // The llStep arguments go in One, Three, Two order to match the constructor's parameter
      // list, not the numeric order; swapping them would put each row view in the wrong field.
      return new ActivityDigitalHumanIntroduceBinding((ConstraintLayout) rootView,
          btnOnlinePhotograph, btnUpLoadVideo, clStepContainer, flVideo, ivDigitalHuman, ivRealHuman,
          llStepOne, llStepThree, llStepTwo, playerView, tvDesc, tvStepExplain, tvStepOne,
          tvStepThree, tvStepThreeExplain, tvStepTwo, tvStepTwoExplain, tvTitle, vStepOneDiver,
          vStepTwoDiver);
    }
    // Reached only after a break; getResourceName converts the numeric id of the first missing
    // view into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report(("Missing required view with ID: ").concat(missingId));
    // Callers of bind and of both inflate overloads get null here and must check before reading
    // any field.
    return null;
  }
}
