package com.selretix.chanjing.ui.navigation.oralcreation.data

/** Why the person background cannot be removed: the source video is too long, or the figure does not support it. */
enum class OralMattingRestriction {
    LONG_SOURCE,
    UNSUPPORTED;

    /** The note the background panel shows for this restriction. */
    val panelMessage: String
        get() = when (this) {
            LONG_SOURCE -> "人物视频超过60秒，暂不支持移除背景"
            UNSUPPORTED -> "当前人物暂不支持移除背景"
        }
}
