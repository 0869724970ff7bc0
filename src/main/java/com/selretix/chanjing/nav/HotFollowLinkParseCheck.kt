/*
 * Serializable navigation route in which initialLink defaults to empty, while hint and
 * commercializationFrom carry preset text.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class HotFollowLinkParseCheck(
    val initialLink: String = "",
    val hint: String = "粘贴抖音视频链接在这里，蝉镜将解析视频结构",
    val commercializationFrom: String = "创作工具"
) : NavGraphRoutes
