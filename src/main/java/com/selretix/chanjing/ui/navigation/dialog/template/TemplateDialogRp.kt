/*
 * Holds the state behind a template picker dialog. It loads template lists from the repository one
 * page at a time, tracks which template is previewing, and hands the chosen template back as a
 * fragment result. requestTemplateItems loads page 1 when the object is built and appends later
 * pages, publishing the list and the loading and empty flags through read-only StateFlows. Callers
 * set firstIndex and lastIndex, which bound which items can be selected for preview.
 */
package com.selretix.chanjing.ui.navigation.dialog.template

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.repo.template.TemplateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TemplateDialogRp(
    private val templateRepository: TemplateRepository,
) : CommonVM() {

    data class UiState(
        val isLoading: Boolean = true,
        val isEmpty: Boolean = false,
    )

    data class TemplatePage(
        val list: List<Template> = emptyList(),
        val pageInfo: PageInfo? = null,
    )

    data class PageInfo(
        val page: Int = 1,
        val size: Int = 50,
        val totalCount: Int = 0,
        val totalPage: Int = 1,
    ) {
        /**
         * True once the current page reaches the total, for example page 3 of a totalPage of 3.
         */
        fun isLastPage(): Boolean {
            return page >= totalPage
        }
    }

    /**
     * Sent as the page size on every request, and used as the size when the response leaves it
     * out.
     */
    val pageSize = 50

    internal val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    internal val mutableTemplatePage = MutableStateFlow(TemplatePage())
    val templatePage: StateFlow<TemplatePage> = mutableTemplatePage.asStateFlow()

    private val mutablePlayingItem = MutableStateFlow<Template?>(null)
    val playingItem: StateFlow<Template?> = mutablePlayingItem.asStateFlow()

    /**
     * Plain vars set from outside; setPlayingNext accepts only indices in this inclusive range,
     * and resetPlaying goes back to firstIndex.
     */
    var firstIndex = 0
    var lastIndex = 0

    init {
        requestTemplateItems(true)
    }

    var requesting = false
    fun requestTemplateItems(reload: Boolean) {
        // A call made while a request is running returns without queuing anything;
        // invokeOnCompletion clears the flag whether the job finishes, fails or is cancelled.
        if (requesting) return
        viewModelScope.launch {
            requesting = true
            // Reload restarts at page 1 and shows loading; otherwise the request is for the page
            // after the stored one, for example stored page 2 requests page 3, and no stored page
            // info requests page 1.
            val page = if (reload) {
                mutableUiState.let { v -> v.update { it.copy(isLoading = true) } }
                1
            } else {
                (mutableTemplatePage.value.pageInfo?.page ?: 0) + 1
            }
            templateRepository.getTemplateList(
                categories = null,
                page = page,
                pageSize = pageSize,
            ).flowOn(Dispatchers.IO)
                .collect { r ->
                    if (r.isSuccess) {
                        // Missing fields fall back to the requested values; a missing total_page
                        // becomes the requested page, so isLastPage then returns true.
                        val pageInfo = PageInfo(
                            page = r.data?.pageInfo?.page ?: page,
                            size = r.data?.pageInfo?.size ?: pageSize,
                            totalCount = r.data?.pageInfo?.total_count ?: 0,
                            totalPage = r.data?.pageInfo?.total_page ?: page,
                        )
                        val list = r.data?.list ?: emptyList()
                        val newList = if (reload) {
                            list
                        } else {
                            // Appends the new page to the current list without removing
                            // duplicates.
                            mutableTemplatePage.value.list + list
                        }
                        mutableTemplatePage.let { v ->
                            v.update { TemplatePage(list = newList, pageInfo) }
                        }
                        mutableUiState.let { v ->
                            v.update {
                                // isEmpty is judged on the combined list, so an empty later page
                                // does not mark a non-empty list as empty.
                                it.copy(isLoading = false, isEmpty = newList.isEmpty())
                            }
                        }
                    } else {
                        // A failed result clears the loading state and keeps the current list;
                        // the completion handler below still clears the flag.
                        mutableUiState.let { v -> v.update { it.copy(isLoading = false) } }
                    }
                }
        }.invokeOnCompletion {
            requesting = false
        }
    }

    fun setPlayingItem(playItem: Template?) {
        mutablePlayingItem.update { playItem }
    }

    fun setPlayingNext(nextIndex: Int) {
        // An index outside the range leaves the playing item unchanged; an index inside the range
        // but past the end of the list sets it to null through getOrNull.
        if (nextIndex in firstIndex..lastIndex) {
            val item = mutableTemplatePage.value.list.getOrNull(nextIndex)
            setPlayingItem(item)
        }
    }

    fun resetPlaying() {
        viewModelScope.launch {
            // Waits 300 ms, then previews the item at firstIndex, or null if the list has no item
            // at that index.
            delay(300)
            val item = mutableTemplatePage.value.list.getOrNull(firstIndex)
            setPlayingItem(item)
        }
    }

    /**
     * Hands the confirmed template to the editor hosting the dialog, as a fragment result under
     * TEMPLATE_REQ_KEY with its id and code; the editor downloads the template and applies it.
     */
    fun startPrepareDownload(template: Template, activity: FragmentActivity) {
        // Stops the preview before the result is delivered.
        setPlayingItem(null)
        activity.supportFragmentManager.setFragmentResult(
            TEMPLATE_REQ_KEY,
            bundleOf("template_id" to template.id, "template_code" to template.code),
        )
    }

    companion object {
        const val TEMPLATE_REQ_KEY = "template_dialog_result"
    }
}
