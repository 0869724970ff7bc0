/*
 * A single-argument callback that records a section choice: it clears the reset state and then
 * stores the given section as selected. Unlike RankSectionSelectAction, it has no permission check
 * and touches no list state. Passing null leaves both holders set to null.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RankSectionSelectionSetter implements Function1 {
    public final MutableState $resetSection$delegate;
    public final MutableState $selectedSection$delegate;

    public RankSectionSelectionSetter(MutableState mutableState, MutableState mutableState2) {
        this.$resetSection$delegate = mutableState;
        this.$selectedSection$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        RankFilterSection rankFilterSection = (RankFilterSection) obj;
        Lazy lazy = HotFollowRankScreenKt.emptyStateLazy;
        this.$resetSection$delegate.setValue((Object) null);
        this.$selectedSection$delegate.setValue(rankFilterSection);
        return Unit.INSTANCE;
    }
}
