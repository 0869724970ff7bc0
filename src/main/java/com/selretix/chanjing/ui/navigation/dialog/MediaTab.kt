package com.selretix.chanjing.ui.navigation.dialog

/**
 * The tabs of the media (digital-human, voice) pickers, in display order. label is the tab's
 * title; supportsFilter marks the public catalogue tabs, which accept tag filters; orderType is the
 * list request's order_type for those tabs (null: the tab sends none).
 */
enum class MediaTab(val label: String, val supportsFilter: Boolean, val orderType: Int? = null) {
    MY("我的", false),
    RECOMMEND("推荐", true, 0),
    HOT("最热", true, 1),
    NEWEST("最新", true, 2),
    FAVORITE("收藏", false),
    TEAM("团队", false),
}
