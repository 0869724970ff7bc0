/*
 * Observes the preset people for an editor variant target, looked up by its aggregateKey.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * 按目标的 aggregateKey 观察编辑页预置人物；没有目标时发送空列表。
 */
internal suspend fun FlowCollector<List<EditorPublicAggregatePersonModel>>.emitEditorVariantSpus(
    rp: DigitalHumanRp,
    target: DigitalHumanRp.EditorVariantTarget?,
) {
    // Unlike the other feeds, a missing target emits one empty list, so collectors clear any
    // people they showed before.
    emitAll(
        target?.let { t ->
            rp.catalogDao.observeSpuById(t.aggregateKey)
        } ?: flowOf(emptyList()),
    )
}
