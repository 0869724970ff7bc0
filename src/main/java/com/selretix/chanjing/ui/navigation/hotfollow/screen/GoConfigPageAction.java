/*
 * A no-argument callback that, each time it is invoked, passes its captured coroutine scope and a
 * new goConfigPage object built around the captured pager state to BuildersKt.d, then returns
 * Unit. Nothing is checked first, so every call repeats the same hand-off.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class GoConfigPageAction implements Function0 {
    public final CoroutineScope $scope;
    public final PagerState $pagerState;

    public GoConfigPageAction(PagerState pagerState, CoroutineScope coroutineScope) {
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        BuildersKt.d(this.$scope, null, null, new HotFollowFlowScreenKt$HotFollowFlowScreen$goConfigPage$1(this.$pagerState, null), 3);
        return Unit.INSTANCE;
    }
}
