/*
 * A no-argument action that hands a pager coroutine body for the captured PagerState to
 * BuildersKt.d in the captured scope. A value of 0 picks the material digital-human section's
 * body, and any other value picks the human list pager's body.
 */
package com.selretix.chanjing.ui.navigation.material.human;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class HumanTabScrollAction implements Function0 {
    public final int value;

    /**
     * Arguments come in the order index, pager, scope, while the fields store pagerState before
     * scope, so call sites must follow this parameter order.
     */
    public HumanTabScrollAction(int i, PagerState pagerState, CoroutineScope coroutineScope) {
        this.value = i;
        this.scope = coroutineScope;
        this.pagerState = pagerState;
    }

    public final PagerState pagerState;

    public final CoroutineScope scope;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.value) {
            case 0:
                BuildersKt.d(this.scope, null, null, new MaterialDHSectionKt$MaterialDHSection$2$1$3$5$1$1(this.pagerState, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.d(this.scope, null, null, new PubHumanListPagerKt$PubHumanListPager$1$2$1$1(this.pagerState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
