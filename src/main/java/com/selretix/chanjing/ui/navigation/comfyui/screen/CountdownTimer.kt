/*
 * Counts a shared integer state down by one each second until it is no longer positive, so Compose
 * readers see each tick.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class CountdownTimer(
    private val countDownTime: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // The check runs before each wait, so zero or a negative value ends at once, and 3
            // reaches 0 after about three seconds.
            if (countDownTime.intValue > 0) {
                delay(1000)
                countDownTime.intValue--
            } else {
                break
            }
        }
    }
}
