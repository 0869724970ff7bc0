/*
 * Serializable route whose single argument is a team template id held as a Long.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class TeamEditorTemplateDetail(val teamTemplateId: Long) : NavGraphRoutes
