/*
 * A detail display model built by toCommunityDetailModel; unlike AigcTplModel0, it carries no
 * type.
 */
package com.selretix.chanjing.db.pojo.aigc

data class AigcTplModel0Detail(
    val id: String,
    val video: String,
    val photo: String,
    val title: String,
    val creatorAvatar: String,
    val creatorName: String,
)
