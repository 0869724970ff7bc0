/*
 * A Flow<Boolean> over the user-info flow: each collect collects the source afresh and maps every
 * value through CopywritingRpSpecialMap12.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CopywritingRpSpecialMap1(private val thisUnsafeTransform: Flow<UserInfoData?>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        thisUnsafeTransform.collect(CopywritingRpSpecialMap12(collector))
    }
}
