/*
 * A LazyListScope builder that adds one lazy list item per entry of $sections through
 * LazyListScope.items. In the key position it passes an object wrapping a RankSectionName and the
 * list; in the content-type position it passes an object wrapping a shared singleton and the list.
 * The item body is a composable lambda given the list, the current section, the dismiss callback,
 * the industry option and list, and seven MutableState holders. These are the same holders the
 * rest of the rank filter panel uses, so every item works on shared state.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankIndustryOption;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class RankFilterItemsBuilder implements Function1 {
    public final List $sections;
    public final RankFilterSection $section;
    public final Function0 $onDismiss;
    public final MutableState $activeSection$delegate;
    public final MutableState $committedSection$delegate;
    public final MutableState $expanded$delegate;
    public final MutableState $selectedIndustry$delegate;
    public final MutableState $selectedRank$delegate;
    public final RankIndustryOption $industryOption;
    public final MutableState $selectedSection$delegate;
    public final List $industries;
    /**
     * $filterState here is a MutableState holder, unlike the plain RankFilterState captured by
     * RankFilterDefaultSelection.
     */
    public final MutableState $filterState;

    public RankFilterItemsBuilder(List<? extends RankFilterSection> list, RankFilterSection rankFilterSection, Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, RankIndustryOption rankIndustryOption, MutableState mutableState6, List<RankIndustryOption> list2, MutableState mutableState7) {
        this.$sections = list;
        this.$section = rankFilterSection;
        this.$onDismiss = function0;
        this.$activeSection$delegate = mutableState;
        this.$committedSection$delegate = mutableState2;
        this.$expanded$delegate = mutableState3;
        this.$selectedIndustry$delegate = mutableState4;
        this.$selectedRank$delegate = mutableState5;
        this.$industryOption = rankIndustryOption;
        this.$selectedSection$delegate = mutableState6;
        this.$industries = list2;
        this.$filterState = mutableState7;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Lazy lazy = HotFollowRankScreenKt.emptyStateLazy;
        RankSectionName rankSectionName = new RankSectionName();
        HotFollowRankScreenKt$HotFollowRankFilterPanel$lambda$23$0$0$$inlined$items$default$1 hotFollowRankScreenKt$HotFollowRankFilterPanel$lambda$23$0$0$$inlined$items$default$1 = HotFollowRankScreenKt$HotFollowRankFilterPanel$lambda$23$0$0$$inlined$items$default$1.INSTANCE;
        // The item count comes from the list's size at the moment the builder runs, so an empty
        // list adds no items and a list changed later is only picked up when the builder runs
        // again.
        List list = this.$sections;
        // The item body is wrapped by ComposableLambdaKt.composableLambdaInstance with its fixed
        // integer and a true flag. All twelve captured values are passed into it, so the body
        // never reads this builder's fields directly.
        lazyListScope.items(list.size(), new HotFollowRankScreenKt$HotFollowRankFilterPanel$lambda$23$0$0$$inlined$items$default$2(rankSectionName, list), new HotFollowRankScreenKt$HotFollowRankFilterPanel$lambda$23$0$0$$inlined$items$default$3(hotFollowRankScreenKt$HotFollowRankFilterPanel$lambda$23$0$0$$inlined$items$default$1, list), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new HotFollowRankScreenKt$HotFollowRankFilterPanel$lambda$23$0$0$$inlined$items$default$4(list, this.$section, this.$onDismiss, this.$activeSection$delegate, this.$committedSection$delegate, this.$expanded$delegate, this.$selectedIndustry$delegate, this.$selectedRank$delegate, this.$industryOption, this.$selectedSection$delegate, this.$industries, this.$filterState)));
        return Unit.INSTANCE;
    }
}
