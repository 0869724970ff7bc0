package com.selretix.chanjing.net.dto

import unnamed.ThrowingDispatcher

interface CreationPriceData {
    fun getFinalPrice(): Number?
    fun getFinalOriginPrice(): Number?
    fun getOriginFinalPrice(): Number?
    fun getOriginPrice(): Number?
    fun getMagicFinalPrice(): Double?
    fun getMagicFinalOriginPrice(): Double?
    fun getMagicEnabled(): Boolean?
    fun getPromotionLabel(): String?
    fun getPromotionBeanDiscount(): Double?
    fun getPromotionMagicDiscount(): Double?

    fun toSnapshot(): CreationPriceSnapshot? {
        // Fractional prices are truncated toward zero, so 12.9 becomes 12.
        val beanCost = getFinalPrice()?.toLong() ?: run {
            ThrowingDispatcher.throwIllegalArgument("价格评估未返回消耗数量")
            return null
        }
        // Only 0 to Int.MAX_VALUE passes, so the later toInt() cannot overflow; -1 or 3000000000
        // are rejected.
        if (beanCost !in 0L..Int.MAX_VALUE.toLong()) {
            ThrowingDispatcher.throwIllegalArgument("价格评估结果无效")
            return null
        }
        val magicFinal = getMagicFinalPrice()
        val magicOriginal = getMagicFinalOriginPrice()
        // The first non-null origin price wins. With no enabled flag, magic counts as applied when
        // a magic final price exists. Blank labels become null.
        return CreationPriceSnapshot(
            beanCost = beanCost.toInt(),
            originalBeanCost = (getFinalOriginPrice() ?: getOriginFinalPrice() ?: getOriginPrice())?.toLong(),
            magicCost = magicFinal,
            originalMagicCost = magicOriginal,
            magicDiscountApplied = getMagicEnabled() ?: (getMagicFinalPrice() != null),
            promotionLabel = getPromotionLabel()?.trim()?.takeIf { it.isNotEmpty() },
            promotionBeanDiscount = getPromotionBeanDiscount(),
            promotionMagicDiscount = getPromotionMagicDiscount(),
        )
    }
}
