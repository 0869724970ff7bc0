/*
 * One render parameter: key, display label, current selection (null when none) and its options.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

data class RenderParamItem(
    val key: String,
    val label: String,
    val selectedValue: AigcModel.ParamValue? = null,
    val options: List<RenderParamOption> = emptyList()
)
