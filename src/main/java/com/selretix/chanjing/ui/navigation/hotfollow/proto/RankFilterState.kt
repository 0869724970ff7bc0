/*
 * Holds rank filter choices, with defaults of time "24h" and sort "digg_count", and derives
 * parameter strings from its two multi-select lists.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.proto

/**
 * 对标榜单筛选条件。
 */
data class RankFilterState(
    val keyword: String = "",
    val industryFirst: String = "",
    val industrySecond: String = "",
    val time: String = "24h",
    val sort: String = "digg_count",
    /** 粉丝数多选 */
    val followerCounts: List<String> = listOf(""),
    /** 时长多选 */
    val durations: List<String> = listOf(""),
    val digg: String = "",
    val anchorInfoType: String = ""
) {
    /** 多选列表转为参数字符串 */
    val durationsParam: String get() = joinNonBlank(durations)
    /**
     * A getter, so it is rebuilt from followerCounts through joinNonBlank on every read.
     */
    val followerCountsParam: String get() = joinNonBlank(followerCounts)
}
