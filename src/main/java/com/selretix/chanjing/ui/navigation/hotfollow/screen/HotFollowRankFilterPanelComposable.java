/*
 * A two-argument callback that bundles everything renderFilterPanel needs: modifier, filter state,
 * the current industry option, the industry and section lists, list scroll state, two sections,
 * the section-selected and refresh callbacks, a HotFollowRankItf and three int values. On each
 * invoke it casts the first argument to Composer and hands all fourteen captured values plus the
 * composer to HotFollowRankScreenKt.renderFilterPanel, returning its result.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankIndustryOption;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HotFollowRankFilterPanelComposable implements Function2 {
    public final Modifier $modifier;
    public final RankFilterState $filterState;
    public final RankIndustryOption $industryOption;
    public final List<RankIndustryOption> $industries;
    public final List<? extends RankFilterSection> $sections;
    public final LazyListState $listState;
    public final RankFilterSection $primarySection;
    public final RankFilterSection $secondarySection;
    public final Function1 $onSectionSelected;
    public final Function0 $onRefresh;
    public final HotFollowRankItf $rankItf;
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    /**
     * Arguments are stored without checks, so nulls or empty lists pass straight through to
     * renderFilterPanel. The two RankFilterSection parameters map to $primarySection and then
     * $secondarySection, in that order.
     */
    public HotFollowRankFilterPanelComposable(Modifier modifier, RankFilterState rankFilterState, RankIndustryOption rankIndustryOption, List<RankIndustryOption> list, List<? extends RankFilterSection> list2, LazyListState lazyListState, RankFilterSection rankFilterSection, RankFilterSection rankFilterSection2, Function1 function1, Function0 function0, HotFollowRankItf hotFollowRankItf, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$filterState = rankFilterState;
        this.$industryOption = rankIndustryOption;
        this.$industries = list;
        this.$sections = list2;
        this.$listState = lazyListState;
        this.$primarySection = rankFilterSection;
        this.$secondarySection = rankFilterSection2;
        this.$onSectionSelected = function1;
        this.$onRefresh = function0;
        this.$rankItf = hotFollowRankItf;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is cast to Number, so a non-numeric value fails with
        // ClassCastException before rendering. The three stored int values reach renderFilterPanel
        // after the composer, not this argument.
        return HotFollowRankScreenKt.renderFilterPanel(this.$modifier, this.$filterState, this.$industryOption, this.$industries, this.$sections, this.$listState, this.$primarySection, this.$secondarySection, this.$onSectionSelected, this.$onRefresh, this.$rankItf, composer, this.$$changed, this.$$changed1, this.$$changed2);
    }
}
