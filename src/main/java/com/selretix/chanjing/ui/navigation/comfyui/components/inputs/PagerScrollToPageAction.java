/*
 * No-argument action that packs the captured PagerState and tab index into a new block and passes
 * it to BuildersKt.d with the captured scope, returning Unit.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollToPageAction implements Function0 {
    public final CoroutineScope $scope;
    public final PagerState $pagerState;
    public final int $tabIndex;

    /**
     * Arguments come in the order index, pager state, scope, which differs from the field order,
     * so call sites must follow this order.
     */
    public PagerScrollToPageAction(int i, PagerState pagerState, CoroutineScope coroutineScope) {
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
        this.$tabIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BuildersKt.d(this.$scope, null, null, new AudioInputDialogKt$AudioInputDialog$2$1$1$1$2$1$1$1$3$1$1(this.$pagerState, this.$tabIndex, null), 3);
        return Unit.INSTANCE;
    }
}
