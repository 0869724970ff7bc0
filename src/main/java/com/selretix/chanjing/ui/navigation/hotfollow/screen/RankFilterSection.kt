package com.selretix.chanjing.ui.navigation.hotfollow.screen

/** Sections of the rank filter panel, in display order, with their titles. */
enum class RankFilterSection(val title: String) {
    SubIndustry("细分行业"),
    Time("发布时间"),
    Sort("排序方式"),
    Fans("粉丝数"),
    Digg("点赞数"),
    Duration("视频时长"),
    Anchor("挂载类型")
}
