/*
 * Callback that takes a page index as a boxed Integer and passes it, with the stored PagerState,
 * into a new block object, which goes to BuildersKt.d together with the stored CoroutineScope. The
 * kind field picks which screen's block is built, so one class serves both screens.
 */
package com.selretix.chanjing.ui.navigation.mine;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TabPageScrollAction implements Function1 {

    // 0: person/team resource screen, otherwise: resource screen tab row
    public final int kind;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public TabPageScrollAction(int i, PagerState pagerState, CoroutineScope coroutineScope) {
        this.kind = i;
        this.scope = coroutineScope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects the PersonOrTeamResourceScreenKt block, and every other value falls to
        // the ResourceScreenKt block, so a kind of 1 and a kind of 7 behave the same.
        switch (this.kind) {
            case 0:
                // The cast unboxes the argument, so a null or non-Integer argument throws before
                // any block is built.
                int intValue = (Integer) obj;
                BuildersKt.d(this.scope, null, null, new PersonOrTeamResourceScreenKt$PersonOrTeamResourceScreen$4$2$1$1(this.pagerState, intValue, null), 3);
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj;
                BuildersKt.d(this.scope, null, null, new ResourceScreenKt$ResourceScreen$resourceTabRow$1$2$1$1(this.pagerState, intValue2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
