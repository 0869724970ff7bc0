/*
 * Has the shape of a flow catch handler, but ignores both the collector and the error and only
 * runs onCatch.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.FlowCollector

internal class CopywritingRpGetAllLabels5(private val onCatch: () -> Unit) {
    suspend operator fun invoke(transform: FlowCollector<ResponseDto<List<LabelsAllDto.Label>>>, e: Throwable) {
        onCatch()
    }
}
