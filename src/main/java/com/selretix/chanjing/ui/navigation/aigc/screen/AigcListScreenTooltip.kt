/*
 * Shows or dismisses a Material3 tooltip to match a visibility flag.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.withTimeout

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun handleTooltipVisibility(tooltipState: TooltipState, visible: Boolean) {
    if (!visible) {
        // Calls dismiss only when the tooltip is showing.
        if (tooltipState.isVisible) {
            tooltipState.dismiss()
        }
    } else {
        // If show has not returned within 3000 ms, withTimeout throws TimeoutCancellationException
        // out of this function.
        withTimeout(3000L) {
            tooltipState.show()
        }
    }
}
