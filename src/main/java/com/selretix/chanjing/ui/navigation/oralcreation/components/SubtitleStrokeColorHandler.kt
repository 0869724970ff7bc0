/*
 * Stroke-color callback that applies each color string inside a controller transaction, using
 * SwitchStateLambda built with that string and the constant 3.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController

import unnamed.SwitchStateLambda

internal class SubtitleStrokeColorHandler(
    private val controller: OralSubtitleController,
) : (String) -> Unit {
    override fun invoke(strokeColor: String) =
        controller.updateTransaction { SwitchStateLambda(strokeColor, 3).invoke(this) }
}
