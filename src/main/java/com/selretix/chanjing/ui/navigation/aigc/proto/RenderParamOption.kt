package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.net.dto.AigcModelsList

/**
 * 参数选项
 * @param label 选项label
 * @param value 选项value
 */
data class RenderParamOption(
    val label: String,
    val value: AigcModel.ParamValue,
    val disabled: Boolean = false,
    val tag: AigcModelsList.Model.OptionTag? = null
)
