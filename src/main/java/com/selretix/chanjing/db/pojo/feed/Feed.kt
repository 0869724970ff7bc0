/*
 * An item's position idx and page idxPage within feed feedKey; version starts at 1.
 */
package com.selretix.chanjing.db.pojo.feed

data class Feed(
    val feedKey: String,
    val itemId: String,
    val idx: Int,
    val idxPage: Int,
    val version: Long = 1
) {
    companion object
}
