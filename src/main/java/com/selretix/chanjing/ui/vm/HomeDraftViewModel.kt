/*
 * Loads the user's video project drafts as a paged list and publishes the result through uiState.
 * refresh reloads page 1 and replaces the list, while loadMore fetches the next page and appends
 * it. Delete and rename call the repository, then call refresh on success. Every list goes through
 * processDateSequence, which labels each project with a month-day code plus a sequence number and
 * sorts the list newest first. pageNumber is mutable state shared by refresh and loadMore, and
 * each call launches its own coroutine.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.entity.project.VideoProject
import com.selretix.chanjing.entity.project.setFormattedTime
import com.selretix.chanjing.repo.project.VideoProjectRepository
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeDraftViewModel : ViewModel() {
    private val repository = VideoProjectRepository()

    /**
     * The initial state is a refreshing first page with an empty list, so the screen starts in its
     * loading state.
     */
    private val _uiState: MutableStateFlow<DraftUiState> = MutableStateFlow(
        DraftUiState(list = emptyList(), isRefresh = true, isFirst = true, isLastPage = false)
    )
    val uiState: StateFlow<DraftUiState> = _uiState.asStateFlow()

    /**
     * Holds the 1-based index of the last requested page; loadMore increments it before the
     * request and decrements it on failure.
     */
    private var pageNumber = 1

    fun refresh() {
        viewModelScope.launch {
            pageNumber = 1
            _uiState.value = _uiState.value.copy(isRefresh = true, isFirst = true)
            repository.getVideoProjects(pn = pageNumber, rn = 10).collect { result ->
                if (result.code == 0 && result.data != null) {
                    val list = processDateSequence(result.data?.list ?: emptyList())
                    val pageInfo = result.data?.pageInfo
                    // The list counts as the last page when the reported page is at least
                    // total_page, for example page 3 of 3. If pageInfo is missing, both sides
                    // default to 0, so isLastPage is true.
                    val isLastPage = (pageInfo?.page ?: 0) >= (result.data?.pageInfo?.total_page ?: 0)
                    _uiState.value = DraftUiState(list = list, isRefresh = false, isFirst = true, isLastPage = isLastPage)
                } else {
                    result.msg.takeIf { it.isNotEmpty() }?.let { ToastUtil.showToast(it) }
                    // On failure the list is cleared and isLastPage is set to true.
                    _uiState.value = DraftUiState(list = emptyList(), isRefresh = false, isFirst = true, isLastPage = true)
                }
            }
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            pageNumber++
            repository.getVideoProjects(pn = pageNumber, rn = 10).collect { result ->
                if (result.code == 0 && result.data != null) {
                    // The new page is appended to the current list before relabeling, so sequence
                    // numbers are recomputed over every loaded project.
                    val newList = _uiState.value.list + (result.data?.list ?: emptyList())
                    val list = processDateSequence(newList)
                    val pageInfo = result.data?.pageInfo
                    val isLastPage = (pageInfo?.page ?: 0) >= (result.data?.pageInfo?.total_page ?: 0)
                    _uiState.value = _uiState.value.copy(list = list, isRefresh = false, isFirst = false, isLastPage = isLastPage)
                } else {
                    result.msg.takeIf { it.isNotEmpty() }?.let { ToastUtil.showToast(it) }
                    // Rolling back the increment makes the next loadMore request the same page
                    // again.
                    pageNumber--
                    _uiState.value = _uiState.value.copy(isRefresh = false, isFirst = false)
                }
            }
        }
    }

    fun deleteDraft(id: String) {
        viewModelScope.launch {
            // The loading overlay is hidden on the first result the flow emits.
            LoadingManager.instance.show()
            repository.deleteProject(id = id).collect { result ->
                LoadingManager.instance.hide()
                if (result.code == 0) {
                    // Reloads from page 1, which replaces every page loaded so far.
                    refresh()
                    ToastUtil.showToast("操作成功")
                } else {
                    result.msg.takeIf { it.isNotEmpty() }?.let { ToastUtil.showToast(it) }
                }
            }
        }
    }

    fun deleteDrafts(ids: List<String>) {
        viewModelScope.launch {
            LoadingManager.instance.show()
            repository.deleteProject(ids = ids).collect { result ->
                LoadingManager.instance.hide()
                if (result.code == 0) {
                    refresh()
                    ToastUtil.showToast("操作成功")
                } else {
                    result.msg.takeIf { it.isNotEmpty() }?.let { ToastUtil.showToast(it) }
                }
            }
        }
    }

    fun renameDraft(id: String, newName: String) {
        viewModelScope.launch {
            LoadingManager.instance.show()
            // renameProject emits a Boolean; on false the overlay is hidden and nothing else
            // happens.
            repository.renameProject(id = id, name = newName).collect { success ->
                LoadingManager.instance.hide()
                if (success) {
                    refresh()
                    ToastUtil.showToast("操作成功")
                }
            }
        }
    }

    companion object {
        /**
         * Groups projects by local month-day, numbers them within each day, and returns the
         * projects sorted newest first.
         */
        private fun processDateSequence(list: List<VideoProject>): List<VideoProject> {
            val groupedByDate = list.groupBy { project ->
                // 使用updateTime如果有，否则使用createTime
                val timestamp = if (project.updateTime > 0) project.updateTime else project.createTime
                // 假设timestamp是秒级，需要转换为毫秒
                val calendar = Calendar.getInstance().apply {
                    // Timestamps are treated as seconds and scaled to milliseconds; the day comes
                    // from the device's default time zone and locale calendar.
                    timeInMillis = timestamp * 1000
                }
                val month = calendar.get(Calendar.MONTH) + 1  // Calendar.MONTH 从 0 开始，所以 +1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                "%02d%02d".format(month, day)
            }

            // Within a day the newest project gets the highest number. For example, three projects
            // on March 5 sorted newest first become 0305-03, 0305-02 and 0305-01.
            groupedByDate.forEach { (date, projects) ->
                val sortedProjects = projects.sortedByDescending {
                    if (it.updateTime > 0) it.updateTime else it.createTime
                }
                val totalCount = sortedProjects.size
                sortedProjects.forEachIndexed { index, project ->
                    val sequence = (totalCount - index)
                    project.setFormattedTime("$date-${"%02d".format(sequence)}")
                }
            }

            // The grouping only assigns labels. The key has no year, so the same month and day in
            // different years share one sequence.
            return list.sortedByDescending {
                if (it.updateTime > 0) it.updateTime else it.createTime
            }
        }
    }
}
