/*
 * Click handler for a text choice: calling it passes the option's value, which may be null, to the
 * view model's selectValue. It holds only the view model and option, so it fits as a remember key
 * pair.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.navigation.comfyui.vm.ChoiceInputViewModel

internal class ChoiceOptionClickCallback(
    private val `$this_choiceItemClip`: ChoiceInputViewModel,
    private val `$option`: InNode.ChoiceOption
) : () -> Unit {

    override fun invoke() {
        val value = `$option`.value
        `$this_choiceItemClip`.selectValue(value)
    }

}
