/*
 * Carries one creation price quote: a required bean price plus optional magic pricing, discounts
 * and a label.
 */
package com.selretix.chanjing.net.dto

data class CreationPriceSnapshot(
    val beanPrice: Int,
    val beanOriginPrice: Long? = null,
    val magicPrice: Double? = null,
    val magicOriginPrice: Double? = null,
    val magicEnabled: Boolean = false,
    val promotionLabel: String? = null,
    val beanDiscount: Double? = null,
    val magicDiscount: Double? = null,
) {
    init {
        // Throws IllegalArgumentException on a negative price; zero is allowed.
        require(beanPrice >= 0) { "价格评估结果无效" }
    }
}
