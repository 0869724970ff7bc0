/*
 * Supplies the rows of a lazy list in a fixed order: a smart-option row, an optional row for the
 * current digital human, a loading or error row for the public list, one row per public digital
 * human, and a trailing load-more row. The class is itself a function of LazyListScope, so it can
 * be passed wherever list content is expected. All state comes in through constructor values, and
 * user actions leave through the callback fields.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.components.EndReleaseState
import com.selretix.chanjing.ui.components.loadMoreItem
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import kotlin.jvm.functions.Function5

class DigitalHumanRowContent(
    val digitalHuman: DigitalHumanResolvedModel?,
    val publicLoading: Boolean,
    val publicError: Boolean,
    val digitalHumans: List<DigitalHumanResolvedModel>,
    val endReleaseState: EndReleaseState,
    val loadMoreContent: Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
    val smartEnabled: Boolean,
    val onSmartClick: () -> Unit,
    val onDigitalHumanSelected: (DigitalHumanResolvedModel?) -> Unit,
    val digitalHumanSelected: PublicSelection?,
    val onRetry: () -> Unit,
    val errorMessage: String,
    val resolvedModel: DigitalHumanResolvedModel?,
    val onItemClick: (DigitalHumanResolvedModel) -> Unit,
    val gridSpan: Int,
    val gridOffset: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "smart") {
            SmartDigitalHumanItem(smartEnabled, onSmartClick, onDigitalHumanSelected)
        }
        val voiceName = digitalHuman
        if (voiceName != null) {
            // Key changes whenever the selected model or its public spu/sku changes
            val cacheKey = "${voiceName.id}:${digitalHumanSelected?.spuId.orEmpty()}:${digitalHumanSelected?.skuId.orEmpty()}"
            // The key includes cacheKey, so for id "a" with no public selection the key is
            // "selected:a::". When the selection changes, the key changes, and Compose treats the
            // row as a new item and drops its remembered state.
            scope.item(key = "selected:$cacheKey") {
                SelectedDigitalHumanItem(voiceName, cacheKey, onDigitalHumanSelected)
            }
        }
        // Loading is checked first, so when both flags are true only the loading row appears. When
        // both are false, neither row is added.
        if (publicLoading) {
            scope.item(key = "public-loading") {
                PublicDigitalHumanLoading(onRetry)
            }
        } else if (publicError) {
            scope.item(key = "public-error") {
                PublicDigitalHumanError(errorMessage, onRetry)
            }
        }
        // Rows are keyed by id, so digitalHumans must not hold two models with the same id.
        // Compose lazy lists reject duplicate keys.
        scope.items(items = digitalHumans, key = { it.id }) { item ->
            PublicDigitalHumanItem(
                item,
                digitalHumans,
                resolvedModel,
                digitalHumanSelected,
                onItemClick,
                onDigitalHumanSelected,
                gridSpan,
                gridOffset
            )
        }
        // Added after every public row, so the load-more row always comes last in the list.
        loadMoreItem(scope, endReleaseState, null, loadMoreContent, 14)
    }

}
