/*
 * Streams the editor runtime for the selected SKU, with each value paired with the selection it
 * was looked up for.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

/**
 * 按当前选中的 sku 观察编辑页运行态，并与选择一同发送；没有选择时不发送数据。
 */
internal suspend fun FlowCollector<Pair<PublicSelection, String?>>.emitEditorRuntime(
    rp: DigitalHumanRp,
    selection: PublicSelection?,
) {
    // A null selection uses emptyFlow, so nothing is emitted and the call returns immediately.
    emitAll(
        selection?.let { current ->
            rp.catalogDao
                .observeEditorRuntime(current.skuId)
                .map { runtime -> current to runtime }
        } ?: emptyFlow(),
    )
}
