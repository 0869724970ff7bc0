/*
 * No-argument callback that passes each call on to the controller's reset method.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController

internal class SubtitleCancelHandler(
    private val controller: OralSubtitleController,
) : () -> Unit {
    override fun invoke() = controller.reset()
}
