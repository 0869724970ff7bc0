/*
 * Runs whichever callback the State holds at that moment whenever the flow emits true; false is
 * ignored.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class OralStickerGridFlowCollector(
    private val state: State<() -> Unit>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) state.value.invoke()
    }
}
