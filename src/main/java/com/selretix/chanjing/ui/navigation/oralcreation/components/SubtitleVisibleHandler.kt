package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController

import unnamed.StateActionLambda

internal class SubtitleVisibleHandler(
    private val controller: OralSubtitleController,
) : (Boolean) -> Unit {
    /**
     * Forwards the visibility toggle to the controller as one state transaction.
     */
    override fun invoke(visible: Boolean) =
        controller.updateTransaction { StateActionLambda(visible, 27).invoke(this) }
}
