package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/** Whether a custom digital human belongs to the user or to the team. */
@Serializable
enum class CustomHumanAssetScope {
    PERSON,
    TEAM,
}
