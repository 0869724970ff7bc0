/*
 * Emits true for a null user or a missing token, and otherwise emits showSettingHotspot.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

internal class CopywritingRpSpecialMap12(private val thisUnsafeFlow: FlowCollector<Boolean>) :
    FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        // The !! is reached only with a non-empty token, so value is non-null there.
        thisUnsafeFlow.emit(value?.token.isNullOrEmpty() || value!!.showSettingHotspot)
    }
}
