/*
 * Builds the editor aggregate card for a dialog's most recent pick as flow emissions. A stored SKU
 * row is looked up once. The SPU stream is then watched, and each update becomes a card that
 * combines that row with the recent result's selection, id and picture.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregateListItemPojo
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

// Resolves the aggregate of the first recent person and emits its card, or a single null when there is none.
internal suspend fun FlowCollector<DigitalHumanListItem.EditorAggregate?>.emitOralRecentAggregates(
    rp: DigitalHumanRp,
    recent: DigitalHumanDialogResult,
    list: List<EditorPublicAggregatePersonModel>
) {
    // Only the first key counts. An empty list yields null and skips the lookup.
    val firstId = list.map { it.aggregateKey }.distinct().firstOrNull()
    val cached = firstId?.let { rp.catalogDao.selectSkuById(it) }
    val spuFlow = if (cached == null) {
        flowOf(null)
    } else {
        // Every SPU update rebuilds the card and keeps only the list size, so three entries give a
        // perSpkCount of 3.
        rp.catalogDao.observeSpuById(cached.aggregateKey).map { perSku ->
            DigitalHumanListItem.EditorAggregate(
                EditorPublicAggregateListItemPojo(
                    pojo = cached,
                    presentation = DigitalHumanCardPresentation(
                        aggregateKey = cached.aggregateKey,
                        canonicalSpuId = cached.canonicalSpuId,
                        selectedSkuId = recent.publicSelection?.skuId,
                        selectedSpkId = recent.pojo.id,
                        displayTitle = cached.name,
                        displayImageUrl = recent.pojo.picUrl,
                        perSpkCount = perSku.size,
                        totalDurationSeconds = null
                    )
                )
            )
        }
    }
    // Suspends until the chosen flow completes.
    emitAll(spuFlow)
}
