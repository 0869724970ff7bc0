package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * 爆款跟拍-文案
 */
@Serializable
data class HotFollowScript (val taskId:String, val commercializationFrom:String = "创作工具"):NavGraphRoutes
