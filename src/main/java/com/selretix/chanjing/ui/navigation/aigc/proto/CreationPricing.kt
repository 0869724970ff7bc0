/*
 * Converts a backend price response into the tool price model used by the UI. It keeps the bean
 * price and promotion label, and keeps an original price only when it qualifies as a discount.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.net.dto.CreationPriceData
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

internal fun CreationPriceData.toWorkPrice(): ToolsWorkPrice {
    // A null snapshot throws here, so callers must only convert data that yields one.
    val snapshot = toSnapshot()!!
    return ToolsWorkPrice(
        price = snapshot.beanPrice,
        originPrice = snapshot.beanOriginPrice
            ?.takeIf { originPrice -> originPrice > snapshot.beanPrice && originPrice <= Int.MAX_VALUE }
            ?.toInt() ?: 0,
        promotionLabel = snapshot.promotionLabel
    )
}
