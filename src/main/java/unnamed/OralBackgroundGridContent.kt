/*
 * Fills a lazy grid with background tiles in a fixed order: an upload tile, then the uploaded
 * background if there is one, then the other backgrounds, then one full-width row for the loading
 * or error state. The class is a function over LazyGridScope, so it can be passed as a grid's
 * content block. Each tile's composable comes from a separate lambda class that receives the flags
 * and callbacks it needs.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.selretix.chanjing.entity.editor.EditorBgModel

class OralBackgroundGridContent(
    val uploadedModel: EditorBgModel?,
    val backgrounds: List<EditorBgModel>,
    val canUpload: Boolean,
    val canRemove: Boolean,
    val onUpload: () -> Unit,
    val backgroundName: String?,
    val onSelect: (EditorBgModel) -> Unit,
    val isLoading: Boolean,
    val errorMessage: String?,
    val hasError: Boolean,
    val onRetry: () -> Unit
) : Function1<LazyGridScope, Unit> {
    override fun invoke(item: LazyGridScope) {
        item.item(
            key = "upload-background",
            contentType = null,
            content = OralBackgroundContentLambda2(canUpload, canRemove, onUpload)
        )
        // The uploaded tile is added only when uploadedModel is non-null, so the grid gains
        // exactly one extra tile in that case.
        uploadedModel?.let {
            item.item(
                key = "uploaded-background",
                contentType = null,
                content = ContentLambda2(
                    it,
                    backgroundName,
                    canUpload,
                    canRemove,
                    onSelect
                )
            )
        }
        // The uploaded background is shown separately, so it is left out of the list
        val remoteBackgrounds = backgrounds.filterNot { it.id == uploadedModel?.id }
        // Keys must be unique within a lazy grid, and Compose throws on duplicates, so two
        // backgrounds with the same id would fail here. The filtered list is passed both as items
        // and to the content lambda.
        item.items(
            items = remoteBackgrounds,
            key = { "oral-background-${it.id}" },
            itemContent = OralBackgroundItemsDefault5(
                remoteBackgrounds, backgroundName, canUpload, canRemove, onSelect
            )
        )
        // This row is always added, whatever the loading and error flags are. Its span of
        // maxLineSpan fills the whole row, so it sits on its own line below the tiles for any
        // column count.
        item.item(
            key = "background-load-state",
            span = { GridItemSpan(maxLineSpan) },
            content = ComposableSwitchLambda(
                isLoading,
                errorMessage, hasError, onRetry
            )
        )
    }
}
