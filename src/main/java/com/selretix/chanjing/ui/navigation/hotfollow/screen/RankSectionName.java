/*
 * Maps a RankFilterSection to its name(). RankFilterItemsBuilder passes an instance, together with
 * the sections list, in the key position of its lazy items. Any argument that is not a
 * RankFilterSection fails the cast.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class RankSectionName implements Function1 {
    public RankSectionName() {
    }

    @Override
    public final Object invoke(Object obj) {
        RankFilterSection rankFilterSection = (RankFilterSection) obj;
        Lazy lazy = HotFollowRankScreenKt.emptyStateLazy;
        return rankFilterSection.name();
    }
}
