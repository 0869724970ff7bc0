/*
 * Zero-argument callback that wraps the stored UserCenterViewModel in a
 * SettingsScreenKt$GeneralSettingsSection$2$1$2$1$1 block, passes it with the stored scope to
 * BuildersKt.d, and returns Unit.
 */
package com.selretix.chanjing.ui.navigation.mine;

import com.selretix.chanjing.ui.vm.UserCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class UserCenterRefreshAction implements Function0 {

    public final CoroutineScope scope;
    public final UserCenterViewModel viewModel;

    public UserCenterRefreshAction(CoroutineScope coroutineScope, UserCenterViewModel userCenterViewModel) {
        this.scope = coroutineScope;
        this.viewModel = userCenterViewModel;
    }

    @Override
    public final Object invoke() {
        // A fresh block object is built on every invoke, so repeated calls each hand over their
        // own instance.
        BuildersKt.d(this.scope, null, null, new SettingsScreenKt$GeneralSettingsSection$2$1$2$1$1(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
