/*
 * Fills a LazyListScope with up to ten template items and an optional footer, and serves as the
 * content lambda of a lazy list. Each item hands off to videoTemplateItem with the same captured
 * list, state, flags and click handler, and only the index changes.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

import com.selretix.chanjing.ui.navigation.home.videoTemplateItem

class TemplateListContentBuilder(
    val templateList: List<*>,
    val listState: LazyListState,
    val createEntry: Boolean,
    val selection: Boolean,
    val onClick: (Any?) -> Any?,
    val offsetData: MutableState<*>,
    val onLoadMore: () -> Any?,
    val hasMore: State<*>,
    val hasMoreFlag: Boolean
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val scope = input as LazyListScope
        // At most the first ten templates are shown
        val listSize = minOf(templateList.size, 10)

        scope.items(
            count = listSize,
            itemContent = composableLambdaInstance(213967566, true) { itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
                videoTemplateItem(
                    listState,
                    templateList,
                    createEntry,
                    selection,
                    onClick,
                    itemScope,
                    index,
                    composer,
                    changed
                )
            } as @Composable LazyItemScope.(Int) -> Unit
        )

        // Footer item once there are at least three templates and the offset is positive
        if (templateList.size >= 3 && (offsetData.value as Number).toFloat() > 0f) {
            // offsetData is read as a Number and compared as a Float. The footer receives
            // onLoadMore, hasMore and hasMoreFlag together with case number 1.
            scope.item(
                content = composableLambdaInstance(
                    410091388,
                    true,
                    FooterItemContent(onLoadMore, hasMore, hasMoreFlag, 1)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
        return Unit
    }
}
