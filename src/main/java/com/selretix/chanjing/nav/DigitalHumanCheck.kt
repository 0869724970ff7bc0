/*
 * Serializable route arguments for a digital-human screen; every field has a default, so a route
 * can be built with no arguments.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes these fields, so every added field must be serializable.
 */
@Serializable
data class DigitalHumanCheck(
    val title: String = "数字人",
    val initialTab: String? = "MY",
    val digitalHumanId: String? = null,
    val spuId: String? = null,
    val skuId: String? = null,
    val editorWorkspaceScope: String? = null,
    val editorSceneKey: String? = null,
    val showSmartMatch: Boolean = false,
    val requestScene: String = "DEFAULT",
    val resultKey: String? = null,
) : NavGraphRoutes
