/*
 * Saved model id and parameter values; both default to empty when not given.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

data class TextImageConfigPreference(
    val modelId: String = "",
    val params: Map<String, AigcModel.ParamValue> = emptyMap(),
)
