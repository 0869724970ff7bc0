/*
 * Maps each set of selected codes to one display string built from the labels in the view-model's
 * current tag state. The lookup reads that state at emit time, so the text reflects the labels
 * loaded at that moment.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.net.LabelsAddDto
import com.selretix.chanjing.ext.rp.CopywritingRp
import kotlinx.coroutines.flow.FlowCollector

// Turns the selected label codes into a display text of the matching saved labels.
internal class DialogAccountPositionMapCollector(
    private val collector: FlowCollector<String>, private val vm: CopywritingRp
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        // A label is kept only if its code is in the set, its name is not empty and its saveWay is
        // 1. An empty set or no matches emits "".
        collector.emit(vm.tagsUiState.value
            .flatMap { it.list }
            .filter { it.code in value }
            .filter { it.name.isNotEmpty() }
            .filter { it.saveWay == 1 }
            .map {
                // For example, parentName "A" with name "B" and code "c1" becomes "A-B", and the
                // joined text is "A-B（c1）". Two matches are separated by "、".
                LabelsAddDto.Request.Label(
                    parentName = "${it.parentName}-${it.name}",
                    code = it.code,
                    saveWay = 1
                )
            }
            .joinToString("、") {
                "${it.parentName}（${it.code}）"
            })
    }
}
