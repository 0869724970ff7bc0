package com.selretix.chanjing.ui.navigation.hotfollow.components

/** Tabs of the subtitle style editor, in display order. */
enum class HotFollowSubtitleStyleTab(val title: String) {
    Color("颜色"),
    Stroke("描边"),
    Fill("底色")
}
