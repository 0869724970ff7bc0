package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * 爆款跟拍-排名
 */
@Serializable
data class HotFollowRank(
    val commercializationFrom:String = "创作工具"
):NavGraphRoutes
