/*
 * Loads sticker pages of 20 for one category into a StateFlow, replacing items on page 1 and
 * appending later pages without duplicate ids. Each request takes a new token value, and a load
 * whose token is no longer current drops its result and its error. selectCategory, reset and newer
 * requestPage calls therefore supersede a running load. loadMore steps one page forward only when
 * the last load succeeded and more pages exist.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.MaterialListData
import com.selretix.chanjing.entity.editor.MaterialListRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class OralStickerCatalog(
    private val scope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler,
    private val loader: suspend (MaterialListRequest) -> MaterialListData,
) {
    internal val mutableState = MutableStateFlow(OralStickerCatalogState())
    val state: StateFlow<OralStickerCatalogState> = mutableState.asStateFlow()

    private var job: Job? = null
    private var token = 0L

    fun selectCategory(category: String?) {
        // Choosing the same category does nothing. Otherwise the state goes back to defaults with
        // only the category kept, and page 1 is requested.
        if (mutableState.value.category == category) return
        token++
        job?.cancel()
        mutableState.value = OralStickerCatalogState(category = category)
        requestPage(1)
    }

    fun reset() {
        token++
        job?.cancel()
        job = null
        // Items and category are kept. A load that was running is dropped, so page goes back to the
        // last loaded one and loadMore requests the dropped page again.
        mutableState.value = mutableState.value.let {
            // Example: reset while page 3 loads leaves page 2.
            it.copy(loading = false, page = if (it.loading) it.page - 1 else it.page)
        }
    }

    /**
     * Requests the page after the loaded one, unless a load is running, a failed page waits for
     * its retry, or no more pages exist.
     */
    fun loadMore() {
        val current = mutableState.value
        if (current.loading || current.error != null || !current.more) return
        requestPage(current.page + 1)
    }

    fun requestPage(page: Int) {
        // Page is set before the load ends, so while loading it names the requested page, not the
        // last loaded one.
        val currentToken = ++token
        val category = mutableState.value.category
        // A null category sends an empty category list.
        val request = MaterialListRequest(listOfNotNull(category), page, 20)
        mutableState.value = mutableState.value.copy(
            loading = true,
            error = null,
            page = page,
        )
        job = scope.launch(exceptionHandler) {
            try {
                val data = loader(request)
                // A newer request or reset has superseded this one.
                if (currentToken != token) return@launch
                val items = if (page == 1) {
                    data.list
                } else {
                    (mutableState.value.items + data.list).distinctBy { it.id }
                }
                val pageInfo = data.pageInfo?.takeIf { it.totalPage > 0 }
                // When pageInfo has totalPage above zero it decides: page 2 of 5 gives true.
                // Otherwise a full page means more: 20 items gives true, 13 gives false.
                val more = pageInfo?.let { it.page < it.totalPage } ?: (data.list.size == request.pageSize)
                mutableState.value = mutableState.value.copy(
                    loading = false,
                    items = items,
                    more = more,
                )
            } catch (exception: CancellationException) {
                // Cancellation is rethrown so a cancelled load ends without writing an error.
                throw exception
            } catch (exception: Exception) {
                // On failure page stays at the failed page and error is set, so loadMore waits
                // until requestPage is called for that page again.
                if (currentToken == token) {
                    mutableState.value = mutableState.value.copy(
                        loading = false,
                        error = exception.message ?: "贴图加载失败",
                    )
                }
            }
        }
    }
}
