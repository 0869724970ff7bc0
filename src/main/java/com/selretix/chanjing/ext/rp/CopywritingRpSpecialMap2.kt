/*
 * A Flow of GroupTabs over a label-list flow: each collect collects the source afresh and converts
 * every list through CopywritingRpSpecialMap22.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CopywritingRpSpecialMap2(private val thisUnsafeTransform: Flow<List<LabelsAllDto.Label>>) :
    Flow<List<GroupTabs>> {
    override suspend fun collect(collector: FlowCollector<List<GroupTabs>>) {
        thisUnsafeTransform.collect(CopywritingRpSpecialMap22(collector))
    }
}
