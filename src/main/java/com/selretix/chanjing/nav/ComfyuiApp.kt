package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

// 交互
@Serializable
data class ComfyuiApp(
    val appId: Long, // 工作流应用ID
    val isFromHomeFragment: Boolean = true, // 是否来自HomeFragment跳转
    val exAppId: Long? = null, // 具体使用的是哪个应用ID，如果是常规工作流，和appId一致，如果是soul工作流，则为具体的工作流应用ID
    val firstInNodeValue: String? = null, // 第一个输入组件值，可以是图片、视频等
    val nodeValueJson: String? = null, // 作为选填字段，其他节点值JSON，特指字段：List<ComfyUiAppFlowNodeInfoValue>
    val activityId: String? = null, // 活动ID
    val showBotSheetDialog: Boolean  = false,  // 进入看详情
) : NavGraphRoutes
