/*
 * Holds the works-and-drafts screen state as a StateFlow of WorkUiState. On creation it watches
 * the stored user: no user marks the state UnLogin, and a user triggers a first-page load. It also
 * refreshes whenever the app-wide project update flow emits. Each public action launches in
 * viewModelScope and hands this view model to a matching *Job function. Progress updates patch one
 * list item in place, and onCleared cancels every tracked job.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.AppBusinessFlow
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressData
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.repo.editor.ProjectRepository
import com.selretix.chanjing.repo.project.VideoProjectRepository
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class VideoAndDraftViewModel() : ViewModel() {
    internal val videoProjectRepository = VideoProjectRepository()
    internal val projectRepository = ProjectRepository()

    /**
     * The starting state is UnInit with isLoading and isRefresh both true, so the first load
     * begins from a refreshing state with an empty list.
     */
    internal val mutableUiState = MutableStateFlow(
        WorkUiState(
            status = ResourceStatus.UnInit,
            list = emptyList(),
            isLoading = true,
            isRefresh = true,
            noMoreData = false,
        totalCount = 0,
        update = false
    )
    )
    /**
     * A read-only view of mutableUiState; only this class and internal code change the state
     * through the mutable flow.
     */
    val uiState: StateFlow<WorkUiState> = mutableUiState

    init {
        // debounce(90) keeps only the last user value of a burst arriving within 90 ms, so several
        // quick emissions lead to one load. A null user only changes status and leaves the list
        // untouched.
        UserManager.preferenceStore.getUserFlow()
            .flowOn(Dispatchers.IO)
            .debounce(90)
            .defCatch()
            .onEach { userInfoData ->
                Timber.d("${userInfoData?.token}")
                if (userInfoData == null) {
                    mutableUiState.update { it.copy(status = ResourceStatus.UnLogin) }
                } else {
                    getProjects(
                        isRefresh = true,
                        isFirstLoad = true
                    )
                }
            }.launchIn(viewModelScope)


        viewModelScope.launch {
            // A newer update event cancels the pending delayed refresh
            AppBusinessFlow.instance.projectVideoListUpdateFlow.collectLatest { videoProjectId ->
                Timber.tag("@QQ")
                Timber.d("projectVideoListUpdateFlow = $videoProjectId")
                // collectLatest cancels this delay when a newer id arrives, so three events within
                // 200 ms lead to a single refresh.
                delay(200)
                refresh()
            }
        }

    }

    internal var page: Int = 1
    /**
     * Jobs are keyed by string; onCleared cancels and empties this map.
     */
    internal val jobs = mutableMapOf<String, Job>()

    /**
     * StateFlow compares values with equals, so changing this ArrayList in place does not emit;
     * only assigning a different list does.
     */
    val selectedItems = MutableStateFlow(arrayListOf<VideoDraftProject>())


    fun getProjects(isRefresh: Boolean, isFirstLoad: Boolean) {
        viewModelScope.launch {
            getProjectsJob(
                isFirstLoad,
                this@VideoAndDraftViewModel,
                isRefresh
            )
        }
    }


    fun loadMore() {
        // When no more data is flagged, no coroutine is launched at all.
        if (mutableUiState.value.noMoreData) {
            return
        }
        viewModelScope.launch {
            loadMoreJob(this@VideoAndDraftViewModel)
        }
    }

    /**
     * Callers such as DeleteWorkCollector and the update-flow collector use the default isRefresh
     * = false.
     */
    fun refresh(isRefresh: Boolean = false) {
        viewModelScope.launch {
            refreshJob(this@VideoAndDraftViewModel, isRefresh)
        }
    }


    fun deleteWorks(list: List<VideoDraftProject>) {
        viewModelScope.launch {
            deleteWorksJob(list, this@VideoAndDraftViewModel)
        }
    }

    fun renameWork(video: VideoDraftProject, newName: String) {
        viewModelScope.launch {
            renameWorkJob(
                video,
                this@VideoAndDraftViewModel,
                newName
            )
        }
    }

    fun updateProjectProgress(id: String, data: ProjectVideoProjectProgressData) {
        // A null list ends the call with no change; toMutableList copies, so the current state's
        // list is not modified.
        val list = mutableUiState.value.list?.toMutableList() ?: return

        val index = list.indexOfFirst { it.id == id }
        // An id that is not in the list gives index -1 and leaves the state as it was.
        if (index != -1) {
            val item = list[index]
            // coverUrl is stored as previewUrl; a null project makes newItem null.
            val newItem = item.project?.copy(
                status = data.status,
                progress = data.progress,
                duration = data.duration,
                previewUrl = data.coverUrl,
                videoUrl = data.videoUrl
            )
            list[index] = VideoDraftProject(newItem)
            // Assigning a copy whose list differs makes the StateFlow emit to collectors.
            mutableUiState.value = mutableUiState.value.copy(list = list)
        }
    }

    override fun onCleared() {
        super.onCleared()
        jobs.values.forEach { it.cancel() }
        jobs.clear()
    }

    /**
     * Moshi generates a JSON adapter for this state class.
     */
    @JsonClass(generateAdapter = true)
    data class WorkUiState(
        val status: ResourceStatus,
        val typeStatus: VideoAndDraftStatusType = VideoAndDraftStatusType.ALL,
        val list: List<VideoDraftProject>?,
        val isLoading: Boolean,
        val isRefresh: Boolean,
        val noMoreData: Boolean,
        val totalCount: Int = 0,
        val update: Boolean = false,
    )

    fun updateSelectedVideoAndDraftType(type: VideoAndDraftStatusType) {
        /**
         * Unlike the other actions, this one runs on Dispatchers.IO.
         */
        viewModelScope.launch(Dispatchers.IO) {
            updateSelectedVideoAndDraftTypeJob(this@VideoAndDraftViewModel, type)
        }
    }
}
