/*
 * Keeps a paged list of templates and the template that is currently playing, and publishes both
 * through read-only StateFlows. requestTemplateItems collects the repository flow on the IO
 * dispatcher, then replaces the list or appends to it, and updates the loading and empty flags.
 * The playback methods look up items in the loaded list by index, limited to the inclusive range
 * from canPlayStart to canPlayEnd. Callers must set that range, because nothing here changes it
 * from 0.
 */
package com.selretix.chanjing.ui.navigation.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.repo.template.TemplateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import timber.log.Timber

class PubTemplateViewModel(private val repository: TemplateRepository) : CommonVM() {
    companion object {
        private const val TAG = "@@Template"
    }

    /**
     * Init blocks run in declaration order, so this one runs before the fields below are
     * initialized. The 50 ms delay keeps the first reload from reaching them while they are still
     * unset.
     */
    init {
        viewModelScope.launch {
            delay(50)
            requestTemplateItems(true)
        }
    }

    private val uiState = MutableStateFlow(PubTemplateUiState())
    val mPubTemplateUiState: StateFlow<PubTemplateUiState> = uiState.asStateFlow()
    private val templateItemsState = MutableStateFlow(TemplateItemRsp())
    val templateItemRsp: StateFlow<TemplateItemRsp> = templateItemsState.asStateFlow()
    private val playingItemState = MutableStateFlow<Template?>(null)
    val templatePlayingItem: StateFlow<Template?> = playingItemState.asStateFlow()

    /**
     * These are the inclusive bounds of the indexes that playback may select. With both at 0, only
     * the first item can play.
     */
    var canPlayStart: Int = 0
    var canPlayEnd: Int = 0


    val pageSize = 50
    fun requestTemplateItems(reload: Boolean) {
        viewModelScope.launch {
            val page: Int
            if (reload) {
                uiState.update { it.copy(isLoading = true) }
                page = 1
            } else {
                // The next page is one past the last page received. With no response yet, pageInfo
                // is null, so the page is 1. After page 2 has loaded, it is 3.
                page = (templateItemsState.value.pageInfo?.page ?: 0) + 1
            }
            Timber.tag(TAG).d("requestTemplateItems page=$page")

            repository.getTemplateList(null, page, pageSize)
                .flowOn(Dispatchers.IO)
                .collect { response ->
                    if (response.isSuccess) {
                        val data = response.data
                        val respPage: Int
                        val respPageSize: Int
                        val respTotalCount: Int
                        val respTotalPage: Int
                        val respList: List<Template>
                        if (data != null) {
                            // When a field is missing, it falls back to the requested page and
                            // size. totalPage also falls back to the requested page, which makes
                            // isLastestPage true.
                            respPage = data.pageInfo?.page ?: page
                            respPageSize = data.pageInfo?.size ?: pageSize
                            respTotalCount = data.pageInfo?.total_count ?: 0
                            respTotalPage = data.pageInfo?.total_page ?: page
                            respList = data.list ?: emptyList()
                        } else {
                            respPage = page
                            respPageSize = pageSize
                            respTotalCount = 0
                            respTotalPage = page
                            respList = emptyList()
                        }
                        val newPageInfo = TemplatePageInfo(
                            page = respPage,
                            size = respPageSize,
                            totalCount = respTotalCount,
                            totalPage = respTotalPage
                        )

                        templateItemsState.value = TemplateItemRsp(
                            list = if (reload) {
                                respList
                            } else {
                                // Appending keeps the earlier pages. For example, 50 items plus a
                                // 20-item page gives 70.
                                templateItemsState.value.list + respList
                            },
                            pageInfo = newPageInfo
                        )
                        // isEmpty is taken from the merged list, so an empty later page does not
                        // mark a filled screen as empty.
                        uiState.update {
                            it.copy(
                                isLoading = false,
                                isEmpty = templateItemsState.value.list.isEmpty()
                            )
                        }

                        Timber.tag(TAG).d("requestTemplateItems loaded size=${respList.size} pageInfo=$newPageInfo")

                    } else {
                        // A failed response is logged and skipped. invokeOnCompletion
                        // still clears isLoading.
                        Timber.tag(TAG).e("requestTemplateItems failed msg=${response.msg}")
                    }
                }
        }.invokeOnCompletion {
            // Clear the loading flag however the request ends
            uiState.update { state -> state.copy(isLoading = false) }
        }
    }

    fun setTemplatePlayingItem(item: Template?) {
        Timber.tag("@QQ").d("setTemplatePlayingItem item = ${item?.name}")
        playingItemState.value = item
    }

    /**
     * Nothing happens when nextIndex is outside the range. If the index is inside the range but
     * past the end of the list, getOrNull clears the playing item.
     */
    fun setTemplatePlayingNext(nextIndex: Int) {
        Timber.tag("@QQ").d("setTemplatePlayingNext $canPlayStart-$nextIndex-$canPlayEnd")
        // With start 0 and end 4, an index of 5 is ignored and the current item stays.
        if (nextIndex in canPlayStart..canPlayEnd) {
            setTemplatePlayingItem(templateItemsState.value.list.getOrNull(nextIndex))
        }
    }

    fun setTemplatePlayingReset(delay: Boolean) {
        if (delay) {
            // Clear the playing item first, then restart from canPlayStart after 300 ms
            setTemplatePlayingItem(null)
            // A StateFlow does not emit a value equal to its current one. Clearing first means
            // observers still see a restart when the same item is picked again.
            viewModelScope.launch {
                delay(300)
                // The list is read when the timer fires, so it reflects any pages loaded during
                // the 300 ms.
                setTemplatePlayingItem(templateItemsState.value.list.getOrNull(canPlayStart))
            }
        } else {
            // If this item is already playing, the StateFlow does not emit and observers see no
            // change.
            setTemplatePlayingItem(templateItemsState.value.list.getOrNull(canPlayStart))
        }
    }

    /**
     * isLoading starts as true, so the screen shows loading before the first request begins.
     */
    data class PubTemplateUiState(val isLoading: Boolean = true, val isEmpty: Boolean = false)

    data class TemplateItemRsp(
        val list: List<Template> = emptyList(), val pageInfo: TemplatePageInfo? = null
    )

    data class TemplatePageInfo(
        val page: Int = 1,
        val size: Int = 50,
        val totalCount: Int = 0,
        val totalPage: Int = 1
    ) {
        /**
         * This is true once page reaches totalPage, for example page 3 of 3.
         */
        val isLastestPage: Boolean
            get() = page >= totalPage
    }

}
