/*
 * A back-style callback over a pager that, on each call, either passes the scope and a new
 * goScriptPage object wrapping the pager state to BuildersKt.d or calls Navigator.navigateBack.
 * Scope, navigator and pager state are captured at construction, but the page index is read from
 * the pager at invoke time. The decision therefore follows whichever page is showing when the
 * callback runs.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.foundation.pager.PagerState;

import com.selretix.chanjing.common.nav.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerBackOrScriptAction implements Function0 {
    /**
     * $variant only chooses a switch branch in invoke. Both branches hold identical code, so 0 and
     * every other value behave the same.
     */
    public final int $variant;
    public final PagerState $pagerState;
    public final Navigator $navigator;
    public final CoroutineScope $scope;

    public PagerBackOrScriptAction(PagerState pagerState, Navigator navigator, CoroutineScope coroutineScope, int i) {
        this.$variant = i;
        this.$pagerState = pagerState;
        this.$navigator = navigator;
        this.$scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        int i = this.$variant;
        CoroutineScope coroutineScope = this.$scope;
        Navigator navigator = this.$navigator;
        PagerState pagerState = this.$pagerState;
        // From the second page return to the script page, otherwise navigate back.
        switch (i) {
            case 0:
                if (pagerState.getCurrentPage() == 1) {
                    BuildersKt.d(coroutineScope, null, null, new HotFollowFlowScreenKt$HotFollowFlowScreen$goScriptPage$1(pagerState, null), 3);
                } else {
                    navigator.navigateBack();
                }
                return Unit.INSTANCE;
            default:
                if (pagerState.getCurrentPage() == 1) {
                    BuildersKt.d(coroutineScope, null, null, new HotFollowFlowScreenKt$HotFollowFlowScreen$goScriptPage$1(pagerState, null), 3);
                } else {
                    navigator.navigateBack();
                }
                return Unit.INSTANCE;
        }
    }
}
