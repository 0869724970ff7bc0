/*
 * Two-string callback object that forwards a preset's label and category, in that order, to the
 * receiver's onRefPromptPresetClick.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.components

import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonConfigItf

internal class OnRefPromptPresetClick(
    private val receiver: ImageCustomPersonConfigItf,
) : (String, String) -> Unit {
    override fun invoke(label: String, category: String) = receiver.onRefPromptPresetClick(label, category)
}
