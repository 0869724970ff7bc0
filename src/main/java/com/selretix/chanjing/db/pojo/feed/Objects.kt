/*
 * Pairs an id with a feed string; version defaults to 1, state to 0.
 */
package com.selretix.chanjing.db.pojo.feed

data class Objects(
    val id: String,
    val feed: String,
    val version: Long = 1,
    val state: Int = 0
) {
    companion object
}
