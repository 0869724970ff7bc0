/*
 * Backs a team space's audio asset screen: it holds the paged audio list, the selected ids, the id
 * of the playing item and an Async status for each request. Page 1 loads as soon as the view model
 * is created. The load, delete and rename calls each read a state snapshot with withState, then
 * launch a coroutine in viewModelScope. Each collects a TeamSpaceRepository flow and writes the
 * result back with setState, building the new list from the snapshot taken when the call was made.
 */
package com.selretix.chanjing.ui.vm

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TeamAssetAudioViewModel @AssistedInject constructor(
    @Assisted state: TeamAssetAudioViewState,
) : MavericksViewModel<TeamAssetAudioViewState>(state) {

    /** setState for the actions and callbacks outside this class. */
    fun updateState(reducer: TeamAssetAudioViewState.() -> TeamAssetAudioViewState) = setState(reducer)

    /** withState for the actions and callbacks outside this class. */
    fun runWithState(action: (TeamAssetAudioViewState) -> Unit) = withState(action)

    /**
     * Lets Mavericks build this view model through HiltMavericksViewModelFactory, keyed by this
     * class, which uses the assisted Factory below to pass in the initial state.
     */
    companion object : MavericksViewModelFactory<TeamAssetAudioViewModel, TeamAssetAudioViewState> by HiltMavericksViewModelFactory(TeamAssetAudioViewModel::class.java)

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<TeamAssetAudioViewModel, TeamAssetAudioViewState>

    init {
        // Runs once per instance, so the first page always replaces whatever list the initial
        // state carried.
        loadAudioList(refresh = true)
    }

    // 加载音频列表
    fun loadAudioList(refresh: Boolean) = withState { state ->
        val page = if (refresh) 1 else state.currentPage + 1
        // The page comes from the snapshot: with currentPage 2, refresh false requests page 3,
        // while refresh true always requests page 1.
        viewModelScope.launch {
            setState { copy(isLoading = true, loadAudioListRequest = Loading()) }
            try {
                // launchIn starts a separate collection, so this try only catches errors thrown
                // while building the flow; errors raised during collection reach the catch
                // operator instead.
                TeamSpaceRepository.getAudioList(page, state.pageSize).onEach { result ->
                    if (result.code == 0) {
                        val list = result.data?.list ?: emptyList()
                        // Appends to the list as it was when loadAudioList was called, not to any
                        // list written since.
                        val newList = if (refresh) list else state.audioList + list
                        // A full page is taken to mean more may follow: with pageSize 20, 20 items
                        // gives true and 12 gives false, so an exactly full last page leads to one
                        // more load that returns nothing.
                        val hasMore = list.size >= state.pageSize

                        setState {
                            copy(
                                audioList = newList,
                                hasMore = hasMore,
                                currentPage = page,
                                isLoading = false,
                                loadAudioListRequest = Success(result.data ?: AudiomanListDto.Response(null, null)),
                                error = null // 加载成功时清除错误
                            )
                        }
                    } else {
                        // A non-zero code keeps the current list and page and only records the
                        // message.
                        setState {
                            copy(
                                error = result.msg,
                                isLoading = false,
                                loadAudioListRequest = Fail(Exception(result.msg))
                            )
                        }
                    }
                }.catch { e ->
                    setState { copy(error = e.message, isLoading = false, loadAudioListRequest = Fail(e)) }
                }.launchIn(viewModelScope)
            } catch (e: Exception) {
                setState { copy(error = e.message, isLoading = false, loadAudioListRequest = Fail(e)) }
            }
        }
    }

    // 删除指定音频
    fun deleteSelectedAudios(ids: List<String>) = withState { state ->
        viewModelScope.launch {
            try {
                // Emissions are ignored; the catch records Fail and rethrows, so the outer catch
                // returns early and the list is not filtered after a failed removal.
                TeamSpaceRepository.removeAudio(ids)
                    .catch { e -> setState { copy(deleteAudioRequest = Fail(e)) }; throw e }
                    .collect { _ ->
                    }
            } catch (e: Exception) {
                setState { copy(deleteAudioRequest = Fail(e)) }
                return@launch
            }
            try {
                // Ids that are not in the list are simply skipped.
                val filter = state.audioList.filterNot { it.id in ids }
                setState { copy(audioList = filter, deleteAudioRequest = Success(Unit)) }
            } catch (e: Exception) {
                setState { copy(deleteAudioRequest = Fail(e)) }
            }
        }
    }

    // 重命名音频
    fun renameAudio(audioId: String, newName: String) = withState { state ->
        viewModelScope.launch {
            try {
                // This catch does not rethrow, so a failed rename ends quietly after Fail. The
                // list is updated once per emitted value, and a flow that emits nothing changes no
                // state.
                TeamSpaceRepository.renameAudio(audioId, newName)
                    .catch { e -> setState { copy(renameAudioRequest = Fail(e)) } }
                    .collect { _ ->
                        val updatedList = state.audioList.map {
                            if (it.id == audioId) it.copy(name = newName) else it
                        }
                        setState { copy(audioList = updatedList, renameAudioRequest = Success(Unit)) }
                    }
            } catch (e: Exception) {
                setState { copy(renameAudioRequest = Fail(e)) }
            }
        }
    }

    /** A null id means nothing is playing. */
    fun setPlayingAudioId(audioId: String?) {
        setState {
            copy(playingAudioId = audioId)
        }
    }

    /** Adds the id to the selection, or removes it when it is already selected. */
    fun toggleAudioSelection(id: String) {
        setState {
            // Toggling "a" on {"a","b"} gives {"b"}; toggling it again gives back {"a","b"}.
            copy(selectedAudioIds = if (id in selectedAudioIds) selectedAudioIds - id else selectedAudioIds + id)
        }
    }
}
