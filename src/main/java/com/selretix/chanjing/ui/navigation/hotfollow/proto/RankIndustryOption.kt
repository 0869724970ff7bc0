package com.selretix.chanjing.ui.navigation.hotfollow.proto

/**
 * 对标榜单行业筛选项，[children] 为下级选项。
 */
data class RankIndustryOption(
    val value: String,
    val label: String,
    val children: List<RankIndustryOption> = emptyList()
)
