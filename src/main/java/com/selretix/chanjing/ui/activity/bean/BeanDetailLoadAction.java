package com.selretix.chanjing.ui.activity.bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Load callback that receives the current view state and starts the list load in the view model's
 * scope.
 */
public final class BeanDetailLoadAction implements Function1 {
    public final BeanDetailViewModel viewModel;
    public final boolean loadMore;

    public BeanDetailLoadAction(BeanDetailViewModel beanDetailViewModel, boolean loadMore) {
        this.viewModel = beanDetailViewModel;
        this.loadMore = loadMore;
    }

    @Override
    public final Object invoke(Object obj) {
        // The view model reads its own state; the flag goes to loadBeanDetailList as its only
        // boolean (whether the loading overlay shows).
        this.viewModel.loadBeanDetailList(this.loadMore);
        return Unit.INSTANCE;
    }
}
