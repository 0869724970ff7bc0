/*
 * Immutable record of id, name, parent id and sort order.
 */
package com.selretix.chanjing.db.pojo.hotfollow

data class HotFollowIndustry(
    val id: String,
    val name: String = "",
    val parentId: String = "",
    val sort: Int = 0
) {
    companion object
}
