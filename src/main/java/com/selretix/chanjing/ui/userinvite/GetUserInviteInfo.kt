/*
 * Wraps getUserInviteInfoSuspend in a cold Flow that emits one response per collection; if it
 * throws, the error is logged and the flow completes without emitting anything.
 */
package com.selretix.chanjing.ui.userinvite

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.userinvite.bean.UserInviteInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun UserInviteRepository.getUserInviteInfo(): Flow<DataResponse<UserInviteInfo?>> {
    return flow {
        emit(getUserInviteInfoSuspend())
    }.catch {
        LogPrinter.logWarning("Failed to call getUserInviteInfo()", it)
    }
}
