/*
 * Adds the creative reference picker's cells to a lazy grid: one keyed cell per material, then at
 * most one full-width footer, chosen from the loading flag, the error text and the load-more
 * callback.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/**
 * 创意选择器网格内容
 */
internal fun LazyGridScope.itemsCreativeReferenceGrid(
    items: List<UniversalMaterial>,
    showHint: Boolean,
    hint: String?,
    onLoadMore: (() -> Unit)?,
    tagById: Map<String, AppIconTag>,
    onSelect: (UniversalMaterial) -> Unit,
    selectedIds: Set<String>,
    onRetry: () -> Unit,
    ){

    // Keys come from item ids, so ids must be unique within the list; a duplicate key makes the
    // lazy grid throw.
    items(items, key = { it.id }) { item ->
        CreativeReferenceItem(item, tagById, onSelect, selectedIds)
    }
    // Footer priority is loading, then error text with retry, then load-more, then empty; for
    // example, showHint false, hint null, onLoadMore null and no items shows only EmptyMaterials.
    if (showHint) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            LoadingIndicator()
        }
    }

    if (!showHint && hint != null) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            Column {
                Text(text = hint, color = MaterialTheme.colorScheme.error)
                RetryPill(onClick = onRetry, modifier = Modifier.fillMaxWidth())
            }
        }
    }

    if (!showHint && hint == null && onLoadMore != null) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            LoadMoreFooter(onClick = onLoadMore)
        }
    }

    // When items exist and nothing else applies, no footer is added.
    if ((items.isEmpty()) && !showHint && hint == null && onLoadMore == null) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            EmptyMaterials()
        }
    }
}
