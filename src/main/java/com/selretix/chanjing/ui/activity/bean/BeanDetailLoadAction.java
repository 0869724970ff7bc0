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
        BeanDetailViewState state = (BeanDetailViewState) obj;
        // Reading the static field makes sure the view model class is initialized.
        int i = BeanDetailViewModel.$stable;
        BeanDetailViewModel beanDetailViewModel = this.viewModel;
        // Returns before the load finishes; the coroutine runs in the view model scope, and
        // loadMore is passed through unchanged.
        BuildersKt.d(beanDetailViewModel.getViewModelScope(), null, null, new BeanDetailViewModel$loadBeanDetailList$1$1(beanDetailViewModel, state, this.loadMore, null), 3);
        return Unit.INSTANCE;
    }
}
