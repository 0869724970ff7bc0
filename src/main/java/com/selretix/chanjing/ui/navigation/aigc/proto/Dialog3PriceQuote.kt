/*
 * Ties a computed price to the model and image count it was quoted for.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

internal data class Dialog3PriceQuote(
    val modelId: String,
    val numberOfImages: Long,
    val price: ToolsWorkPrice,
    val creationModeCode: String = ""
)
