/*
 * All fields have defaults, so ToolsWorkPrice() gives a zero price with no promotion label.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

data class ToolsWorkPrice(
    val price: Int = 0,
    val originPrice: Int = 0,
    val promotionLabel: String? = null,
)
