/*
 * Declares the data-binding holder for the editor's bottom toolbar: six LinearLayout buttons, a
 * new-tip image, and template views for the default, selected and applied states. It extends
 * ViewDataBinding and is abstract, so instances come from ViewDataBinding's inflateInternal and
 * bind, keyed by R.layout.layout_editor_bottom_toolbar. The overloads without a binding component
 * pass DataBindingUtil.getDefaultComponent(), while the deprecated overloads take an explicit
 * component. Every overload ends in one of those two library calls.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;

public abstract class LayoutEditorBottomToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnBackground;

  @NonNull
  public final LinearLayout btnDigitalHuman;

  @NonNull
  public final LinearLayout btnMaterial;

  @NonNull
  public final LinearLayout btnMusic;

  @NonNull
  public final LinearLayout btnTemplate;

  @NonNull
  public final LinearLayout btnText;

  @NonNull
  public final ImageView icTipNew;

  @NonNull
  public final ImageView ivTemApply;

  @NonNull
  public final ImageView ivTemDef;

  @NonNull
  public final ImageView ivTemSel;

  /**
   * Unlike the other template views, ivTemSelBg is a FrameLayout, so it can hold child views
   * behind the selected-state image.
   */
  @NonNull
  public final FrameLayout ivTemSelBg;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, which uses the field
   * count to size its tracking of observed local fields. The child views arrive already resolved
   * and are only stored here.
   */
  public LayoutEditorBottomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnBackground, LinearLayout btnDigitalHuman, LinearLayout btnMaterial,
      LinearLayout btnMusic, LinearLayout btnTemplate, LinearLayout btnText, ImageView icTipNew,
      ImageView ivTemApply, ImageView ivTemDef, ImageView ivTemSel, FrameLayout ivTemSelBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackground = btnBackground;
    this.btnDigitalHuman = btnDigitalHuman;
    this.btnMaterial = btnMaterial;
    this.btnMusic = btnMusic;
    this.btnTemplate = btnTemplate;
    this.btnText = btnText;
    this.icTipNew = icTipNew;
    this.ivTemApply = ivTemApply;
    this.ivTemDef = ivTemDef;
    this.ivTemSel = ivTemSel;
    this.ivTemSelBg = ivTemSelBg;
  }

  @NonNull
  public static LayoutEditorBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditorBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attach false gives a tree that is not attached to any parent.
    return ViewDataBinding.<LayoutEditorBottomToolbarBinding>inflateInternal(inflater, R.layout.layout_editor_bottom_toolbar, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutEditorBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call, so the result tracks whatever DataBindingUtil
    // currently returns for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditorBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot is passed through to inflateInternal. When it is true, the tree is added to
    // root.
    return ViewDataBinding.<LayoutEditorBottomToolbarBinding>inflateInternal(inflater, R.layout.layout_editor_bottom_toolbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutEditorBottomToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditorBottomToolbarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library's bind is given the layout id so that it can produce the binding for this
    // layout. The view passed in must be the root of layout_editor_bottom_toolbar.
    return (LayoutEditorBottomToolbarBinding)bind(bindingComponent, view, R.layout.layout_editor_bottom_toolbar);
  }
}
