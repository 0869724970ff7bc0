/*
 * Pairs SKU rows with a total count that is never smaller than the number of rows.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuPojo

internal fun combineVariants(
    list: List<PublicDigitalHumanSkuPojo>,
    pojo: PublicDigitalHumanSpuPojo?,
): Pair<List<PublicDigitalHumanSkuPojo>, Int> {
    // A null pojo counts as 0; 3 rows with skuCount 5 give 5.
    val totalSkuCount = maxOf(list.size, pojo?.skuCount ?: 0)
    return list to totalSkuCount
}
