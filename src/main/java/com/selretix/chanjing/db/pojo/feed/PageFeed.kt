/*
 * Paging state for one feedKey, where prevPage and nextPage may be null; updatedAt defaults to the
 * construction time in epoch milliseconds.
 */
package com.selretix.chanjing.db.pojo.feed

data class PageFeed(
    val feedKey: String,
    val prevPage: Int?,
    val nextPage: Int?,
    val lastItemId: String? = null,
    val version: Long = 1,
    val updatedAt: Long = System.currentTimeMillis()
) {
    companion object
}
