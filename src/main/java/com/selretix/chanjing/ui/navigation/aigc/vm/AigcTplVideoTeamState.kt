package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem

/**
 * Team loading and action state; readiness gates team dialog events.
 */
internal data class AigcTplVideoTeamState(
    val loading: Boolean = false,
    val ready: Boolean = false,
    val actionLoading: Boolean = false,
    val error: String? = null,
    val retryable: Boolean = true,
    val sessionInvalidated: Boolean = false,
    val cachedItem: TeamAigcTemplateItem? = null,
)
