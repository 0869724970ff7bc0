/*
 * Load-more callback for a digital-human list. Depending on the tab index, it launches either the
 * own-list or the team-list load on the view model's viewModelScope using the IO dispatcher. It
 * returns immediately, and the load runs afterwards.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DigitalHumanLoadMoreAction implements Function0<Unit> {

    // 0: own digital humans, otherwise: team digital humans
    public final int tabIndex;
    public final DigitalHumanResourceViewModel viewModel;

    /**
     * The parameter order is view model first, then tab index, which is the reverse of the field
     * declaration order.
     */
    public DigitalHumanLoadMoreAction(DigitalHumanResourceViewModel digitalHumanResourceViewModel, int tabIndex) {
        this.tabIndex = tabIndex;
        this.viewModel = digitalHumanResourceViewModel;
    }

    @Override
    public final Unit invoke() {
        // Only 0 loads own digital humans; any other index, for example 1 or 3, loads the team
        // list.
        switch (this.tabIndex) {
            case 0:
                DigitalHumanResourceViewModel digitalHumanResourceViewModel = this.viewModel;
                // getClass() is used only to dereference the view model, so a null view model
                // throws NullPointerException before anything is launched.
                digitalHumanResourceViewModel.getClass();
                // viewModelScope cancels the load when the view model is cleared, and
                // Dispatchers.IO keeps it off the main thread; invoke does not wait for
                // loadMoreDigitalHuman to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(digitalHumanResourceViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> DigitalHumanResourceViewModelLoadMoreDigitalHumanKt.loadMoreDigitalHuman(digitalHumanResourceViewModel, continuation));
                return Unit.INSTANCE;
            default:
                DigitalHumanResourceViewModel digitalHumanResourceViewModel2 = this.viewModel;
                digitalHumanResourceViewModel2.getClass();
                // This is the same launch pattern as the tab 0 branch, but it calls
                // loadMoreTeamDigitalHuman instead.
                BuildersKt.launch(ViewModelKt.getViewModelScope(digitalHumanResourceViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> DigitalHumanResourceViewModelLoadMoreTeamDigitalHumanKt.loadMoreTeamDigitalHuman(digitalHumanResourceViewModel2, continuation));
                return Unit.INSTANCE;
        }
    }
}
