/*
 * Each call builds a fresh block from the pager state and the stored index, then passes it with
 * the stored scope to BuildersKt.d. It reads no other state and always returns Unit.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollAction implements Function0 {

    public final PagerState $pagerState;
    public final int $index;
    public final CoroutineScope $coroutineScope;

    public PagerScrollAction(int i, PagerState pagerState, CoroutineScope coroutineScope) {
        this.$coroutineScope = coroutineScope;
        this.$pagerState = pagerState;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        // A new instance is made per call, so repeated calls each get their own block holding the
        // same pager state and index.
        AudioDialogKt$AudioDialog$4$3$1$1$1$1$1 block = new AudioDialogKt$AudioDialog$4$3$1$1$1$1$1(this.$pagerState, this.$index, null);
        BuildersKt.d(this.$coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }

}
