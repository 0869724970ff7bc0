/*
 * Turns custom-style mode on or off and stores the flag in a controller transaction, then clears
 * busy. Turning it on while the font list is empty also triggers retry.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController

internal class SubtitleCustomStyleHandler(
    private val controller: OralSubtitleController,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val stateFlow = controller.mutableState
        // Stop any pending font load before switching the style mode
        controller.loadJob?.cancel()
        controller.loadJob = null
        controller.updateTransaction { check(active); customStyle = enabled }
        // The loop retries compareAndSet on the latest value, so a concurrent change to other
        // fields is kept while busy is cleared.
        while (true) {
            val oldValue = stateFlow.value
            if (stateFlow.compareAndSet(
                    oldValue,
                    oldValue.copy(
                        busy = false,
                    ),
                )
            ) {
                break
            }
        }
        if (enabled && stateFlow.value.fonts.isEmpty()) {
            controller.retry()
        }
    }
}
