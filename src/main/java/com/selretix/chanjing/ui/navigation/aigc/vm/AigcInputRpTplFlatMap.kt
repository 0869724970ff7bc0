/*
 * Resolves a template from a code paired with an optional template that is already known, emitting
 * either that template, a single null, or the dao lookup for the code.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class AigcInputRpTplFlatMap(
    private val rp: AigcInputRp,
) {
    suspend operator fun invoke(
        collector: FlowCollector<AigcTpl?>,
        tmpPairs: Pair<String, AigcTpl?>,
    ) {
        // The order of the checks matters because a non-null second wins even when the code is
        // empty: ("", tpl) emits tpl, ("", null) emits null, and ("abc", null) collects
        // findTplByCode("abc").
        when {
            tmpPairs.second != null ->
                collector.emitAll(flowOf(tmpPairs.second))

            tmpPairs.first.isEmpty() ->
                collector.emitAll(flowOf(null))

            else ->
                collector.emitAll(rp.dao.findTplByCode(tmpPairs.first))
        }
    }
}
