/*
 * Stroke toggle: inside a controller transaction, true writes a strokeWidth of 6.0 through
 * updateTextInfo and false writes 0.0.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController

internal class SubtitleStrokeHandler(
    private val controller: OralSubtitleController,
) : (Boolean) -> Unit {
    override fun invoke(stroke: Boolean) =
        controller.updateTransaction { updateTextInfo(if (stroke) 6.0 else 0.0, "strokeWidth") }
}
