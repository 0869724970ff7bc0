/*
 * Runs when the recording countdown ends. It logs the event, then launches a coroutine in the
 * activity's lifecycle scope that starts the recording, and returns Unit as a Kotlin no-argument
 * function must.
 */
package com.selretix.chanjing.ui.clone;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.chanjing.app.kit.LogPrinter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class RecordCountdownFinishedCallback implements Function0 {
    public final RecordVideoActivity activity;

    public RecordCountdownFinishedCallback(RecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RecordVideoActivity recordActivity = this.activity;
        RecordVideoActivity.Companion companion = RecordVideoActivity.companion;
        LogPrinter.instance.getClass();
        LogPrinter.logMessage("录制视频 - 倒计时结束");
        // Because the coroutine runs in the lifecycle scope, it is cancelled if the activity is
        // destroyed before it completes.
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(recordActivity), null, null, new RecordVideoActivity$startRecording$2$1(recordActivity, null), 3);
        return Unit.INSTANCE;
    }
}
