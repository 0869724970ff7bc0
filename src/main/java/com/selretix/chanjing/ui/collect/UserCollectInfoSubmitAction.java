package com.selretix.chanjing.ui.collect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Every invocation creates a fresh submit block and returns Unit at once, without waiting for the
 * submit to finish.
 */
public final class UserCollectInfoSubmitAction implements Function0 {
    public final UserCollectInfoViewModel viewModel;

    public UserCollectInfoSubmitAction(UserCollectInfoViewModel userCollectInfoViewModel) {
        this.viewModel = userCollectInfoViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UserCollectInfoViewModel model = viewModel;
        // Submits on the IO dispatcher within the view model's scope.
        BuildersKt.d(model.getViewModelScope(), Dispatchers.getIO(), null,
                new UserCollectInfoViewModel$submit$1(model, null), 2);
        return Unit.INSTANCE;
    }
}
