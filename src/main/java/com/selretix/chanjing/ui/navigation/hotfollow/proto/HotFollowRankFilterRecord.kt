package com.selretix.chanjing.ui.navigation.hotfollow.proto

/**
 * 对标榜单筛选条件实体。
 */
data class HotFollowRankFilterRecord(
    val keyword: String = "",
    val industryFirst: String = "",
    val industrySecond: String = "",
    val time: String = "24h",
    val sort: String = "digg_count",
    val followerCounts: String = "",
    val durations: String = "",
    val digg: String = "",
    val anchorInfoType: String = ""
)
