/*
 * No-argument callback that passes each call on to the controller's retry method.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController

internal class SubtitleRetryHandler(
    private val controller: OralSubtitleController,
) : () -> Unit {
    override fun invoke() = controller.retry()
}
