/*
 * Progress callback that receives an Integer and writes it into a Compose MutableIntState from a
 * coroutine launched in the stored scope.
 */
package com.selretix.chanjing.ui.navigation.mine.video.download;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadProgressAction implements Function1<Integer, Unit> {

    public final CoroutineScope scope;
    public final MutableIntState progressState;

    public DownloadProgressAction(CoroutineScope coroutineScope, MutableIntState mutableIntState) {
        this.scope = coroutineScope;
        this.progressState = mutableIntState;
    }

    @Override
    public final Unit invoke(Integer progress) {
        // Unboxing a null progress value throws here, before anything is launched.
        int intValue = progress;
        final MutableIntState progressState = this.progressState;
        // The write runs on the scope's context rather than on the caller's thread, so it may land
        // after invoke returns. If the scope is already cancelled, the value is never written.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            progressState.setIntValue(intValue);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
