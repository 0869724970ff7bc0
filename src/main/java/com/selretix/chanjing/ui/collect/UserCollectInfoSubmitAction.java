package com.selretix.chanjing.ui.collect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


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
        // submit() launches the check and the post in the view model's scope.
        viewModel.submit();
        return Unit.INSTANCE;
    }
}
