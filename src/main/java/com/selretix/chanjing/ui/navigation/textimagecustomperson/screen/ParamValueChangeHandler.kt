/*
 * Turns a one-value callback into the two-argument onChange by adding the bound parameter's key,
 * as CreationSettingsItem does for SettingsParamSection.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal class ParamValueChangeHandler(
    private val onChange: (String, AigcModel.ParamValue) -> Unit,
    private val param: AigcModel.DynamicParam,
) : (AigcModel.ParamValue) -> Unit {
    override fun invoke(value: AigcModel.ParamValue) {
        onChange(param.key, value)
    }
}
