/*
 * Handles a step in a paged guide. When the stored index is the last index of the page list, it
 * calls onConfirm on the callback. Otherwise it builds a block from the pager state and the index
 * and passes it with the scope to BuildersKt.d.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ConfirmOrScrollAction implements Function0 {

    public final int $index;
    public final List $pages;
    public final PagerState $pagerState;
    public final VoiceCloneGuideDialogItf $callback;
    public final CoroutineScope $scope;

    public ConfirmOrScrollAction(int i, List list, VoiceCloneGuideDialogItf voiceCloneGuideDialogItf, CoroutineScope coroutineScope, PagerState pagerState) {
        this.$index = i;
        this.$pages = list;
        this.$callback = voiceCloneGuideDialogItf;
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // getLastIndex is the size minus one. With three pages, index 2 confirms and indexes 0 or
        // 1 take the other branch. For an empty list it is -1, which no valid index matches.
        if (this.$index == CollectionsKt.getLastIndex(this.$pages)) {
            this.$callback.onConfirm();
        } else {
            VoiceCloneGuideDialogKt$VoiceCloneGuideDialog$3$1$5$1$1 action = new VoiceCloneGuideDialogKt$VoiceCloneGuideDialog$3$1$5$1$1(this.$pagerState, this.$index, null);
            BuildersKt.d(this.$scope, null, null, action, 3);
        }
        return Unit.INSTANCE;
    }

}
