/*
 * Each call empties the model's image replacement choices by writing an empty list to their state.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

private class DismissImageReplacementReference(
    private val model: ComfyuiRp,
) : () -> Unit {
    override fun invoke() {
        model.imageReplacementChoicesState.value = emptyList()
    }
}
