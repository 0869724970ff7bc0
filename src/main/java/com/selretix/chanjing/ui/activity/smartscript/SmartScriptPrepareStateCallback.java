/*
 * Callback that takes the prepare screen's view state and passes three things to BuildersKt: the
 * held view model's scope, the IO dispatcher and a new getGenerateScriptConfig block. It then
 * returns Unit.
 */
package com.selretix.chanjing.ui.activity.smartscript;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SmartScriptPrepareStateCallback implements Function1 {
    public final SmartScriptPrepareViewModel viewModel;

    public SmartScriptPrepareStateCallback(SmartScriptPrepareViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not a SmartScriptPrepareViewState.
        SmartScriptPrepareViewState state = (SmartScriptPrepareViewState) obj;
        int stable = SmartScriptPrepareViewModel.$stable;
        BuildersKt.d(this.viewModel.getViewModelScope(), Dispatchers.getIO(), null, new SmartScriptPrepareViewModel$getGenerateScriptConfig$1$1(this.viewModel, null), 2);
        return Unit.INSTANCE;
    }
}
