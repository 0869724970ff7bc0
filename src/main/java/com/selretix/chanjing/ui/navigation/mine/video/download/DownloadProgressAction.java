package com.selretix.chanjing.ui.navigation.mine.video.download;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Progress callback that hands the received int and the progress state to the progress block. A
 * null argument throws NullPointerException on unboxing.
 */
public final class DownloadProgressAction implements Function1 {

    public final CoroutineScope scope;
    public final MutableIntState progressState;

    public DownloadProgressAction(CoroutineScope coroutineScope, MutableIntState mutableIntState) {
        this.scope = coroutineScope;
        this.progressState = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        BuildersKt.d(this.scope, null, null, new MineVideoDownloadProgressScreenKt$MineVideoDownloadProgressScreen$1$1$result$1$1(intValue, this.progressState, null), 3);
        return Unit.INSTANCE;
    }
}
