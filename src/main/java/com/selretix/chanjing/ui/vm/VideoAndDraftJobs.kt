/*
 * Loads the works list of a VideoAndDraftViewModel page by page, and deletes, renames and switches
 * its filter. loadMoreJob and refreshJob set model.page and then call getProjectsJob, which reads
 * that page, collects the repository's response and writes the result into model.mutableUiState.
 * model.jobs maps a project id to the coroutine polling that project's progress, and it is shared
 * across every page load. The rename and filter jobs only forward to the model.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** Page size of the works list. */
private const val WORKS_PAGE_SIZE = 20

/**
 * Loads page [VideoAndDraftViewModel.page] of the works list under the current filter. A refresh
 * replaces the list and stops every progress poll; a later page is appended. Projects still being
 * made (status 10 or 20) are polled until they finish.
 */
internal suspend fun getProjectsJob(needLoading: Boolean, model: VideoAndDraftViewModel, isRefresh: Boolean) {
    try {
        if (needLoading) {
            // Both loadMoreJob and refreshJob pass false here, so they show progress through the
            // isLoading and isRefresh flags instead.
            model.mutableUiState.update { it.copy(status = ResourceStatus.Loading) }
        }
        model.videoProjectRepository.getVideoProjectsV2(
            model.page,
            WORKS_PAGE_SIZE,
            model.mutableUiState.value.typeStatus.status
        ).collect { response ->
            val data = response.data
            if (response.code == 0 && data != null) {
                if (isRefresh) {
                    // Cancelled before the new polls are launched below, so polls for projects no
                    // longer on the first page stop, and polls for projects still on it start
                    // afresh.
                    model.jobs.values.forEach { it.cancel() }
                    model.jobs.clear()
                }
                val page = data.list.map { VideoDraftProject(project = it) }
                // For example, with 20 works shown and page 2 returning 20 more, the list becomes
                // 40.
                val list = if (isRefresh) page else model.mutableUiState.value.list.orEmpty() + page
                data.list.filter { it.status == 20 || it.status == 10 }.forEach { project ->
                    if (!model.jobs.containsKey(project.id)) {
                        // The containsKey check gives each id at most one poll, so a project that
                        // is already polled keeps its running job when it shows up again on a
                        // later page.
                        model.jobs[project.id] = model.viewModelScope.launch {
                            pollProjectProgress(model, project.id)
                        }
                    }
                }
                // When pageInfo is missing, 0 >= 0 makes noMoreData true. Flipping update makes
                // the state change even when the list is unchanged.
                model.mutableUiState.value = model.mutableUiState.value.copy(
                    status = if (list.isEmpty()) ResourceStatus.SuccessAndEmpty else ResourceStatus.Success,
                    list = list,
                    isLoading = false,
                    isRefresh = false,
                    noMoreData = (data.pageInfo?.page ?: 0) >= (data.pageInfo?.total_page ?: 0),
                    totalCount = data.pageInfo?.total_count ?: list.size,
                    update = !model.mutableUiState.value.update,
                )
            } else {
                // On failure the list stays as it was.
                if (response.msg.isNotEmpty()) {
                    ToastUtil.showToast(response.msg)
                }
                model.mutableUiState.value = model.mutableUiState.value.copy(
                    status = ResourceStatus.Fail,
                    isLoading = false,
                    isRefresh = false,
                    update = !model.mutableUiState.value.update,
                )
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller is not reported as a failed load.
        throw e
    } catch (e: Exception) {
        Timber.d(e, "获取项目列表失败")
        ToastUtil.showToast("获取项目列表失败：${e.message}")
        // Unlike the response-failure branch above, update is not flipped here.
        model.mutableUiState.value = model.mutableUiState.value.copy(
            status = ResourceStatus.Fail,
            isLoading = false,
            isRefresh = false,
        )
    }
}

/** The next page, appended to the list. */
internal suspend fun loadMoreJob(model: VideoAndDraftViewModel) {
    model.page++
    model.mutableUiState.update { it.copy(isLoading = true) }
    getProjectsJob(false, model, false)
    // Stepping back lets the next load-more ask for the same page again. For example, a failed
    // page 2 leaves page at 1.
    if (model.mutableUiState.value.status == ResourceStatus.Fail) {
        model.page--
    }
}

/** The first page again, replacing the list; [isRefresh] shows the pull-to-refresh state meanwhile. */
internal suspend fun refreshJob(model: VideoAndDraftViewModel, isRefresh: Boolean) {
    // getProjectsJob reads model.page, so page is reset before the call.
    model.page = 1
    model.mutableUiState.update { it.copy(isRefresh = isRefresh) }
    getProjectsJob(false, model, true)
}

/** Deletes the given works on the server; on success the list is reloaded. */
internal suspend fun deleteWorksJob(list: List<VideoDraftProject>, model: VideoAndDraftViewModel) {
    LoadingManager.instance.show()
    model.videoProjectRepository.deleteProject(ids = list.map { it.id })
        .collect(DeleteWorkCollector(model))
}

internal suspend fun renameWorkJob(video: VideoDraftProject, model: VideoAndDraftViewModel, newName: String) =
    model.renameWorkBody(video, newName)

internal fun updateSelectedVideoAndDraftTypeJob(model: VideoAndDraftViewModel, type: VideoAndDraftStatusType) =
    model.updateSelectedTypeBody(type)
