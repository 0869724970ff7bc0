/*
 * Declares the view fields and two bindable variables for the black copywriting card layout, and
 * the static entry points that inflate or bind R.layout.item_copywriting_card_black. A subclass
 * such as ItemCopywritingCardBlackBindingImpl receives the views through the constructor and
 * implements setVm and setControl; getVm and getControl only read the protected fields those
 * setters write. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call inflateInternal or bind with this layout id.
 */
package com.selretix.chanjing.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemCopywritingCardBlackBinding extends ViewDataBinding {
    @NonNull
    public final View bg;
    @NonNull
    public final ShapeableImageView ivCover;
    @NonNull
    public final RecyclerView llRecommend;
    @NonNull
    public final Space spacer0;
    @NonNull
    public final Space spacer1;
    @NonNull
    public final Space spacer2;
    @NonNull
    public final LineChart tvChart;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvRecommendTitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Written by the subclass's setVm, which also registers the flow for observation; protected so
     * executeBindings and the click handlers can read it.
     */
    @Bindable
    protected kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot> mVm;
    /**
     * Written by setControl and read by the subclass when a click arrives.
     */
    @Bindable
    protected com.selretix.chanjing.ext.itf.CardCopywritingView mControl;

    /**
     * _localFieldCount is the number of observed sources handed to ViewDataBinding; the subclass
     * shown passes 1, for the vm flow. The views arrive already cast from the bindings array.
     */
    public ItemCopywritingCardBlackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bg
        , ShapeableImageView ivCover
        , RecyclerView llRecommend
        , Space spacer0
        , Space spacer1
        , Space spacer2
        , LineChart tvChart
        , TextView tvHot
        , TextView tvMore
        , TextView tvRecommendTitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.ivCover = ivCover;
        this.llRecommend = llRecommend;
        this.spacer0 = spacer0;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.tvChart = tvChart;
        this.tvHot = tvHot;
        this.tvMore = tvMore;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setVm(@Nullable kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot> VmInput);
    @Nullable
    public kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot> getVm() {
        return mVm;
    }

    public abstract void setControl(@Nullable com.selretix.chanjing.ext.itf.CardCopywritingView ControlInput);
    @Nullable
    public com.selretix.chanjing.ext.itf.CardCopywritingView getControl() {
        return mControl;
    }

    @NonNull
    public static ItemCopywritingCardBlackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the card is not added
        // to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCopywritingCardBlackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned card is unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCopywritingCardBlackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCopywritingCardBlackBinding>inflateInternal(inflater, R.layout.item_copywriting_card_black, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemCopywritingCardBlackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCopywritingCardBlackBinding>inflateInternal(inflater, R.layout.item_copywriting_card_black, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCopywritingCardBlackBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects view to be the root of an inflated item_copywriting_card_black layout.
        return (ItemCopywritingCardBlackBinding)bind(component, view, R.layout.item_copywriting_card_black);
    }

    public static ItemCopywritingCardBlackBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
