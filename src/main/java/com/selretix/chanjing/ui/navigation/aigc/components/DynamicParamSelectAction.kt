/*
 * Turns one option's selection into a no-argument click callback that passes that option's value
 * to the onSelect handler.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamOption

internal class DynamicParamSelectAction(
    private val onSelect: (AigcModel.ParamValue) -> Unit,
    private val option: RenderParamOption
) : Function0<Unit> {
    override fun invoke() {
        onSelect.invoke(option.value)
    }
}
