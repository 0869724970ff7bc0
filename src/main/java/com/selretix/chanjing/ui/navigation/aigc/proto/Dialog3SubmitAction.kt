/*
 * Carries a creation ready to submit, pairing the chosen model, prompt and reference URLs with its
 * image count and price.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

internal data class Dialog3SubmitAction(
    val model: AigcModel,
    val prompt: String,
    val referenceUrls: List<String>,
    val numberOfImages: Long,
    val price: ToolsWorkPrice
)
