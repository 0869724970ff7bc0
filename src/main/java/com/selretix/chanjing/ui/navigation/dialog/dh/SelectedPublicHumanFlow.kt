/*
 * Emits the selected public human once when it is not null and emits nothing otherwise, so a null
 * input simply completes the flow.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<SelectedPublicDigitalHuman>.emitSelectedPublicHuman(
    selectedHuman: SelectedPublicDigitalHuman?
) {
    emitAll(if (selectedHuman == null) emptyFlow() else flowOf(selectedHuman))
}
