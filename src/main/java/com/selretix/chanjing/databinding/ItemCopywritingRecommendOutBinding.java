/*
 * Gives a typed handle over the item_copywriting_recommend_out layout, shaped like the other
 * recommend handles. It exposes the two text views the layout binds and keeps a click controller
 * and a label item as bindable fields. Static factories inflate a new view tree or bind an
 * existing one. The setters are abstract, so a subclass must store the value and schedule the
 * rebind; the getters here return only what was last stored.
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

public abstract class ItemCopywritingRecommendOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected TxtCardCopywritingView mControl;

  @Bindable
  protected HotSpotListDto.HotSpot.Label mItem;

  public ItemCopywritingRecommendOutBinding(Object _bindingComponent, View _root,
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
   * Inflates with the default component; the parent supplies layout params and gets the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemCopywritingRecommendOutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCopywritingRecommendOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root has no container layout params until it is added.
   */
  @NonNull
  @Deprecated
  public static ItemCopywritingRecommendOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCopywritingRecommendOutBinding>inflateInternal(inflater, R.layout.item_copywriting_recommend_out, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCopywritingRecommendOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCopywritingRecommendOutBinding>inflateInternal(inflater, R.layout.item_copywriting_recommend_out, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemCopywritingRecommendOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCopywritingRecommendOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCopywritingRecommendOutBinding)bind(component, view, R.layout.item_copywriting_recommend_out);
  }
}
