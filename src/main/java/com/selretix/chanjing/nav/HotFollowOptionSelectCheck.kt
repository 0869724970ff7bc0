package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * 爆款跟拍-单选列表
 */
@Serializable
data class HotFollowOptionSelectCheck(
    val title:String,
    val selectedValue:String,
    val options:List<HotFollowOptionSelectItem>
):NavGraphRoutes
