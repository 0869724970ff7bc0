/*
 * Drives a digital-human picker for the editor: it builds category tabs, loads the list for the
 * chosen tab, and publishes everything through one StateFlow of UiState. On creation, init fetches
 * remote categories, merges them with fixed tabs, selects "my" and starts loading it.
 * loadDigitalHumans picks its source by category id. "my" and "team" come from the custom-person
 * repository as one unpaged list. Any other id, or null, pages through the editor repository.
 * loadJob holds the current load, and retryOnEmpty lets an empty first "my" or "team" result fall
 * back once to the uncategorised list.
 */
package com.selretix.chanjing.ui.vm.editor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.editor.DPListRequest
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.editor.EditorFigureModel
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import com.selretix.chanjing.repo.editor.EditorRepository
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ComposeHelpers

/**
 * The fragment is only stored here and in Factory; the repositories supply every flow this class
 * collects.
 */
class DigitalHumanViewModel(
    private val editorRepository: EditorRepository,
    private val customDigitalPersonRepository: CustomDigitalPersonRepository,
    internal val parentFragment: Fragment
) : ViewModel() {

    /**
     * Every load path writes through update on this flow, and uiState exposes the same instance as
     * read-only.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState
    internal val tag = "DigitalHumanViewModel"
    /**
     * This flag is shared by the "my" and "team" branches and is never set back to true. So once
     * either empty-list fallback has fired, later empty results stay empty on screen.
     */
    private var retryOnEmpty = true // 标记是否在加载空列表时重试默认加载

    /**
     * A refresh call cancels this job, and a next-page call returns early while it is active.
     */
    private var loadJob: Job? = null

    /**
     * Moshi generates an adapter for this class. Here a null selectedCategory stands for the
     * uncategorised tab, which has the empty id.
     */
    @JsonClass(generateAdapter = true)
    data class UiState(
        val isLoading: Boolean = false,
        val selectedCategory: String? = null, // 存储选中的分类ID
        val categories: List<EditorCategoryModel> = emptyList(),
        val digitalHumans: List<EditorDPModel> = emptyList(),
        val error: String? = null,
        val currentPage: Int = 1,
        val hasMore: Boolean = true,
        val selectedDigitalHumanId: String? = null, // 选中数字人ID的状态
        val isTeam: Boolean? = false // 是否是团队数字人的状态
    )

    init {
        viewModelScope.launch {
            try {
                // 默认分类：我的、全部；vipGroupId 大于 30 时加上团队
                val categories = if (UserManager.userInfoState.value!!.vipGroupId > 30) {
                    listOf(
                        EditorCategoryModel("my", "我的"),
                        EditorCategoryModel("team", "团队"),
                        EditorCategoryModel("", "全部")
                    )
                } else {
                    listOf(
                        EditorCategoryModel("my", "我的"),
                        EditorCategoryModel("", "全部")
                    )
                }
                // The finally block clears this flag once the category flow finishes. The list
                // load started below sets and clears the same flag in its own coroutine.
                mutableUiState.update { it.copy(isLoading = true) }

                editorRepository.getDPCategory()
                    .collect { result ->
                        if (result.code == 0) {
                            result.data?.let { backgroundCategories ->
                                // 合并默认分类和 API 返回的分类
                                val allCategories = categories + backgroundCategories.list.filter {
                                    it.id != "my" && it.id.isNotEmpty()
                                } // 过滤掉 API 可能返回的 "my" 和空ID

                                // The tab is selected before its list loads. The follow-up call
                                // passes refresh = false; the "my" branch ignores the page number.
                                mutableUiState.update { state ->
                                    state.copy(
                                        categories = allCategories,
                                        selectedCategory = "my" // 默认选中"我的"
                                    )
                                }

                                // 在更新完分类后，加载"我的"数字人
                                loadDigitalHumans("my", refresh = false)
                            }
                        } else {
                            // On a non-zero code only the error changes, so categories stay as
                            // they were (empty on first start) and nothing is loaded.
                            mutableUiState.update { it.copy(error = result.msg) }
                        }
                    }
            } catch (e: Exception) {
                // When the exception has no message, the fixed Chinese text is used instead.
                mutableUiState.update { it.copy(error = e.message ?: "加载分类失败") }
            } finally {
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * refresh = true means page 1, replacing the list. false means the next page, appended to the
     * list. categoryId "my" and "team" get their own branches, and everything else, including
     * null, goes to the paged list.
     */
    fun loadDigitalHumans(categoryId: String? = null, refresh: Boolean = false) {
        // A next page waits for the load in flight, which may be page 1 of a newly picked category.
        if (!refresh && loadJob?.isActive == true) return
        // Cancelling first stops a slower response from an older tab from overwriting the new
        // tab's list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // Any earlier error is cleared when a new load begins.
                mutableUiState.update { it.copy(isLoading = true, error = null) }
                // For example, with currentPage 2 and refresh = false, page 3 is requested. Only
                // the final branch sends this value.
                val page = if (refresh) 1 else (uiState.value.currentPage + 1)

                // scene 8 with pageSize 9999 asks for the whole personal list in one call.
                if (categoryId == "my") {
                    // 获取个人数字人列表
                    customDigitalPersonRepository.getPersonalDigitalPersons(
                        scene = 8,
                        pageSize = 9999
                    )
                        .collect { result ->
                            if (result.code == 0) {
                                // A successful code with null data leaves the state unchanged
                                // apart from the loading flag.
                                result.data?.let { data ->
                                    val digitalHumans = data.list?.map { it.toEditorDPModel() } ?: emptyList()
                                    // 检查是否是空列表且在第一次加载时重试
                                    if (digitalHumans.isEmpty() && mutableUiState.value.currentPage == 1 && retryOnEmpty) {
                                        retryOnEmpty = false // 只重试一次
                                        // Setting selectedCategory to null matches what
                                        // selectCategory stores for the empty-id tab. The call
                                        // that follows runs inside this job, so its refresh
                                        // cancels this job and starts a fresh one for the
                                        // uncategorised list.
                                        mutableUiState.update { 
                                            it.copy(
                                                selectedCategory = null, // 切换到全部
                                                digitalHumans = emptyList(), // 清空当前列表
                                                currentPage = 1, // 重置页码
                                                hasMore = true // 保持加载更多状态
                                            )
                                        }
                                        // 递归调用加载不带分类的列表
                                        loadDigitalHumans(null, refresh = true)

                                    } else {
                                        // 正常更新UI
                                        mutableUiState.update { state ->
                                            state.copy(
                                                digitalHumans = digitalHumans,
                                                currentPage = 1, // 个人数字人没有分页，永远是 1
                                                hasMore = false // 个人数字人没有更多
                                            )
                                        }
                                    }
                                }
                            } else {
                                // A failed code keeps the previous list and only sets the message.
                                mutableUiState.update { it.copy(error = result.msg) }
                            }
                        }
                } else if (categoryId == "team") {
                    // 获取团队数字人列表
                    customDigitalPersonRepository.getTeamDigitalPersons(
                        scene = 1,
                        pageSize = 9999,
                        isTeam = true
                    )
                        .collect { result ->
                            if (result.code == 0) {
                                // Each team entry is copied field by field into EditorDPModel. A
                                // null figures list stays null, and a null list becomes empty.
                                result.data?.let { data ->
                                    val digitalHumans = data.list?.map { teamDP ->
                                        EditorDPModel(
                                            id = teamDP.id,
                                            name = teamDP.name,
                                            picUrl = teamDP.picUrl,
                                            width = teamDP.width,
                                            height = teamDP.height,
                                            audioManId = teamDP.audioManId,
                                            personType = teamDP.personType,
                                            figures = teamDP.figures?.map { figure ->
                                                EditorFigureModel(
                                                    id = figure.id,
                                                    picPath = figure.picPath,
                                                    type = figure.type,
                                                    width = figure.width,
                                                    height = figure.height,
                                                    previewVideoUrl = figure.previewVideoUrl
                                                )
                                            }
                                        )
                                    } ?: emptyList()
                                    
                                    // 检查是否是空列表且在第一次加载时重试
                                    if (digitalHumans.isEmpty() && mutableUiState.value.currentPage == 1 && retryOnEmpty) {
                                        // This is the same one-time fallback as the "my" branch.
                                        // If "my" already used retryOnEmpty, an empty team list is
                                        // simply shown empty.
                                        retryOnEmpty = false // 只重试一次
                                        mutableUiState.update { 
                                            it.copy(
                                                selectedCategory = null, // 切换到全部
                                                digitalHumans = emptyList(), // 清空当前列表
                                                currentPage = 1, // 重置页码
                                                hasMore = true // 保持加载更多状态
                                            )
                                        }
                                        // 递归调用加载不带分类的列表
                                        loadDigitalHumans(null, refresh = true)
                                    } else {
                                        // 正常更新UI
                                        mutableUiState.update { state ->
                                            state.copy(
                                                digitalHumans = digitalHumans,
                                                currentPage = 1, // 团队数字人没有分页，永远是 1
                                                hasMore = false // 团队数字人没有更多
                                            )
                                        }
                                    }
                                }
                            } else {
                                mutableUiState.update { it.copy(error = result.msg) }
                            }
                        }
                } else {
                    // 构建分类ID列表，categoryId 为 null 时使用空列表
                    val categoryIds = if (categoryId != null) listOf(categoryId) else emptyList()
                    // The largest Int is requested as the page size, so hasMore depends only on
                    // the pageInfo the server returns.
                    val pageSize = Int.MAX_VALUE

                    // When categoryId is null, an empty categories list is sent, which gives the
                    // uncategorised list.
                    editorRepository.getDPList(
                        DPListRequest(
                            categories = categoryIds,
                            page = page,
                            pageSize = pageSize
                        )
                    )
                        .collect { result ->
                            if (result.code == 0) {
                                result.data?.let { data ->
                                    mutableUiState.update { currentState ->
                                        // 生成上报字符串
                                        val digitalHumansStr = data.list.joinToString { it.id }
                                        if (digitalHumansStr.isNotEmpty()) {
                                            // The exposure is logged twice, once through
                                            // ComposeHelpers and once through Report, both
                                            // carrying the joined id string.
                                            ComposeHelpers.logUmengEvent(App, "editorpage_pbavatar_show", digitalHumansStr)

                                            var bean = DBAttributes("编辑器页","曝光", "公共数字人", digitalHumansStr, "")
                                            Report.instance.reportEvent(bean)
                                        }
                                        // 合并数字人列表
                                        val digitalHumans = if (refresh) {
                                            data.list
                                        } else {
                                            currentState.digitalHumans + data.list
                                        }

                                        // For example, totalPage 3 and page 1 give hasMore true. A
                                        // missing pageInfo gives 0 > 0, which is false.
                                        currentState.copy(
                                            digitalHumans = digitalHumans,
                                            currentPage = page,
                                            hasMore = (data.pageInfo?.totalPage ?: 0) > (data.pageInfo?.page
                                                ?: 0)
                                        )
                                    }
                                }
                            } else {
                                mutableUiState.update { it.copy(error = result.msg) }
                            }
                        }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a load replaced by a newer one does not show an
                // error.
                throw e
            } catch (e: Exception) {
                mutableUiState.update { it.copy(error = e.message ?: "加载数字人列表失败") }
            } finally {
                // This also runs when the job is cancelled, so it resets isLoading even if a newer
                // load has already set it.
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /** Switches to the tab [categoryId] (an empty id is the tab without a category) and loads it from page 1. */
    fun selectCategory(categoryId: String) {
        // The empty id becomes null, so it goes to the uncategorised branch and matches the
        // fallback state.
        val category = categoryId.takeIf { it.isNotEmpty() }
        // Paging is reset before loading, and refresh = true cancels any load still running.
        mutableUiState.update { it.copy(selectedCategory = category, currentPage = 1, hasMore = true) }
        loadDigitalHumans(category, refresh = true)
    }

    /** Loads the next page of the selected tab. */
    fun loadMore() {
        // While a load is active this call does nothing. On "my" or "team" it refetches the full
        // list, and hasMore stays false there.
        loadDigitalHumans(uiState.value.selectedCategory, refresh = false)
    }

    // 设置 ViewModel 中的选中数字人 ID
    fun selectDigitalHuman(id: String) {
        // The log label reads syncSelectedDigitalHuman, not this method's name.
        LogPrinter.instance.logMessage("$tag.syncSelectedDigitalHuman - Setting ID: $id")
        mutableUiState.update { it.copy(selectedDigitalHumanId = id) }
    }

    // 3 秒后清除错误信息
    private fun showError() {
        // Because it is launched in viewModelScope, the delayed clear is dropped if the view model
        // is cleared within 3000 ms.
        viewModelScope.launch {
            delay(3000)
            mutableUiState.update { it.copy(error = null) }
        }
    }

    // ViewModel Factory
    class Factory(
        private val editorRepository: EditorRepository,
        private val customDigitalPersonRepository: CustomDigitalPersonRepository,
        internal val parentFragment: Fragment
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked, but it is only reached after the isAssignableFrom check passes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DigitalHumanViewModel::class.java)) {
                // Every view model this factory creates gets the same repository and fragment
                // instances.
                return DigitalHumanViewModel(editorRepository, customDigitalPersonRepository, parentFragment) as T
            }
            // Any other requested class makes create throw.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
