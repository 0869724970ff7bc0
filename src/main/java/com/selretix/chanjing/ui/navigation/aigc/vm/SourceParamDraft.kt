/*
 * Pairs parameter values with the model id and code, both nullable; values is required.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel

data class SourceParamDraft(
    val modelId: String?,
    val modelCode: String?,
    val values: Map<String, AigcModel.ParamValue>,
)
