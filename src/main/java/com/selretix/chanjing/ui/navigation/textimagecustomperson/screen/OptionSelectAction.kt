/*
 * Click action bound to one option: invoking it passes that option's value to onSelect, so each
 * option needs its own instance.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal class OptionSelectAction(
    private val onSelect: (AigcModel.ParamValue) -> Unit,
    private val option: AigcModel.DynamicOption,
) : () -> Unit {
    override fun invoke() {
        onSelect(option.value)
    }
}
