/*
 * Gives a typed handle over the item_copywriting_recommend layout. It holds the two text views the
 * layout binds and keeps the click controller and the label item as bindable fields. Static
 * factories either inflate a new view tree or bind one that already exists. The setters are
 * abstract: ItemCopywritingRecommendBindingImpl fills the fields, marks a dirty bit and asks for a
 * rebind, while the getters here only return the last value set.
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

public abstract class ItemCopywritingRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected TxtCardCopywritingView mControl;

  @Bindable
  protected HotSpotListDto.HotSpot.Label mItem;

  public ItemCopywritingRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTag) {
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
   * Uses the default component; the parent only supplies layout params unless attachToRoot is
   * true, in which case the view is added to it.
   */
  @NonNull
  public static ItemCopywritingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCopywritingRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  @Deprecated
  public static ItemCopywritingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCopywritingRecommendBinding>inflateInternal(inflater, R.layout.item_copywriting_recommend, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCopywritingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCopywritingRecommendBinding>inflateInternal(inflater, R.layout.item_copywriting_recommend, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, such as a recycled item root, using the
   * default component.
   */
  public static ItemCopywritingRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCopywritingRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCopywritingRecommendBinding)bind(component, view, R.layout.item_copywriting_recommend);
  }
}
