/*
 * Holds one item as an immutable data class, with text fields, author details, count fields and a
 * duration; only id is required, everything else defaults to empty or zero.
 */
package com.selretix.chanjing.db.pojo.hotfollow

data class HotFollowAweme(
    val id: String,
    val authorId: String = "",
    val title: String = "",
    val cover: String = "",
    val authorName: String = "",
    val authorAvatar: String = "",
    val followerCount: Long = 0,
    val diggCount: Long = 0,
    val commentCount: Long = 0,
    val shareCount: Long = 0,
    val playCount: Long = 0,
    val playUrl: String = "",
    val awemeUrl: String = "",
    val createTime: String = "",
    val category: String = "",
    val hotWordsJson: String = "",
    val anchorValue: String = "",
    val duration: Double = 0.0
) {
    /**
     * The empty companion object gives a receiver for extension functions declared on the type.
     */
    companion object
}
