/*
 * Font-selection callback that passes each chosen EditorFontModel straight to the controller's
 * loadFont method.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController

internal class SubtitleFontHandler(
    private val controller: OralSubtitleController,
) : (EditorFontModel) -> Unit {
    override fun invoke(font: EditorFontModel) = controller.loadFont(font)
}
