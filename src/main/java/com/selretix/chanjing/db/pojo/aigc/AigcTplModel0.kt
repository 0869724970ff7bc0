/*
 * A flat list item for the community feed, built by toCommunityItemModel with a numeric type.
 */
package com.selretix.chanjing.db.pojo.aigc

data class AigcTplModel0(
    val id: String,
    val video: String,
    val photo: String,
    val title: String,
    val creatorAvatar: String,
    val creatorName: String,
    val type: Int,
)
