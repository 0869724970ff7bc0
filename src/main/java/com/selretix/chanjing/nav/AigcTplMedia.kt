package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * 只有 [tplId] 必填；[tagId] 与 [sharedElementKey] 可为空。
 *
 * [aiCreativeSource] 缺省为 [AICreativeSource.COMMUNITY_DETAIL]，[homeUseLegacyTemplate] 缺省为 `false`。
 */
@Serializable
data class AigcTplMedia(
    val tplId: String,
    val tagId: String? = null,
    val sharedElementKey: String? = null,
    val aiCreativeSource: AICreativeSource = AICreativeSource.COMMUNITY_DETAIL,
    val homeUseLegacyTemplate: Boolean = false,
) : NavGraphRoutes
