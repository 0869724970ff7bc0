/*
 * Color callback that applies each chosen color string inside a controller transaction, using
 * SwitchStateLambda built with that string and the constant 2.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController

import unnamed.SwitchStateLambda

internal class SubtitleColorHandler(
    private val controller: OralSubtitleController,
) : (String) -> Unit {
    override fun invoke(color: String) =
        controller.updateTransaction { SwitchStateLambda(color, 2).invoke(this) }
}
