/*
 * Function1 that, given a MyScriptViewState, hands the view model's scope, the IO dispatcher and a
 * new MyScriptViewModel$loadMyScript$1$1 block to BuildersKt.d, carrying the force-refresh flag
 * fixed at construction.
 */
package com.selretix.chanjing.ui.mine.script;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class LoadMyScriptAction implements Function1 {
    public final MyScriptViewModel viewModel;
    public final boolean forceRefresh;

    public LoadMyScriptAction(MyScriptViewModel viewModel, boolean forceRefresh) {
        this.viewModel = viewModel;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke(Object state) {
        MyScriptViewState myScriptViewState = (MyScriptViewState) state;
        int i = MyScriptViewModel.DEFAULT_SORT_MODE;
        // The block captures the state passed to invoke, so it works on that snapshot rather than
        // a later one.
        BuildersKt.d(this.viewModel.getViewModelScope(), Dispatchers.getIO(), null, new MyScriptViewModel$loadMyScript$1$1(this.forceRefresh, this.viewModel, myScriptViewState, null), 2);
        return Unit.INSTANCE;
    }
}
