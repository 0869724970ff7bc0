package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

// 阻塞加载弹窗检查路由
@Serializable
data class BlockingLoadingDialogCheck(val text: String = "") : NavGraphRoutes
