/*
 * A callback that, when the supplied $canUpdate check returns true, clears the selected and
 * to-apply section states and then toggles the active section state. It writes to three
 * MutableState holders shared with the rest of the rank filter screen, so Compose readers of those
 * holders see the new values.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class RankFilterDefaultSelection implements Function0 {
    public final Function0 $canUpdate;
    public final List<? extends RankFilterSection> $sections;
    public final MutableState $selectedSection$delegate;
    public final MutableState $sectionToApply$delegate;
    public final MutableState $activeSection$delegate;
    public final RankFilterState $filterState;

    public RankFilterDefaultSelection(Function0<Boolean> function0, List<? extends RankFilterSection> list, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, RankFilterState rankFilterState) {
        this.$canUpdate = function0;
        this.$sections = list;
        this.$selectedSection$delegate = mutableState;
        this.$sectionToApply$delegate = mutableState2;
        this.$activeSection$delegate = mutableState3;
        this.$filterState = rankFilterState;
    }

    @Override
    public final Object invoke() {
        Lazy lazy = HotFollowRankScreenKt.emptyStateLazy;
        // When $canUpdate returns false nothing is written, including the two clears below, so a
        // blocked call leaves all three states untouched.
        if (!((Boolean) this.$canUpdate.invoke()).booleanValue()) {
            return Unit.INSTANCE;
        }
        this.$selectedSection$delegate.setValue((Object) null);
        this.$sectionToApply$delegate.setValue((Object) null);
        MutableState mutableState = this.$activeSection$delegate;
        // Toggles the active section: when none is active, pick the first changed one (or the first section);
        // otherwise clear it.
        RankFilterSection rankFilterSection = null;
        // Example: with sections A, B, C where only B reports isCommittedChanged for $filterState,
        // an empty active state becomes B. If none report a change, the value comes from
        // CollectionsKt.F applied to $sections.
        if (((RankFilterSection) mutableState.getValue()) == null) {
            Iterable<? extends RankFilterSection> iterable = this.$sections;
            // The loop stops at the first match, so when several sections report a change, list
            // order decides which one wins.
            for (RankFilterSection rankFilterSection2 : iterable) {
                if (rankFilterSection2.isCommittedChanged(this.$filterState)) {
                    rankFilterSection = rankFilterSection2;
                    break;
                }
            }
            if (rankFilterSection == null) {
                rankFilterSection = (RankFilterSection) CollectionsKt.F(this.$sections);
            }
        }
        mutableState.setValue(rankFilterSection);
        return Unit.INSTANCE;
    }
}
