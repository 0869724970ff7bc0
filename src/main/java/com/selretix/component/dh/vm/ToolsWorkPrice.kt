/*
 * Holds a current price and an original price, both defaulting to zero.
 */
package com.selretix.component.dh.vm

data class ToolsWorkPrice(
    val price: Int = 0,
    val originPrice: Int = 0
)
