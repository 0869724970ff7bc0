/*
 * Presents a user flow as a flow of team-account flags, collecting the source through
 * IsTeamAccountCollector each time it is collected.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsTeamAccountFlow(
    private val source: Flow<UserInfoData?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            IsTeamAccountCollector(collector)
        )
    }
}
