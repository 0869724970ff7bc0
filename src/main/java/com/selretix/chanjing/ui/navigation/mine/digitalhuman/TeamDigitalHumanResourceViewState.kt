/*
 * Holds one immutable snapshot of a team digital-human list screen; the defaults describe an
 * uninitialised, empty state not yet on its last page.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus

data class TeamDigitalHumanResourceViewState(
    val status: ResourceStatus = ResourceStatus.UnInit,
    val digitalHumanList: List<CustomDigitalPersonItem> = emptyList(),
    val isLastPage: Boolean = false,
    val update: Boolean = false
)
