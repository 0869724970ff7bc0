/*
 * Price fields that implementing types expose, plus a default toSnapshot that checks the bean cost
 * and maps the fields into a CreationPriceSnapshot, throwing IllegalArgumentException on bad
 * input.
 */
package com.selretix.chanjing.net.dto


interface CreationPriceData {
    val finalPrice: Number?
    val finalOriginPrice: Number?
    val originFinalPrice: Number?
    val originPrice: Number?
    val magicFinalPrice: Double?
    val magicFinalOriginPrice: Double?
    val magicEnabled: Boolean?
    val promotionLabel: String?
    val promotionBeanDiscount: Double?
    val promotionMagicDiscount: Double?

    fun toSnapshot(): CreationPriceSnapshot? {
        // toLong truncates fractions, so 12.7 becomes a cost of 12.
        val beanCost = finalPrice?.toLong() ?: throw IllegalArgumentException("价格评估未返回消耗数量")
        // Keeps the later toInt exact: negative costs or costs above Int.MAX_VALUE throw.
        if (beanCost !in 0L..Int.MAX_VALUE.toLong()) {
            throw IllegalArgumentException("价格评估结果无效")
        }
        val magicFinal = magicFinalPrice
        val magicOriginal = magicFinalOriginPrice
        // Original bean price uses the first non-null of three fields, magicEnabled falls back to
        // whether a magic price exists, and a blank label becomes null.
        return CreationPriceSnapshot(
            beanPrice = beanCost.toInt(),
            beanOriginPrice = (finalOriginPrice ?: originFinalPrice ?: originPrice)?.toLong(),
            magicPrice = magicFinal,
            magicOriginPrice = magicOriginal,
            magicEnabled = magicEnabled ?: (magicFinalPrice != null),
            promotionLabel = promotionLabel?.trim()?.takeIf { it.isNotEmpty() },
            beanDiscount = promotionBeanDiscount,
            magicDiscount = promotionMagicDiscount,
        )
    }
}
