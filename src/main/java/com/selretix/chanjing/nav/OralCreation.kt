package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * 口播创建路由（口播创作、视频口播草稿）
 * @param draftId 编辑/续写草稿时的草稿 ID
 * @param initialPerson 预选的数字人
 */
@Serializable
data class OralCreation(
    val userId: String,
    val spaceId: String,
    val draftId: String? = null,
    val initialPerson: OralCreationPerson? = null,
) : NavGraphRoutes
