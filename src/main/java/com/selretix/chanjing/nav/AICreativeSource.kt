package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/** The page the AI creative flow was opened from. */
@Serializable
enum class AICreativeSource {
    HOME,
    COMMUNITY,
    COMMUNITY_DETAIL,
}
