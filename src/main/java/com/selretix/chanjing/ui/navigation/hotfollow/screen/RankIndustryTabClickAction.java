/*
 * A callback for an industry tab on the rank screen. It first reports an event, obtained from
 * ConstReportKt, through ExtensionKt.reportEvent. It then passes the scope and a new object
 * carrying the pager state, this tab's index and the rank list state to BuildersKt.d.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class RankIndustryTabClickAction implements Function0 {
    public final CoroutineScope $scope;
    public final PagerState $pagerState;
    public final int $tabIndex;
    public final LazyListState $rankListState;

    public RankIndustryTabClickAction(CoroutineScope coroutineScope, PagerState pagerState, int i, LazyListState lazyListState) {
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
        this.$tabIndex = i;
        this.$rankListState = lazyListState;
    }

    @Override
    public final Object invoke() {
        Lazy lazy = HotFollowRankScreenKt.emptyStateLazy;
        // The report is made before anything else, with no condition, so it is sent on every
        // invocation regardless of what follows.
        ExtensionKt.reportEvent(ConstReportKt.get榜单页行业Tab点击());
        BuildersKt.d(this.$scope, null, null, new HotFollowRankScreenKt$HotFollowRankScreen$7$1$4$1$2$1$1$1(this.$pagerState, this.$tabIndex, this.$rankListState, null), 3);
        return Unit.INSTANCE;
    }
}
