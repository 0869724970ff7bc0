/*
 * Flat-map step: it turns one link text into the view-model's label-by-link request flow and
 * passes every response from that flow to the given collector.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.net.LabelsByLinkDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.rp.CopywritingRp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class DialogAccountPositionFlatMap(private val vm: CopywritingRp) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseDto<LabelsByLinkDto.Response>>,
        it: String,
    ) {
        // Surrounding whitespace is trimmed before the request is built. emitAll suspends until
        // the request flow completes.
        collector.emitAll(vm.addLabelByLink(LabelsByLinkDto.Request(it.trim())))
    }
}
