package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Constructor arguments come in the order scope, onComplete, pager state, page index, which
 * differs from the field order.
 */
public final class PagerScrollToPageAction implements Function0<Unit> {
    public final PagerState $pagerState;
    public final CoroutineScope $scope;
    public final Function0<Unit> $onComplete;
    public final int $pageIndex;

    public PagerScrollToPageAction(final CoroutineScope coroutineScope, final Function0<Unit> onComplete, final PagerState pagerState, final int i) {
        this.$scope = coroutineScope;
        this.$onComplete = onComplete;
        this.$pagerState = pagerState;
        this.$pageIndex = i;
    }

    @Override
    public Unit invoke() {
        RoundedCornerShape shape = TextImageCustomPersonScreenKt.roundedCornerShape;
        TextImageCustomPersonScreenKt$TextImageCustomPersonPage$5$1$1$1$3$2$1$1$1 scrollTask = new TextImageCustomPersonScreenKt$TextImageCustomPersonPage$5$1$1$1$3$2$1$1$1($pagerState,
                $pageIndex, null);
        BuildersKt.d($scope, null, null, scrollTask, 3);
        // $onComplete runs in this same call right after the scroll task is handed off. It is not
        // given to the task.
        $onComplete.invoke();
        return Unit.INSTANCE;
    }
}
