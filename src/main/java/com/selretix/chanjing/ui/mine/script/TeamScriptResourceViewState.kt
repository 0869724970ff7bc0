package com.selretix.chanjing.ui.mine.script

import com.selretix.chanjing.entity.teamasset.TeamSpaceTextItem
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus

/**
 * Defaults describe an empty, non-editing list whose status stays UnInit until loading.
 */
data class TeamScriptResourceViewState(
    val sortMode: Int = 2,
    val status: ResourceStatus = ResourceStatus.UnInit,
    val teamScriptList: List<TeamSpaceTextItem> = emptyList(),
    val isLastPage: Boolean = false,
    val isEditMode: Boolean = false,
    val update: Boolean = false,
)
