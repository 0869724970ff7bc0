package com.selretix.chanjing.ui.navigation.hotfollow.proto

/**
 * 原型使用的文案表单：theme 改写内容主题、duration 视频时长、more 更多
 */
data class ScriptForm(
    val theme: String = "",
    val duration: DurationOption = DurationOption.Auto,
    val more: MoreConfig = MoreConfig(),
)
