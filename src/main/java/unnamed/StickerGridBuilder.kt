/*
 * Fills a lazy grid with one cell per sticker, then possibly one status cell at the end. The key,
 * content type and body of each sticker cell come from helper classes that each index into the
 * same items list. Only the sticker body receives keyword and onSelect. The status cell takes its
 * span from OralLambdaDispatcher kind 21 and its content from InputCardRenderer, which gets the
 * list, the loading, failed and ready flags and onRetry.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralStickerPanelKt$OralStickerGrid$lambda$2$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralStickerPanelKt$OralStickerGrid$lambda$2$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralStickerPanelKt$OralStickerGrid$lambda$2$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralStickerPanelKt$OralStickerGrid$lambda$2$0$$inlined$items$default$5`

class StickerGridBuilder(
    private val items: List<Any>,
    private val loading: Boolean,
    private val failed: Boolean,
    private val ready: Boolean,
    private val keyword: String,
    private val onSelect: (Any) -> Unit,
    private val onRetry: () -> Unit
) : (LazyGridScope) -> Unit {

    override fun invoke(lazyScope: LazyGridScope) {
        // OralLambdaDispatcher kind 20 is the per-item key selector that the key helper below
        // applies to each item.
        val keySelector = OralLambdaDispatcher(20)
        val contentType = `OralStickerPanelKt$OralStickerGrid$lambda$2$0$$inlined$items$default$1`.INSTANCE
        // The null span gives each sticker the grid's default single-cell span, and the count is
        // the list size at the time this runs.
        lazyScope.items(
            items.size,
            `OralStickerPanelKt$OralStickerGrid$lambda$2$0$$inlined$items$default$2`(keySelector, items) as (Int) -> Any,
            null,
            `OralStickerPanelKt$OralStickerGrid$lambda$2$0$$inlined$items$default$4`(contentType, items) as (Int) -> Any?,
            composableLambdaInstance(
                -1117249557,
                true,
                `OralStickerPanelKt$OralStickerGrid$lambda$2$0$$inlined$items$default$5`(items, keyword, onSelect)
            ) as @Composable LazyGridItemScope.(Int) -> Unit
        )
        // A status cell follows the stickers while the catalog is empty, loading, failed or not ready.
        if (items.isEmpty() || loading || failed || !ready) {
            // With five items and loading true the grid gets six cells, and with no items only
            // this cell. Its fixed key must not equal any sticker key, since a lazy grid rejects
            // duplicate keys.
            lazyScope.item(
                key = "catalog-status",
                span = OralLambdaDispatcher(21) as LazyGridItemSpanScope.() -> GridItemSpan,
                content = composableLambdaInstance(
                    -1951970375,
                    true,
                    InputCardRenderer(items, loading, failed, ready, onRetry)
                ) as @Composable LazyGridItemScope.() -> Unit
            )
        }
    }
}
