/*
 * Position callback for a list row: each invoke builds a scroll block from the captured list
 * state, the received position and the stored index, then passes that block with the captured
 * scope to BuildersKt.d, returning Unit without waiting on it.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToCenterAction implements Function1 {
    public final CoroutineScope scope;
    public final LazyListState listState;
    public final int index;

    public ScrollToCenterAction(CoroutineScope scope, LazyListState listState, int index) {
        this.scope = scope;
        this.listState = listState;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Number, otherwise the cast throws ClassCastException; a Long or
        // Double is narrowed by intValue.
        int position = ((Number) value).intValue();
        float cardHeight = HotFollowConfigPageKt.CardHeightDp;
        HotFollowConfigPageKt$HotFollowDigitalHumanQuickRow$1$scrollToCenter$1$1$1 block = new HotFollowConfigPageKt$HotFollowDigitalHumanQuickRow$1$scrollToCenter$1$1$1(this.listState, position, this.index, null);
        BuildersKt.d(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
