package com.selretix.chanjing.ui.navigation.home

import com.selretix.chanjing.entity.order.GoodsItem

/**
 * Find the [GoodsItem] corresponding to [selectedGoodsSn]; fall back to the goods with
 * `isDefault == 1`, or `null` if neither is found.
 */
fun selectGoodsItem(selectedGoodsSn: String?, goods: List<GoodsItem>): GoodsItem? {
    // A null selectedGoodsSn matches nothing; among several defaults, the first in list order
    // wins.
    return goods.firstOrNull { selectedGoodsSn != null && it.goodsSn == selectedGoodsSn }
        ?: goods.firstOrNull { it.isDefault == 1 }
}
