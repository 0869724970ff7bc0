package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * A parameter value as the settings rows show it: the label of the option that holds [value], or
 * the raw value itself when no option matches, or "-" when there is no value.
 */
internal fun displayValue(value: AigcModel.ParamValue?, options: List<AigcModel.DynamicOption>): String {
    val raw = value?.raw?.takeIf { it.isNotBlank() } ?: return "-"
    return options.firstOrNull { it.value.raw == raw }?.label?.takeIf { it.isNotBlank() } ?: raw
}
