/*
 * Pages through a background list fetched by a suspend loader and publishes the category, items,
 * page, loading flag, more-available flag and error through a StateFlow. category() clears the
 * items and asks for page 1; more() asks for the next page or repeats a failed one; requestPage()
 * launches the load in the given scope. A counter, bumped by each request and by cancelRequest(),
 * lets only the newest load write its result or error, so a late older response is dropped.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.BgListData
import com.selretix.chanjing.entity.editor.BgListRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OralBackgroundCatalog(
    private val scope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler,
    private val loader: suspend (BgListRequest) -> BgListData,
) {
    internal val mutableState = MutableStateFlow(OralBackgroundCatalogState())
    val state: StateFlow<OralBackgroundCatalogState> = mutableState.asStateFlow()

    private var job: Job? = null
    /**
     * Raised before each launch; a load compares its captured copy with this value to tell whether
     * it is still the newest.
     */
    private var requestToken = 0L

    fun requestPage(page: Int) {
        requestToken += 1
        val token = requestToken
        // The category is read before the launch, so each load keeps the group it started with
        // even if the category changes meanwhile.
        val group = mutableState.value.category
        mutableState.value =
            mutableState.value.copy(
                page = page,
                loading = true,
                error = null,
            )
        val request = scope.launch(exceptionHandler) {
            try {
                val response = loader(
                    BgListRequest(
                        categories = listOfNotNull(group),
                        page = page,
                    ),
                )
                if (token != requestToken) return@launch
                // Page 1 replaces the list, while later pages are appended and repeated ids are
                // dropped, keeping the first copy. For example, [a, b] plus [b, c] gives [a, b,
                // c].
                val nextBackgrounds = if (page == 1) {
                    response.list
                } else {
                    (mutableState.value.backgrounds + response.list).distinctBy { it.id }
                }
                val remotePageInfo = response.pageInfo
                // Without a page count, a full page of 21 items means more may follow.
                val canLoadMore = when {
                    // With a totalPage of 3, page 2 gives true and page 3 gives false.
                    remotePageInfo != null && remotePageInfo.totalPage > 0 -> page < remotePageInfo.totalPage
                    remotePageInfo != null -> response.list.size == 21
                    else -> response.list.size == 21
                }
                mutableState.value = mutableState.value.copy(
                    backgrounds = nextBackgrounds,
                    loading = false,
                    canLoadMore = canLoadMore,
                )
            } catch (cause: CancellationException) {
                // Rethrown so that a cancelled load is not shown as an error message.
                throw cause
            } catch (cause: Exception) {
                if (token == requestToken) {
                    mutableState.value = mutableState.value.copy(
                        loading = false,
                        error = cause.message ?: "背景加载失败",
                    )
                }
            }
        }
        job = request
    }

    /** Shows the given category (null: all) from its first page. */
    fun category(id: String?) {
        mutableState.value = mutableState.value.copy(category = id, backgrounds = emptyList(), canLoadMore = true)
        requestPage(1)
    }

    /** Loads the next page; after an error it retries the failed one. */
    fun more() {
        val current = mutableState.value
        // Calls are ignored while a load runs, so repeated triggers cannot stack requests.
        if (current.loading) return
        if (current.error != null) requestPage(current.page) else if (current.canLoadMore) requestPage(current.page + 1)
    }

    fun cancelRequest() {
        // Raising the token stops a load that still completes from writing its result.
        requestToken += 1
        job?.cancel()
        job = null
        mutableState.value = mutableState.value.copy(loading = false)
    }
}
