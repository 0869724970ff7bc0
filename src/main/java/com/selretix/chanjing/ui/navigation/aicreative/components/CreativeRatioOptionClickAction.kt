/*
 * Binds one option to a select callback as a no-argument action that reports that option.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AigcModelsList

private class CreativeRatioOptionClickAction(
    private val onSelect: (AigcModelsList.Model.Option) -> Unit,
    private val option: AigcModelsList.Model.Option,
) : () -> Unit {
    override fun invoke(){
        onSelect(option)
    }
}
