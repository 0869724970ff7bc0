package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Selection-card flow: switches to the card binding flow of the committed selection. */
internal suspend fun FlowCollector<DialogSelectionCardBinding>.emitSelectionCard(
    rp: DigitalHumanRp,
    selection: DigitalHumanSelection,
) {
    // emitAll suspends until the card flow completes, so every binding it emits is forwarded.
    val upstream = rp.selectionCardBindingFlow(selection, true)
    emitAll(upstream)
}
