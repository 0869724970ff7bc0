/*
 * Handles a tap on one app in the AIGC list by starting a coroutine in the list's scope with the
 * app-list state and the tapped item's index.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class AigcAppClickAction implements Function0 {

    public final AigcListScreenKt$AigcListScreen$aigcListItf$1 itf;
    public final int itemIndex;

    public AigcAppClickAction(AigcListScreenKt$AigcListScreen$aigcListItf$1 aigcListScreenKt$AigcListScreen$aigcListItf$1, int i) {
        this.itf = aigcListScreenKt$AigcListScreen$aigcListItf$1;
        this.itemIndex = i;
    }

    @Override
    public final Object invoke() {
        // The index is fixed when the action is built, so it names the item position at that
        // moment.
        BuildersKt.d(this.itf.val$scope, null, null, new AigcListScreenKt$AigcListScreen$aigcListItf$1$onAppClick$1(this.itf.val$appListState, this.itemIndex, null), 3);
        return Unit.INSTANCE;
    }
}
