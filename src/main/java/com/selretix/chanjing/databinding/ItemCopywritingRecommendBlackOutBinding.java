/*
 * Gives a typed handle over the item_copywriting_recommend_black_out layout, matching the other
 * recommend handles member for member. It holds the two text views that layout binds and keeps the
 * click controller and label item as bindable fields. Static factories inflate a new tree or
 * attach to one already built. The abstract setters are implemented in
 * ItemCopywritingRecommendBlackOutBindingImpl, which stores each value, flags it dirty and
 * requests a rebind; the getters return whatever was stored last.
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

public abstract class ItemCopywritingRecommendBlackOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected TxtCardCopywritingView mControl;

  @Bindable
  protected HotSpotListDto.HotSpot.Label mItem;

  public ItemCopywritingRecommendBlackOutBinding(Object _bindingComponent, View _root,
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
   * Uses the default component; the parent gives layout params and receives the view only if
   * attachToRoot is true.
   */
  @NonNull
  public static ItemCopywritingRecommendBlackOutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCopywritingRecommendBlackOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation: the root carries no container layout params until it is added.
   */
  @NonNull
  @Deprecated
  public static ItemCopywritingRecommendBlackOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCopywritingRecommendBlackOutBinding>inflateInternal(inflater, R.layout.item_copywriting_recommend_black_out, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCopywritingRecommendBlackOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCopywritingRecommendBlackOutBinding>inflateInternal(inflater, R.layout.item_copywriting_recommend_black_out, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from this layout, such as a reused item root, through the
   * default component.
   */
  public static ItemCopywritingRecommendBlackOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCopywritingRecommendBlackOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCopywritingRecommendBlackOutBinding)bind(component, view, R.layout.item_copywriting_recommend_black_out);
  }
}
