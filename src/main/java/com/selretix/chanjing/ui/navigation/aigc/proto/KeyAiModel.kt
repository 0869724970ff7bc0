/*
 * Identifies an AI model by an optional id, code and type, and any of these may be null.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

data class KeyAiModel(
    val modelId: String?,
    val modelCode: String?,
    val modelType: String? = null
) {
    override fun toString(): String =
        "KeyAiModel(modelId=$modelId, modelCode=$modelCode, modelType=$modelType)"
}
