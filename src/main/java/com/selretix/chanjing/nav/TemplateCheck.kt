/*
 * Serializable route with one title argument that falls back to a fixed default string when not
 * given.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class TemplateCheck(
    val title: String = "模板",
) : NavGraphRoutes
