package com.selretix.chanjing.ui.navigation.aicreative.selector.proto

/** Tabs of the reference selector, in display order, with their titles. */
enum class CreativeReferenceSource(val title: String) {
    LOCAL("本地"),
    HISTORY("历史"),
    DIGITAL_HUMAN("数字人")
}
