/*
 * Works like DynamicParamSelectAction: a no-argument callback that, when invoked, hands the
 * captured option's value to onSelect.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamOption

internal class DynamicParamSelectActionSimple(
    private val onSelect: (AigcModel.ParamValue) -> Unit,
    private val option: RenderParamOption
) : Function0<Unit> {
    override fun invoke() {
        onSelect.invoke(option.value)
    }
}
