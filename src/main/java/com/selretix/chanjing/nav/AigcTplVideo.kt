package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * 只有 [tplId] 必填；[tagId]、[sharedElementKey] 与 [teamTemplateId] 可为空。
 *
 * [aiCreativeSource] 缺省为 [AICreativeSource.COMMUNITY_DETAIL]；[homeMakeSameUsesCreative] 未传时为 `null`。
 */
@Serializable
data class AigcTplVideo(
    val tplId: String,
    val tagId: String? = null,
    val sharedElementKey: String? = null,
    val teamTemplateId: Long? = null,
    val aiCreativeSource: AICreativeSource = AICreativeSource.COMMUNITY_DETAIL,
    val homeMakeSameUsesCreative: Boolean? = null,
) : NavGraphRoutes
