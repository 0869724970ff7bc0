package com.selretix.chanjing.ui.navigation.dialog

/**
 * The tabs of the media (digital-human, voice) pickers, in display order. label is the tab's
 * title; supportsFilter marks the public catalogue tabs, which accept tag filters.
 */
enum class MediaTab(val label: String, val supportsFilter: Boolean) {
    MY("我的", false),
    RECOMMEND("推荐", true),
    HOT("最热", true),
    NEWEST("最新", true),
    FAVORITE("收藏", false),
    TEAM("团队", false),
}
