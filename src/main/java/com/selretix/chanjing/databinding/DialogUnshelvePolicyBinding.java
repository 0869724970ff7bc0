/*
 * Gives typed access to the dialog_unshelve_policy layout under a ShapeConstraintLayout root. The
 * children are a close image button, two ShapeButtons, a FrameCard title container, a
 * RecyclerView, three text views, an HIndicator and a ViewPager2. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves the ten ids in a fixed order and constructs
 * the binding only when every lookup returns a view; the first one that fails is named through
 * MissingViewReporter, and bind then returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.selretix.widget.indicator.HIndicator;
import com.selretix.widget.layout.card.FrameCard;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

import unnamed.MissingViewReporter;

public final class DialogUnshelvePolicyBinding implements ViewBinding {
  /**
   * Stored privately and handed back as-is by getRoot.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ShapeButton btnEnd;

  @NonNull
  public final ShapeButton btnStart;

  @NonNull
  public final FrameCard flTitleContainer;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvUnshelvePolicyDesc;

  @NonNull
  public final AppCompatTextView tvUnshelvePolicyTitle;

  @NonNull
  public final HIndicator vIndicator;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this constructor, and only with views it has already checked for null.
   */
  private DialogUnshelvePolicyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull ShapeButton btnEnd,
      @NonNull ShapeButton btnStart, @NonNull FrameCard flTitleContainer,
      @NonNull RecyclerView rvBanner, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvUnshelvePolicyDesc,
      @NonNull AppCompatTextView tvUnshelvePolicyTitle, @NonNull HIndicator vIndicator,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.flTitleContainer = flTitleContainer;
    this.rvBanner = rvBanner;
    this.tvContent = tvContent;
    this.tvUnshelvePolicyDesc = tvUnshelvePolicyDesc;
    this.tvUnshelvePolicyTitle = tvUnshelvePolicyTitle;
    this.vIndicator = vIndicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnshelvePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attaching is skipped and the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnshelvePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the inflater gets parent for layout params but false for attaching,
    // and the branch below adds the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unshelve_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUnshelvePolicyBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the order of the fields, and a break from any of them leaves id set to
    // that view's id. For example, if btnClose, btnEnd and btnStart are found but flTitleContainer
    // is not, id is R.id.flTitleContainer and the later ids are never tried.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEnd;
      ShapeButton btnEnd = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ShapeButton btnStart = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.flTitleContainer;
      FrameCard flTitleContainer = (FrameCard) ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      RecyclerView rvBanner = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUnshelvePolicyDesc;
      AppCompatTextView tvUnshelvePolicyDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnshelvePolicyDesc == null) {
        break missingId;
      }

      id = R.id.tvUnshelvePolicyTitle;
      AppCompatTextView tvUnshelvePolicyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnshelvePolicyTitle == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      // HIndicator is cast directly, so a view with this id of another type would throw
      // ClassCastException instead of being reported as missing.
      HIndicator vIndicator = (HIndicator) ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // All ten children are non-null at this point; the root cast requires a
      // ShapeConstraintLayout.
      return new DialogUnshelvePolicyBinding((ShapeConstraintLayout) rootView, btnClose, btnEnd,
          btnStart, flTitleContainer, rvBanner, tvContent, tvUnshelvePolicyDesc,
          tvUnshelvePolicyTitle, vIndicator, viewPager2);
    }
    // Builds the message from the failing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    // A missing view yields null here rather than an exception.
    return null;
  }
}
