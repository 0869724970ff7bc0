package com.selretix.component.dh.v.activity;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dorratro.labcv.core.imgsrc.video.DHLogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Callback of the audio/video merge.
 */
public final class MergeResultHandler implements Function2 {
    public final String outputPath;
    public final TranscribeActivity activity;

    public MergeResultHandler(String outputPath, TranscribeActivity transcribeActivity) {
        this.outputPath = outputPath;
        this.activity = transcribeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if the flag is null.
        boolean booleanValue = (Boolean) obj;
        String error = (String) obj2;
        if (booleanValue) {
            DHLogUtils logUtils = DHLogUtils.INSTANCE;
            String message = "成功，outputMediaPath:".concat(outputPath);
            logUtils.getClass();
            Log.e("合成音视频", message);
            // audioPath is read when the callback runs, not when the handler was created.
            String audioPath = activity.audioPath;
            // Posted to the main dispatcher, so the follow-up runs on the main thread whatever
            // thread delivered the callback.
            BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), null,
                    new TranscribeActivity$toTargetActivity$1(activity, outputPath, audioPath, null), 2);
        } else {
            DHLogUtils logUtils2 = DHLogUtils.INSTANCE;
            // A null error is logged as the text "null".
            String message2 = "失败，error:" + error;
            logUtils2.getClass();
            Log.e("合成音视频", message2);
            BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), null,
                    new TranscribeActivity$checkMergeReady$1$1$1$1(activity, error, null), 2);
        }
        return Unit.a;
    }
}
