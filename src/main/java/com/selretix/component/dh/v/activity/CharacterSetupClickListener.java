/*
 * Handles two clicks on the character setup screen, choosing the branch by index. Both branches
 * post their own report event, change source mode 7 to 8, stop audio playback and launch a
 * coroutine on the activity's lifecycle scope. Index 0 runs applyBeautyAfterDelayA. Any other
 * index pauses playback first and then runs applyBeautyAfterDelayB.
 */
package com.selretix.component.dh.v.activity;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.component.dh.event.DhReportEvent;
import com.selretix.component.dh.utils.DhReportKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.EventBus;

/**
 * Click handler of CharacterSetupActivity: index 0 handles the crop button (the trim page in trim mode), any other
 * index the beauty button (the same page without trim mode).
 */
public final class CharacterSetupClickListener implements Function1 {

    /**
     * Zero selects the crop branch; every other value selects the beauty branch.
     */
    public final int index;
    public final CharacterSetupActivity activity;

    public CharacterSetupClickListener(CharacterSetupActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        int index = this.index;
        CharacterSetupActivity activity = this.activity;
        View view = (View) o;
        switch (index) {
            case 0: {
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_shoot_click_end()));
                // Only mode 7 is rewritten, to 8. Every other mode is left as it is.
                if (activity.getSourceMode() == 7) {
                    activity.setSourceMode(8);
                }
                // The crop branch stops audio but does not call pausePlayback, unlike the other
                // branch.
                activity.stopAudioPlayback();
                // The coroutine is tied to the activity's lifecycle scope, so it is cancelled if
                // the activity is destroyed before the delayed step runs.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ApplyBeautyAfterDelayAKt.applyBeautyAfterDelayA(activity, continuation));
                return Unit.INSTANCE;
            }
            default: {
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_shoot_click_beauty()));
                if (activity.getSourceMode() == 7) {
                    activity.setSourceMode(8);
                }
                // Playback is paused before audio is stopped, and both happen before the delayed
                // coroutine starts.
                activity.pausePlayback();
                activity.stopAudioPlayback();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ApplyBeautyAfterDelayBKt.applyBeautyAfterDelayB(activity, continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
