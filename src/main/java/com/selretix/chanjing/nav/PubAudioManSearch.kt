package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * 搜索页路由
 */
@Serializable
data object PubAudioManSearch : NavGraphRoutes
