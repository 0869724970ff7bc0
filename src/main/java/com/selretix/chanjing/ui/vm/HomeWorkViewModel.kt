/*
 * Keeps the home screen's list of video works. It watches the stored user: with no user it sets
 * the status to UnLogin, and otherwise it loads pages of video projects. Each load either replaces
 * the list or appends to it, then sorts it newest first and gives every item a month-day label
 * with a sequence number. It also starts a one-second progress poll for each project whose status
 * is 10 or 20. All of these polls write into the same list in mutableUiState, and each one removes
 * itself from pollingJobs once its project reaches a status from 30 to 49. Delete and rename
 * change the local list only after the server reports success.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressData
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressRequest
import com.selretix.chanjing.entity.project.VideoProject
import com.selretix.chanjing.entity.project.setFormattedTime
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.repo.editor.ProjectRepository
import com.selretix.chanjing.repo.project.VideoProjectRepository
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.Calendar

class HomeWorkViewModel() : ViewModel() {

    private val videoProjectRepository = VideoProjectRepository()

    private val projectRepository = ProjectRepository()

    /**
     * The first state has isLoading and isRefresh set to true, so the screen treats the first
     * fetch as a refresh.
     */
    private val mutableUiState = MutableStateFlow(
        WorkUiState(
            status = ResourceStatus.UnInit,
            list = emptyList(),
            isLoading = true,
            isRefresh = true,
            noMoreData = false,
            totalCount = 0,
            update = false,
        )
    )
    val uiState: StateFlow<WorkUiState> = mutableUiState

    /**
     * Holds the 1-based page for the next request. loadMore raises it before fetching, and a
     * failed append lowers it again so the same page is requested next time.
     */
    private var page = 1

    /**
     * Maps each project id to its poll, so a project has at most one poll. Entries are removed
     * when a poll reaches a final status, and the whole map is cleared on refresh and in
     * onCleared.
     */
    private val pollingJobs = mutableMapOf<String, Job>()

    init {
        // debounce(90) waits until the user value has been steady for 90 ms, so a quick burst of
        // user changes causes only one load or state change.
        UserManager.preferenceStore.userFlow
            .flowOn(Dispatchers.IO)
            .debounce(90)
            .defCatch()
            .onEach {
                Timber.d(it?.token ?: "null")
                if (it == null) {
                    mutableUiState.update {

                        it.copy(
                            status = ResourceStatus.UnLogin,
                        )
                    }
                } else {
                    // Loads with the full Loading status, using whatever value page currently
                    // holds.
                    getProjects(true, true)
                }
            }
            .launchIn(viewModelScope)

    }

    /**
     * Works on a copy of the list and writes it back only when the id is found. A poll for a
     * project that has already left the list leaves the state unchanged. Note that coverUrl is
     * stored as previewUrl.
     */
    private fun updateProgress(id: String, progressData: ProjectVideoProjectProgressData) {
        val currentList = mutableUiState.value.list?.toMutableList() ?: return
        val index = currentList.indexOfFirst { it.id == id }
        if (index != -1) {
            val oldProject = currentList[index]
            val newProject = oldProject.copy(
                status = progressData.status,
                progress = progressData.progress,
                duration = progressData.duration,
                previewUrl = progressData.coverUrl,
                videoUrl = progressData.videoUrl
            )
            currentList[index] = newProject
            mutableUiState.value =
                mutableUiState.value.copy(
                    list = currentList
                )
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels every running poll before the map is emptied.
        pollingJobs.values.forEach { job ->
            job.cancel()
        }
        pollingJobs.clear()
    }

    fun deleteWork(id: String) {
        viewModelScope.launch {
            // The loading overlay is hidden on the first response, whether it succeeds or fails.
            LoadingManager.instance.show()
            videoProjectRepository.deleteProject(id)
                .collect {
                    LoadingManager.instance.hide()
                    if (it.code == 0) {
                        // On success the item is removed locally instead of reloading the list. A
                        // poll that is still running for this id then finds no entry to update.
                        mutableUiState.update {
                            it.copy(list = it.list.orEmpty().filter { it.id != id })
                        }
                        ToastUtil.showToast("操作成功")
                    } else {
                        // If the server message is empty, no toast is shown.
                        it.msg.takeIf { it.isNotEmpty() }?.let {
                            ToastUtil.showToast(it)
                        }
                    }
                }
        }
    }

    fun deleteWorks(ids: List<String>) {
        viewModelScope.launch {
            LoadingManager.instance.show()
            // Sends all ids in one request. The list is filtered by whether each item's id is in
            // ids.
            videoProjectRepository.deleteProject(ids = ids)
                .collect {
                    LoadingManager.instance.hide()
                    if (it.code == 0) {
                        mutableUiState.update {
                            it.copy(list = it.list.orEmpty().filter { !ids.contains(it.id) })
                        }
                        ToastUtil.showToast("操作成功")
                    } else {
                        it.msg.takeIf { it.isNotEmpty() }?.let {
                            ToastUtil.showToast(it)
                        }
                    }
                }
        }
    }

    /**
     * Requests page `page` with 30 items per page, along with a status argument of 10. needLoading
     * controls only whether the status switches to Loading before the request.
     */
    private fun getProjects(needLoading: Boolean, isRefresh: Boolean) {
        viewModelScope.launch {
            try {
                if (needLoading) {
                    mutableUiState.update {

                        it.copy(status = ResourceStatus.Loading)
                    }
                }
                videoProjectRepository.getVideoProjects(
                    page = page,
                    pageSize = 30,
                    status = 10
                ).collect {
                    // A response counts as success only when code is 0 and data is present.
                    if (it.code == 0 && it.data != null) {
                        // A refresh cancels every poll and uses the new page as the whole list. An
                        // append adds the new page after the items already shown.
                        val list = if (isRefresh) {
                            // 刷新时取消所有轮询
                            pollingJobs.values.forEach { job ->
                                job.cancel()
                            }
                            pollingJobs.clear()
                            it.data.list
                        } else {
                            // 追加数据
                            mutableUiState.value.list.orEmpty() + it.data.list
                        }

                        // 为处理中的项目启动轮询
                        list.filter { it.status == 20 || it.status == 10 }
                            .forEach { project ->
                                if (!pollingJobs.containsKey(project.id)) {
                                    // The containsKey check above means a project that appears
                                    // again in a later page keeps its existing poll instead of
                                    // getting a second one.
                                    val job = startPolling(project.id)
                                    pollingJobs[project.id] = job
                                }
                            }
                        // Sorting after an append puts the combined list back into newest-first
                        // order.
                        val sortedList = list.sortedByDescending { it.makeTime }
                        val groupedList =
                            sortedList.groupBy {
                                val calendar = Calendar.getInstance()
                                // makeTime is in seconds. The group key is month and day in the
                                // device's time zone, for example "0305" for March 5. The year is
                                // not part of the key.
                                calendar.timeInMillis = it.makeTime * 1000L
                                String.format(
                                    "%02d%02d",
                                    calendar.get(Calendar.MONTH) + 1,
                                    calendar.get(Calendar.DAY_OF_MONTH)
                                )
                            }

                        // In each day group the newest item gets the highest number. For example,
                        // three items on March 5 are labelled "0305-03", "0305-02" and "0305-01",
                        // newest first.
                        groupedList.forEach { (date, list) ->
                            val sortedList = list.sortedByDescending { it.makeTime }
                            val size = sortedList.size
                            sortedList.forEachIndexed { index, item ->
                                setFormattedTime(
                                    item, date + '-' + String.format("%02d", size - index)
                                )
                            }
                        }
                        // This write replaces the whole state. Flipping update makes each result
                        // differ from the last, even when the list and the other fields are equal.
                        mutableUiState.value =
                            mutableUiState.value.copy(
                                status = if (sortedList.isEmpty()) {
                                    ResourceStatus.SuccessAndEmpty
                                } else {
                                    ResourceStatus.Success
                                },
                                list = sortedList,
                                isLoading = false,
                                isRefresh = isRefresh,
                                noMoreData = (it.data.pageInfo?.page ?: 0) >= (it.data.pageInfo?.total_page
                                    ?: 0),
                                totalCount = it.data.pageInfo?.total_count ?: 0,
                                update = !mutableUiState.value.update
                            )
                    } else {
                        it.msg.takeIf { it.isNotEmpty() }?.let {
                            ToastUtil.showToast(it)
                        }
                        // Undoes the page increment made by loadMore, so the next loadMore retries
                        // the same page.
                        if (!isRefresh) page--
                        mutableUiState.value =
                            mutableUiState.value.copy(
                                isLoading = false,
                                isRefresh = isRefresh
                            )
                    }
                }
            } catch (error: CancellationException) {
                // Cancellation is rethrown so that a cancelled coroutine is not reported as a
                // failed load.
                throw error
            } catch (error: Exception) {
                error.printStackTrace()
                Timber.tag("@QQ")
                Timber.d("获取项目列表失败：${error.message}", error)
                "获取项目列表失败：${error.message}".let {
                    ToastUtil.showToast(it)
                }
                // Exceptions get the same recovery as an error code: a toast, the page rollback
                // and loading cleared.
                if (!isRefresh) page--
                mutableUiState.value =
                    mutableUiState.value.copy(
                        isLoading = false,
                        isRefresh = isRefresh
                    )
            }
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            // page is raised before the fetch, and getProjects runs the request in its own
            // coroutine.
            page++
            getProjects(needLoading = false, isRefresh = false)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Resetting page to 1 here means a refresh always starts again from the first page.
            // The status is not changed to Loading, so the current list stays visible.
            page = 1
            mutableUiState.value =
                mutableUiState.value.copy(
                    isLoading = true,
                    isRefresh = true
                )
            getProjects(needLoading = false, isRefresh = true)
        }
    }

    fun renameWork(videoProject: VideoProject, newName: String) {
        viewModelScope.launch {
            LoadingManager.instance.show()
            videoProjectRepository.renameProject(videoProject.id, newName)
                .collect {
                    LoadingManager.instance.hide()
                    // The repository returns a Boolean here. On false, the overlay is hidden and
                    // nothing else happens.
                    if (it) {
                        mutableUiState.update {
                            it.copy(
                                list = it.list.orEmpty().map {
                                    if (it.id == videoProject.id) {
                                        // The replacement item is copied from the videoProject
                                        // argument, not from the current list entry.
                                        videoProject.copy(name = newName)
                                    } else {
                                        it
                                    }
                                }
                            )
                        }
                        ToastUtil.showToast("操作成功")
                    }
                }
        }
    }

    /**
     * Returns the Job so getProjects can store it. Each pass waits for the progress response, then
     * pauses one second. Any other status, an error code or missing data just leads to another try
     * after the pause.
     */
    private fun startPolling(projectId: String) = viewModelScope.launch {
        while (isActive) {
            projectRepository.getVideoProjectProgress(
                ProjectVideoProjectProgressRequest(
                    projectId
                )
            ).collect {
                if (it.code == 0 && it.data != null) {
                    // Statuses 10 to 29 are treated as in progress, 30 to 39 as finished, and 40
                    // to 49 as failed.
                    when (it.data.status) {
                        in 10..29 -> {
                            // 处理中，更新进度
                            updateProgress(projectId, it.data)
                        }

                        in 30..39 -> {
                            // 成功，更新状态并停止轮询
                            updateProgress(projectId, it.data)
                            // Removing the job and cancelling it ends this loop, because isActive
                            // turns false and the next delay throws cancellation.
                            pollingJobs.remove(projectId)?.cancel()
                        }

                        in 40..49 -> {
                            // 失败，更新状态并停止轮询
                            val currentList = mutableUiState.value.list?.toMutableList()
                            val index = currentList?.indexOfFirst { it.id == projectId } ?: -1
                            if (index != -1) {
                                // A failed project has only its status set to 40. Its progress and
                                // URLs keep their last values.
                                currentList!![index] = currentList[index].copy(
                                    status = 40,
                                )
                                mutableUiState.value =
                                    mutableUiState.value.copy(
                                        list = currentList
                                    )

                            }
                            // Stops this poll the same way the finished case above does.
                            pollingJobs.remove(projectId)?.cancel()
                        }
                    }
                }
            }
            delay(1000)
        }
    }

}
