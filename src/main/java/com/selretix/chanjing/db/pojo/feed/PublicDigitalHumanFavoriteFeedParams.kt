/*
 * Bundles a feed key, its per-page SKU id lists and its paging state.
 */
package com.selretix.chanjing.db.pojo.feed

data class PublicDigitalHumanFavoriteFeedParams(
    val feedKey: String,
    val pages: List<PublicDigitalHumanFavoriteFeedPageParams>,
    val pageFeed: PageFeed
)
