package com.selretix.chanjing.ui.navigation.aigc.proto

/** 创作流程一次待确认价格的弹窗请求。 */
data class CreationCostRequest(
    val id: Long,
    val cost: Int,
    val userId: Long?,
    val token: String?,
    val insufficient: Boolean,
)
