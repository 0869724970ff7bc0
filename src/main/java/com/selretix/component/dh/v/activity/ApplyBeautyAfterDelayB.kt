package com.selretix.component.dh.v.activity

import com.airbnb.mvrx.withState
import com.selretix.component.dh.v.trim.TrimAndEditActivity
import kotlinx.coroutines.delay

suspend fun applyBeautyAfterDelayB(activity: CharacterSetupActivity) {
    // Suspends 500 ms, then opens the trim page outside trim mode (no range) with the
    // beautyViewModel state.
    delay(500L)
    withState(activity.beautyViewModel) { state ->
        val intent = TrimAndEditActivity.createIntent(
            activity,
            activity.mediaSourceConfig,
            false,
            -1L,
            -1L,
            state.disableBeauty && state.disableFilter,
            activity.isPlayPending,
            activity.isAudioEnabled == true,
            activity.videoInfo?.isRoate270 == true
        )
        activity.launcher.launch(intent, null)
    }
}
