/*
 * Collector that sets the first-open state to false on every emitted value and ignores the value's
 * content.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FirstOpenResetCollector(
    private val isFirstOpen: MutableState<Boolean>
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        isFirstOpen.value = false
    }

}
