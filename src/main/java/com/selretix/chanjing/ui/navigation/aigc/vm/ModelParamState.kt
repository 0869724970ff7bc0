/*
 * Groups parameter values by parameter key with two key sets and an optional source draft, all
 * defaulting to empty or null.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel

data class ModelParamState(
    val values: Map<String, AigcModel.ParamValue> = emptyMap(),
    val touchedKeys: Set<String> = emptySet(),
    val unavailableOptionKeys: Set<String> = emptySet(),
    val source: SourceParamDraft? = null,
)
