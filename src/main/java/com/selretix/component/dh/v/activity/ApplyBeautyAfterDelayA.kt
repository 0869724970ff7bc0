package com.selretix.component.dh.v.activity

import com.airbnb.mvrx.withState
import com.selretix.component.dh.v.trim.TrimAndEditActivity
import kotlinx.coroutines.delay

suspend fun applyBeautyAfterDelayA(activity: CharacterSetupActivity) {
    // The crop button (CharacterSetupClickListener kind 0): suspends 500 ms, then opens the trim
    // page in trim mode with the beautyViewModel state.
    delay(500L)
    withState(activity.beautyViewModel) { state ->
        // -1 marks that no trim range exists.
        val rangeBegin: Long = activity.trimRange?.begin() ?: -1L
        val rangeEnd: Long = activity.trimRange?.end() ?: -1L
        val intent = TrimAndEditActivity.createIntent(
            activity,
            activity.mediaSourceConfig,
            true,
            rangeBegin,
            rangeEnd,
            state.disableBeauty && state.disableFilter,
            activity.isPlayPending,
            activity.isAudioEnabled == true,
            activity.videoInfo?.isRoate270 == true
        )
        // The result returns through activity.launcher.
        activity.launcher.launch(intent, null)
    }
}
