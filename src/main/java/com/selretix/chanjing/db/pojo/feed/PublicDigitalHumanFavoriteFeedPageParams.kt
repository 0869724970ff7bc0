/*
 * One page number paired with the SKU ids listed on that page.
 */
package com.selretix.chanjing.db.pojo.feed

data class PublicDigitalHumanFavoriteFeedPageParams(
    val page: Int,
    val skuIds: List<String>
)
