/*
 * Looks up a section by its position in $sections and returns its name(); for example, with
 * sections [A, B], index 1 yields B.name(). An index outside 0 to size-1 throws
 * IndexOutOfBoundsException, and a null argument fails on unboxing.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class RankSectionNameByIndex implements Function1 {
    public final List $sections;

    public RankSectionNameByIndex(List<? extends RankFilterSection> list) {
        this.$sections = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = (Integer) obj;
        Lazy lazy = HotFollowRankScreenKt.emptyStateLazy;
        return ((RankFilterSection) this.$sections.get(index)).name();
    }
}
