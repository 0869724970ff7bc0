/*
 * Gives typed access to four required children of the activity_digital_human_guide layout: two
 * ShapeButtons, a LinearLayoutCompat and a ViewPager2. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks each child up by ID in turn and builds the binding only
 * when all four are found; otherwise it reports the resource name of the first missing ID and
 * returns null.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeButton;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class ActivityDigitalHumanGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnNextStep;

  @NonNull
  public final ShapeButton btnSkip;

  @NonNull
  public final LinearLayoutCompat llBottomButtonContainer;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private; bind is the only caller, and it supplies only views it has found.
   */
  private ActivityDigitalHumanGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnNextStep, @NonNull ShapeButton btnSkip,
      @NonNull LinearLayoutCompat llBottomButtonContainer, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnSkip = btnSkip;
    this.llBottomButtonContainer = llBottomButtonContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDigitalHumanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only shapes inflation. The root is added to it afterwards only if
   * attachToParent is true, which then requires parent to be non-null.
   */
  public static ActivityDigitalHumanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_digital_human_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDigitalHumanGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found, and
    // the later views are not searched.
    missingId: {
      id = R.id.btnNextStep;
      ShapeButton btnNextStep = (ShapeButton) ViewBindings.findChildViewById((View)rootView, R.id.btnNextStep);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      ShapeButton btnSkip = (ShapeButton) ViewBindings.findChildViewById((View)rootView, R.id.btnSkip);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.llBottomButtonContainer;
      LinearLayoutCompat llBottomButtonContainer = (LinearLayoutCompat) ViewBindings.findChildViewById((View)rootView, R.id.llBottomButtonContainer);
      if (llBottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById((View)rootView, R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDigitalHumanGuideBinding((ConstraintLayout) rootView, btnNextStep, btnSkip,
          llBottomButtonContainer, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report(("Missing required view with ID: ").concat(missingId));
    // Null means one of the four IDs was not found under the root; callers must check for it
    // before using the binding.
    return null;
  }
}
