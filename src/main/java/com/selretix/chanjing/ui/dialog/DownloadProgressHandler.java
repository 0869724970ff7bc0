/*
 * Progress callback for the video download dialog. Each Integer it receives is written to the
 * fragment view model's progress value. A value of exactly 100 also hands a follow-up block with
 * the captured video path to the fragment's lifecycle scope.
 */
package com.selretix.chanjing.ui.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class DownloadProgressHandler implements Function1 {
    public final VideoDownloadDialogFragment fragment;
    public final String videoPath;

    public DownloadProgressHandler(VideoDownloadDialogFragment videoDownloadDialogFragment, String str) {
        this.fragment = videoDownloadDialogFragment;
        this.videoPath = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer progress = (Integer) obj;
        // Unboxing throws NullPointerException if a null progress arrives.
        int progressValue = progress;
        VideoDownloadDialogFragment.Companion companion = VideoDownloadDialogFragment.Companion;
        fragment.getViewModel().getProgressValue().setValue(progress);
        // Once the download is complete, continue in the fragment's lifecycle scope.
        if (progressValue == 100) {
            // Only 100 itself counts, and each call that reports 100 passes a new block to
            // BuildersKt.d.
            BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                    new VideoDownloadDialogFragment$onDownNormalProgress$1$1(fragment, videoPath, null), 3);
        }
        return Unit.INSTANCE;
    }
}
