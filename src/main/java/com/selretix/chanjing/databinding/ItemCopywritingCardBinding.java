/*
 * Exposes the eleven views of the item_copywriting_card layout as final fields, among them a
 * LineChart and a RecyclerView. It also declares two bindable variables: a CardCopywritingView
 * controller and a hot spot held in a kotlinx MutableStateFlow. The static inflate and bind
 * methods pass the layout resource to ViewDataBinding, which returns a concrete subclass that
 * implements the abstract setters.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.ext.itf.CardCopywritingView;
import com.selretix.chanjing.ext.net.HotSpotListDto;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.imageview.ShapeableImageView;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Getters return the protected fields as stored; storing a new value, and any rebinding that
 * follows, is left to the subclass's setters.
 */
public abstract class ItemCopywritingCardBinding extends ViewDataBinding {

    @NonNull
    public final View bg;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final RecyclerView llRecommend;

    /**
     * Three Space views are carried as plain fields; no variable declared here refers to them.
     */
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

    @Bindable
    protected CardCopywritingView mControl;

    /**
     * Holds the hot spot for this card as a MutableStateFlow rather than LiveData.
     */
    @Bindable
    protected MutableStateFlow<HotSpotListDto.HotSpot> mVm;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots; each view
     * argument is stored in its field as given.
     */
    public ItemCopywritingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bg, ShapeableImageView ivCover, RecyclerView llRecommend, Space spacer0,
            Space spacer1, Space spacer2, LineChart tvChart, TextView tvHot, TextView tvMore,
            TextView tvRecommendTitle, TextView tvTitle) {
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

    public abstract void setControl(@Nullable CardCopywritingView control);

    @Nullable
    public CardCopywritingView getControl() {
        return mControl;
    }

    public abstract void setVm(@Nullable MutableStateFlow<HotSpotListDto.HotSpot> vm);

    @Nullable
    public MutableStateFlow<HotSpotListDto.HotSpot> getVm() {
        return mVm;
    }

    @NonNull
    public static ItemCopywritingCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCopywritingCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCopywritingCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true, the inflated card is added to root.
        return ViewDataBinding.<ItemCopywritingCardBinding>inflateInternal(inflater, com.selretix.chanjing.R.layout.item_copywriting_card, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCopywritingCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the card view is returned detached.
        return ViewDataBinding.<ItemCopywritingCardBinding>inflateInternal(inflater, com.selretix.chanjing.R.layout.item_copywriting_card, null, false, component);
    }

    public static ItemCopywritingCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCopywritingCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_copywriting_card.
        return (ItemCopywritingCardBinding)bind(component, view, com.selretix.chanjing.R.layout.item_copywriting_card);
    }
}
