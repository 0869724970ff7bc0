/*
 * Receives the success flag and error message of an audio/video merge and logs the outcome. It
 * then posts the follow-up to the transcribe activity's UI thread. On success it opens the target
 * screen with the merged file and the activity's audio path; on failure it passes the error to
 * onMergeFailed.
 */
package com.selretix.component.dh.v.activity;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Callback of the audio/video merge.
 */
public final class MergeResultHandler implements Function2 {
    /**
     * Path of the merged media, passed on to the target activity when the merge succeeds.
     */
    public final String outputPath;
    public final TranscribeActivity activity;

    public MergeResultHandler(String outputPath, TranscribeActivity transcribeActivity) {
        this.outputPath = outputPath;
        this.activity = transcribeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing the flag means a null first argument throws NullPointerException.
        boolean success = (Boolean) obj;
        String error = (String) obj2;
        if (success) {
            Log.e("合成音视频", "成功，outputMediaPath:".concat(outputPath));
            // The audio path is read on the callback thread before posting, so the posted action
            // uses this value even if the field changes afterwards.
            String audioPath = activity.audioPath;
            // Posted to the main thread, so the follow-up runs there whatever thread delivered
            // the callback.
            activity.runOnUiThread(() -> activity.openTargetActivity(activity, outputPath, audioPath));
        } else {
            Log.e("合成音视频", "失败，error:" + error);
            // The error string is passed on as received and may be null.
            activity.runOnUiThread(() -> activity.onMergeFailed(error));
        }
        return Unit.INSTANCE;
    }
}
