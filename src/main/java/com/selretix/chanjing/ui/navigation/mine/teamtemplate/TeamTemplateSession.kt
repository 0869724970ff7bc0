/*
 * A logged-in user's userId and epId, with the token used for authenticated requests.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

internal data class TeamTemplateSession(
    val userId: Long,
    val epId: String,
    val token: String,
)
