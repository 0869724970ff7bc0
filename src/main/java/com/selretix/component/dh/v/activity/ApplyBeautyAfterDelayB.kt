package com.selretix.component.dh.v.activity

import com.airbnb.mvrx.withState
import kotlinx.coroutines.delay
import unnamed.CharacterSetupAction

suspend fun applyBeautyAfterDelayB(activity: CharacterSetupActivity) {
    // Suspends 500 ms, then runs action 9 against beautyViewModel state.
    delay(500L)
    withState(activity.beautyViewModel, CharacterSetupAction(activity, 9))
}
