/*
 * Suspend block that shows the Material 3 tooltip it holds, ignoring the coroutine scope it is
 * passed.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
private class CoachmarkShowJob(
    private val tooltipState: TooltipState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        // show() is a suspend call, so this type extends a suspend function type.
        tooltipState.show()
    }
}
