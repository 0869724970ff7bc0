/*
 * Turns each possibly null user record into a team-account flag; a null user gives false, as does
 * any flag other than true.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

class IsTeamAccountCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        downstream.emit(value?.isTeamAccount == true)
    }
}
