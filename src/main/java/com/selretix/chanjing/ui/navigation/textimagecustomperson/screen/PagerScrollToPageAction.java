/*
 * A callback that launches a scroll of the pager to a fixed page in the given scope, then runs the
 * completion callback. The completion callback runs as soon as launch returns, without waiting for
 * the scroll to finish.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollToPageAction implements Function0<Unit> {
    public final PagerState $pagerState;
    public final CoroutineScope $scope;
    public final Function0<Unit> $onComplete;
    public final int $pageIndex;

    public PagerScrollToPageAction(final CoroutineScope coroutineScope, final Function0<Unit> onComplete, final PagerState pagerState, final int pageIndex) {
        this.$scope = coroutineScope;
        this.$onComplete = onComplete;
        this.$pagerState = pagerState;
        this.$pageIndex = pageIndex;
    }

    @Override
    public Unit invoke() {
        // The fields are copied to locals so the coroutine lambda captures only the pager state
        // and the page index.
        final PagerState pagerState = $pagerState;
        final int pageIndex = $pageIndex;
        BuildersKt.launch($scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ScrollToPageKt.scrollToPage(pagerState, pageIndex, continuation));
        $onComplete.invoke();
        return Unit.INSTANCE;
    }
}
