/*
 * A selection callback for one section on the rank page. If $canSelectSection allows it, the
 * callback makes this section both the selected section and the one to apply, and clears the reset
 * state. It then passes the page scope and a new object carrying the list state and this section's
 * index to BuildersKt.d.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class RankSectionSelectAction implements Function0 {
    public final Function0 $canSelectSection;
    public final RankFilterSection $section;
    public final CoroutineScope $this_HotFollowRankPage;
    public final MutableState $selectedSection$delegate;
    public final MutableState $sectionToApply$delegate;
    public final MutableState $resetSection$delegate;
    public final LazyListState $listState;
    /**
     * $sectionIndex is fixed at construction and is not recomputed if the section list changes
     * order afterwards.
     */
    public final int $sectionIndex;

    public RankSectionSelectAction(Function0 function0, RankFilterSection rankFilterSection, CoroutineScope coroutineScope, MutableState<RankFilterSection> mutableState, MutableState<RankFilterSection> mutableState2, MutableState<RankFilterSection> mutableState3, LazyListState lazyListState, int i) {
        this.$canSelectSection = function0;
        this.$section = rankFilterSection;
        this.$this_HotFollowRankPage = coroutineScope;
        this.$selectedSection$delegate = mutableState;
        this.$sectionToApply$delegate = mutableState2;
        this.$resetSection$delegate = mutableState3;
        this.$listState = lazyListState;
        this.$sectionIndex = i;
    }

    @Override
    public final Object invoke() {
        Lazy lazy = HotFollowRankScreenKt.emptyStateLazy;
        // A false result returns before any state is touched, so a blocked call leaves the
        // selected, to-apply and reset states as they were.
        if (!((Boolean) this.$canSelectSection.invoke()).booleanValue()) {
            return Unit.INSTANCE;
        }
        MutableState mutableState = this.$selectedSection$delegate;
        RankFilterSection rankFilterSection = this.$section;
        // The same section object goes into both the selected and to-apply states, so afterwards
        // the two hold the same reference.
        mutableState.setValue(rankFilterSection);
        this.$sectionToApply$delegate.setValue(rankFilterSection);
        this.$resetSection$delegate.setValue((Object) null);
        BuildersKt.d(this.$this_HotFollowRankPage, null, null, new HotFollowRankScreenKt$HotFollowRankPage$2$1$1$1$1$2$1$1$1(this.$listState, this.$sectionIndex, null), 3);
        return Unit.INSTANCE;
    }
}
