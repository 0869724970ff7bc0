/*
 * Sets the team list state to Fail and leaves its list and other fields unchanged.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

internal fun DigitalHumanResourceViewModel.loadTeamDigitalHumanFailed() {
    mutableTeamState.update {
        it.copy(status = ResourceStatus.Fail)
    }
}
