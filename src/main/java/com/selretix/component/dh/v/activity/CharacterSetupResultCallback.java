/*
 * Receives the result of an activity launched from the character setup screen and acts on two
 * custom result codes; any other code is ignored. Code 30001 switches to offscreen rendering: it
 * marks the current video info, resets the beauty list to its defaults, stores the flag in MMKV,
 * hides the player button, prepares the player and starts a coroutine. Code 30002 hides the player
 * button, then reads the trim start and end in microseconds from the result intent. It stores both
 * on the video info, sets the crop flag and applies a trim range when the pair is valid.
 */
package com.selretix.component.dh.v.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.component.dh.databinding.ActivityCharacterBinding;
import com.selretix.component.dh.entity.LocalVideoInfoEntity;
import com.selretix.component.dh.utils.SlideAnimator;
import com.selretix.lib_base.util.MMKVUtils;
import com.selretix.widget.trim.data.TimeRange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the activity whose video info, view model, binding and player it updates.
 */
public final class CharacterSetupResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CharacterSetupActivity activity;

    public CharacterSetupResultCallback(CharacterSetupActivity characterSetupActivity) {
        this.activity = characterSetupActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        // Only 30001 and 30002 are handled. Any other code, including a cancel, leaves the screen
        // unchanged.
        int resultCode = activityResult.getResultCode();
        if (resultCode == 30001) {
            // Switch to offscreen rendering
            LocalVideoInfoEntity videoInfo = this.activity.videoInfo;
            // If the video info is null, only the flag is skipped; the beauty reset, MMKV write
            // and playback steps still run.
            if (videoInfo != null) {
                videoInfo.setOffscreen(Boolean.TRUE);
            }
            this.activity.getBeautyViewModel().setupBeautyListAndApplyDefaultValue(this.activity);
            // Persists the choice under the key is_offscreen_rendering in MMKV, so later reads of
            // that key see true.
            MMKVUtils.encodeValue(Boolean.TRUE, "is_offscreen_rendering");
            SlideAnimator.INSTANCE.fadeOut(this.activity.getViewBinding().btnPlayer);
            // The player is prepared here before the coroutine is launched.
            this.activity.getPlayer().prepare();
            CharacterSetupActivity activity = this.activity;
            // The launched block starts on the IO dispatcher rather than the main one.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> StartPlaybackOnMainKt.startPlaybackOnMain(activity, continuation));
        } else if (resultCode == 30002) {
            // Apply the trimmed time range
            // The fade-out happens even when the result carries no data.
            SlideAnimator.INSTANCE.fadeOut(this.activity.getViewBinding().btnPlayer);
            Intent data = activityResult.getData();
            if (data != null) {
                // -1 stands for a missing extra. It is still written to the crop fields below.
                long startTimeUs = data.getLongExtra("EXTRA_START_TIME_US", -1L);
                long endTimeUs = data.getLongExtra("EXTRA_END_TIME_US", -1L);
                LocalVideoInfoEntity videoInfo2 = this.activity.videoInfo;
                if (videoInfo2 != null) {
                    videoInfo2.setCropStartTime(startTimeUs);
                }
                LocalVideoInfoEntity videoInfo3 = this.activity.videoInfo;
                if (videoInfo3 != null) {
                    videoInfo3.setCropEndTime(endTimeUs);
                }
                LocalVideoInfoEntity videoInfo4 = this.activity.videoInfo;
                // Crop is true only when the start is above zero. A start of 0 or a missing start
                // (-1) gives false even when an end is present.
                if (startTimeUs > 0) {
                    if (videoInfo4 != null) {
                        videoInfo4.setCrop(Boolean.TRUE);
                    }
                } else if (videoInfo4 != null) {
                    videoInfo4.setCrop(Boolean.FALSE);
                }
                // The range is applied only if both values are present and the end is after the
                // start. For example 2000000 to 7000000 µs sets a 5 s range, while 0 to -1 is
                // skipped.
                if (startTimeUs != -1 && endTimeUs != -1 && endTimeUs > startTimeUs) {
                    this.activity.setTrimRange(TimeRange.create(startTimeUs, endTimeUs));
                }
            }
        }
    }
}
