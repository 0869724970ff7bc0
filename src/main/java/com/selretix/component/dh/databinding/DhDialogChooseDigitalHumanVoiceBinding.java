/*
 * Inflates R.layout.dh_dialog_choose_digital_human_voice and exposes its ShapeConstraintLayout
 * root plus eight child views, among them a ViewPager2, a MagicIndicator and a SearchView, as
 * final fields. bind resolves the children by ID in a fixed order and stops at the first one that
 * is missing, reporting its resource name through MissingViewReporter.report and returning null.
 * The root is held twice, as the private rootView returned by getRoot and as the public dialogRoot
 * field.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.component.dh.R;
import com.selretix.widget.search.SearchView;
import com.hjq.shape.layout.ShapeConstraintLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.MissingViewReporter;

public final class DhDialogChooseDigitalHumanVoiceBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnConfirm;

  @NonNull
  public final AppCompatImageView btnSearch;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a lookup.
   */
  @NonNull
  public final ShapeConstraintLayout dialogRoot;

  @NonNull
  public final FrameLayout flNavContainer;

  @NonNull
  public final FrameLayout flTitleContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ViewPager2 viewpager;

  private DhDialogChooseDigitalHumanVoiceBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnConfirm,
      @NonNull AppCompatImageView btnSearch, @NonNull ShapeConstraintLayout dialogRoot,
      @NonNull FrameLayout flNavContainer, @NonNull FrameLayout flTitleContainer,
      @NonNull MagicIndicator magicIndicator, @NonNull SearchView searchView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnSearch = btnSearch;
    this.dialogRoot = dialogRoot;
    this.flNavContainer = flNavContainer;
    this.flTitleContainer = flTitleContainer;
    this.magicIndicator = magicIndicator;
    this.searchView = searchView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhDialogChooseDigitalHumanVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhDialogChooseDigitalHumanVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dh_dialog_choose_digital_human_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhDialogChooseDigitalHumanVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Every break keeps id at the failing lookup; when several views are absent, the one earliest
    // in this sequence is the one reported.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById looks only among the root's descendants, which is why the root itself is
      // cast directly further down rather than looked up; a type mismatch in any cast throws
      // ClassCastException.
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatImageView btnConfirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The root view itself is the dialog root.
      ShapeConstraintLayout dialogRoot = (ShapeConstraintLayout) rootView;

      id = R.id.flNavContainer;
      FrameLayout flNavContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flNavContainer == null) {
        break missingId;
      }

      id = R.id.flTitleContainer;
      FrameLayout flTitleContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is already cast once after the three button lookups, so a root of the wrong type
      // fails there, before the remaining lookups run.
      return new DhDialogChooseDigitalHumanVoiceBinding((ShapeConstraintLayout) rootView, btnClose,
          btnConfirm, btnSearch, dialogRoot, flNavContainer, flTitleContainer, magicIndicator,
          searchView, viewpager);
    }
    // Resolves the numeric ID to its full resource name for the message; throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
