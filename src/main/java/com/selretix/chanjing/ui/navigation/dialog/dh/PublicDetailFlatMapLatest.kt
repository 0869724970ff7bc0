/*
 * Builds detail bindings for the selected public digital human and sends every one to the given
 * collector. With no selected pojo nothing is emitted. Otherwise each sku of the selection gets an
 * appearance stream, and these are combined into one list. That list is then combined with the
 * selected sku's snapshot from the selection stream and with the entry-click stream. Each combined
 * value yields a style-extension entry and a flag saying whether that entry is actionable.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.nav.StyleExtensionSource
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.PublicStyleExtensionEntry
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.PublicStyleExtensionTarget
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun publicDetailFlatMapLatest(
    rp: DigitalHumanRp,
    title: String,
    collector: FlowCollector<PublicDetailBinding>,
    binding: DialogSelectionCardBinding,
) {
    val selectedPojo = binding.selectedPojo
    val base = if (selectedPojo == null) {
        // emitAll then finishes at once without emitting anything.
        emptyFlow<PublicDetailBinding>()
    } else {
        val selectedPublic = binding.selectedPublic
        val selection = selectedPublic?.selection
        val appearanceFlows = binding.selectedPublicSkus.map { sku ->
            PublicDetailAppearanceFlow(
                flow = rp.catalogDao.observePublicResolvedModel(sku.skuId),
                pojo = sku,
                selection = selection,
                model = selectedPojo,
            )
        }
        val appearanceFlow = if (appearanceFlows.isEmpty()) {
            // Combining zero flows emits nothing, so a single empty list keeps the outer combine
            // from waiting forever when there are no skus.
            flowOf(emptyList<PublicDetailAppearanceBinding>())
        } else {
            combine(appearanceFlows) { values -> values.toList() }
        }
        val selectionSkuId = selection?.skuId
        val styleExtensionSkuFlow = if (selectionSkuId != null) {
            // Only the selected sku's snapshot is watched, and repeated equal snapshots do not
            // trigger the combine again.
            rp.selectionFlow.map { snapshots -> snapshots[selectionSkuId] }.distinctUntilChanged()
        } else {
            flowOf(null)
        }
        // Emits only after all three sources have each produced a value, and again whenever any of
        // them changes.
        combine(
            appearanceFlow,
            styleExtensionSkuFlow,
            rp.styleExtensionEntryClicked,
        ) { appearances, styleExtensionSku, styleExtensionEntryConsumed ->
            val styleExtensionEntry = if (selection != null) {
                val selectedSkuId = selection.skuId
                if (selectedSkuId != null) {
                    // A blank id becomes null, so no snapshot can match and the entry stays
                    // Unknown even if a snapshot exists.
                    val skuId = selectedSkuId.takeUnless { it.isBlank() }
                    // A snapshot only counts when it belongs to the selected sku.
                    val snapshot = styleExtensionSku?.takeIf { skuId != null && it.skuId == skuId }
                    if (snapshot == null) {
                        PublicStyleExtensionEntry.Unknown
                    } else {
                        when (snapshot.canFigureExtend) {
                            null -> PublicStyleExtensionEntry.Unknown
                            // The reason text is trimmed, and a missing or whitespace-only reason
                            // falls back to the fixed message.
                            false -> PublicStyleExtensionEntry.Disabled(
                                snapshot.disableReasonText?.trim()?.takeIf { it.isNotEmpty() }
                                    ?: "\u5f53\u524d\u9020\u578b\u6682\u4e0d\u652f\u6301\u6362\u9020\u578b",
                            )
                            true -> PublicStyleExtensionEntry.Enabled(
                                PublicStyleExtensionTarget(StyleExtensionSource.PUBLIC_SKU, snapshot.skuId),
                            )
                        }
                    }
                } else {
                    // A null entry also forces the final flag to false.
                    null
                }
            } else {
                null
            }
            PublicDetailBinding(
                binding.selection,
                title,
                selectedPojo,
                selection,
                appearances,
                binding.selectedPublic?.isFavorite,
                styleExtensionEntry,
                styleExtensionEntry is PublicStyleExtensionEntry.Enabled &&
                    styleExtensionEntryConsumed == false,
            )
        }
    }
    // Suspends until the chosen stream completes, forwarding each binding in order.
    collector.emitAll(base)
}
