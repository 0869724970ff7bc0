/*
 * Reads the Lottie animation state's current progress value each time it is invoked, not once at
 * construction.
 */
package com.selretix.chanjing.ui.navigation.mine

import com.airbnb.lottie.compose.LottieAnimationState

private class NewNoLoginCardProgressValue(private val state: LottieAnimationState) {
    operator fun invoke(): Float {
        return state.value
    }
}
