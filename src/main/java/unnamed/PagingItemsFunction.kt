/*
 * Runs one paging action chosen by kind: touch the last item, collect video outputs, refresh, or
 * return the refresh load state paired with the current snapshot items. Unknown kinds also
 * refresh.
 */
package unnamed

import androidx.paging.compose.LazyPagingItems

import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ui.navigation.comfyui.InfoVideoPrepare

class PagingItemsFunction(
    val items: LazyPagingItems<*>,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            if (items.itemCount > 0) {
                // With 20 items this reads item 19, which counts as an access and lets Paging load
                // the next page.
                items.get(items.itemCount - 1)
            }
            Unit
        }
        // index counts only tasks with status 2, and index2 counts only that task's video items,
        // so a finished task that follows a filtered-out one still gets index 0.
        1 -> items.itemSnapshotList.items.filter {
            (it as ComfyTask).status == 2
        }.flatMapIndexed { index, comfyTask ->
            (comfyTask as ComfyTask).outItems.filter {
                it.type == "video"
            }.mapIndexed { index2, outItem ->
                InfoVideoPrepare(index, index2, outItem.urlVideo ?: "")
            }
        }
        2 -> {
            items.refresh()
            Unit
        }
        3 -> items.loadState.refresh to items.itemSnapshotList.items
        else -> {
            items.refresh()
            Unit
        }
    }
}
