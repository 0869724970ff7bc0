package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * 风格扩展独立路由。
 *
 * [from] 为入口 id，默认为空串。
 */
@Serializable
data class PersonStyleExtension(
    val source: StyleExtensionSource,
    val assetId: String,
    val from: String = "",
) : NavGraphRoutes
