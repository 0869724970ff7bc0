package com.selretix.chanjing.ui.navigation.oralcreation.data

/** Thrown when person matting is refused for a known restriction, so the screen can show it. */
internal class OralMattingRestricted(
    val restriction: OralMattingRestriction,
) : IllegalStateException(
    when (restriction) {
        OralMattingRestriction.LONG_SOURCE -> "人物视频超过60秒，暂不支持移除背景"
        OralMattingRestriction.UNSUPPORTED -> "当前人物暂不支持移除背景"
    }
)
