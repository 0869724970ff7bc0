/*
 * Gives a typed handle over the item_copywriting_recommend_black layout, with the same members as
 * the plain recommend handle. It holds the two text views the layout binds and keeps the click
 * controller and label item as bindable fields. Static factories inflate a fresh view tree or bind
 * an existing one. ItemCopywritingRecommendBlackBindingImpl implements the abstract setters, which
 * store the value, set a dirty bit and request a rebind; the getters return the last value stored.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.TxtCardCopywritingView;
import com.selretix.chanjing.ext.net.HotSpotListDto;

public abstract class ItemCopywritingRecommendBlackBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected TxtCardCopywritingView mControl;

  @Bindable
  protected HotSpotListDto.HotSpot.Label mItem;

  public ItemCopywritingRecommendBlackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTag = tvTag;
  }

  public abstract void setControl(@Nullable TxtCardCopywritingView control);

  @Nullable
  public TxtCardCopywritingView getControl() {
    return mControl;
  }

  public abstract void setItem(@Nullable HotSpotListDto.HotSpot.Label item);

  @Nullable
  public HotSpotListDto.HotSpot.Label getItem() {
    return mItem;
  }

  /**
   * Inflates with the default component; the parent lends layout params, and the view is added to
   * it only when attachToRoot is true.
   */
  @NonNull
  public static ItemCopywritingRecommendBlackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCopywritingRecommendBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root has no container layout params until a caller adds it.
   */
  @NonNull
  @Deprecated
  public static ItemCopywritingRecommendBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCopywritingRecommendBlackBinding>inflateInternal(inflater, R.layout.item_copywriting_recommend_black, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCopywritingRecommendBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCopywritingRecommendBlackBinding>inflateInternal(inflater, R.layout.item_copywriting_recommend_black, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ItemCopywritingRecommendBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCopywritingRecommendBlackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCopywritingRecommendBlackBinding)bind(component, view, R.layout.item_copywriting_recommend_black);
  }
}
