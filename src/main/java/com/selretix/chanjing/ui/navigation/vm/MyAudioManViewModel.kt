/*
 * Runs the audio-man screens: a keyword search and two paged lists, the user's own audios and the
 * team's, each published to the UI through a StateFlow. Keywords enter through requestSearchAction
 * and reach one search collector, which init starts after a short delay. Init also watches the
 * user flow: a null user marks both lists UnLogin, and any other user reloads both. Network calls
 * run on Dispatchers.IO and are routed through defCatch; searchPage and teamPage hold the paging
 * position between calls.
 */
package com.selretix.chanjing.ui.navigation.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.net.AudiomanCustomCheckDeleteDto
import com.selretix.chanjing.ext.net.AudiomanCustomDeleteDto
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MyAudioManViewModel(val api: HttpController) : CommonVM() {
    val pageSize: Int = 50

    /**
     * Starts as an empty string, so the search collector first sees an empty keyword and clears
     * the results; being a StateFlow, it also drops an emission equal to its current value.
     */
    val searchActionFlow = MutableStateFlow("")

    data class AudioManSearchUiState(val isLoading: Boolean = false, val isEmpty: Boolean = false)

    private val searchUiStateFlow = MutableStateFlow(AudioManSearchUiState())
    val mAudioManSearchUiState = searchUiStateFlow.asStateFlow()

    /**
     * Response(null, null) stands for "no search results" and is restored whenever the keyword
     * becomes empty.
     */
    internal val listSearchPubAudiosFlow =
        MutableStateFlow(AudiomanListDto.Response(null, null))
    val listSearchPubAudios = listSearchPubAudiosFlow.asStateFlow()

    internal var searchPage = 1
    /**
     * Reset to 1 before every full team reload, both on user change and on a category switch.
     */
    internal var teamPage = 1


    internal val myVoiceFlow = MutableStateFlow(VoiceResourceState())
    val myVoiceState = myVoiceFlow as StateFlow<VoiceResourceState>


    internal val teamVoiceFlow = MutableStateFlow(VoiceResourceState())
    val teamVoiceState = teamVoiceFlow as StateFlow<VoiceResourceState>

    init {
        viewModelScope.launch(Dispatchers.IO) {
            delay(100L)
            // The search collector suspends forever, so it needs its own child coroutine;
            // otherwise the user-flow subscription below would never be reached.
            viewModelScope.launch { readyToSearchAudioManListSource() }

            // Reload both resource lists whenever the logged-in user changes
            UserManager.userFlow
                .flowOn(Dispatchers.IO)
                .debounce(90L)
                .defCatch()
                .onEach {
                    Timber.d(it?.token ?: "null")
                    if (it == null) {
                        myVoiceFlow.update { VoiceResourceState(ResourceStatus.UnLogin) }
                        teamVoiceFlow.update { VoiceResourceState(ResourceStatus.UnLogin) }
                    } else {
                        // The own list reloads as a refresh, while the team list restarts from
                        // page 1 in its own IO coroutine.
                        loadMyAudios(true)
                        teamPage = 1
                        viewModelScope.launch(Dispatchers.IO) { loadTeamAudio(true) }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun setSearchLoading(isLoading: Boolean) {
        // Clears isEmpty so the loading and empty states are never shown together; setSearchEmpty
        // likewise clears isLoading.
        searchUiStateFlow.update { val n = it.copy(isLoading = isLoading, isEmpty = false); n }
    }

    fun setSearchEmpty(isEmpty: Boolean) {
        searchUiStateFlow.update { val n = it.copy(isLoading = false, isEmpty = isEmpty); n }
    }


    fun requestSearchAction(keyword: String) {
        viewModelScope.launch {
            searchActionFlow.emit(keyword)
        }
    }

    private suspend fun readyToSearchAudioManListSource() {
        // distinctUntilChanged runs after debounce, so it compares only settled keywords. For
        // example, if "ab" settles, then "abc" is typed and erased within 450 ms, "ab" settles
        // again and is dropped without a new search.
        searchActionFlow
            .debounce(450)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onEach { keyword ->
                //当searchText 为空的时候， 不调用搜索接口
                if (keyword.isEmpty()) listSearchPubAudiosFlow.tryEmit(AudiomanListDto.Response(null, null))
                else searchAudioManList(keyword)
            }
            .flowOn(Dispatchers.IO)
            .defCatch()
            .flowOn(Dispatchers.IO)
            .collect()
    }


    fun requestSearchAudioMansNext() {
        // A suspend lambda turned into a flow emits once. Because flowOn comes after onEach, both
        // the request and the result handling run on IO.
        suspend { requestSearchAudioMansNextRequest() }.asFlow()
            .onEach { requestSearchAudioMansNextResult(it) }
            .flowOn(Dispatchers.IO)
            .defCatch()
            .launchIn(viewModelScope)
    }


    fun loadMoreMyAudios() {
        // Here flowOn comes before onEach, so the page is fetched on IO but applied on
        // viewModelScope's dispatcher.
        suspend { fetchNextMyAudioPage() }.asFlow()
            .flowOn(Dispatchers.IO)
            .onEach { applyMyAudioPage(it) }
            .defCatch { applyMyAudiosFailure(it) }
            .launchIn(viewModelScope)
    }

    fun loadMoreTeamAudio() {
        viewModelScope.launch(Dispatchers.IO) { fetchNextTeamAudioPage() }
    }

    fun loadMyAudios(isRefresh: Boolean) {
        suspend { requestMyAudios(isRefresh) }.asFlow()
            .flowOn(Dispatchers.IO)
            .onEach { applyMyAudiosResponse(it) }
            .defCatch { onMyAudioLoadError() }
            .launchIn(viewModelScope)
    }

    fun checkAudioDel(
        id: String,
        result: suspend (ResponseDto<AudiomanCustomCheckDeleteDto.Response>) -> Unit
    ) {
        // The result callback runs on viewModelScope's dispatcher, since flowOn only affects the
        // builder above it.
        flow {
            val r = api.checkCustomAudiomanDelete(
                request = AudiomanCustomCheckDeleteDto.Request(id)
            )
            emit(r)
        }
            .flowOn(Dispatchers.IO)
            .onEach(result)
            .defCatch()
            .launchIn(viewModelScope)
    }

    fun loadAudiosByCategory(category: ResourceCategory) {
        if (category == ResourceCategory.Person) {
            loadMyAudios(false)
        } else {
            teamPage = 1
            viewModelScope.launch(Dispatchers.IO) { loadTeamAudio(false) }
        }
    }


    /**
     * Only ids.first() is sent to the server, and the full list is passed to the response handler.
     * An empty list throws inside the flow builder and reaches defCatch without any request being
     * made.
     */
    fun deleteMyAudio(ids: List<String>) {
        flow {
            val r = api.deleteCustomAudioman(
                request = AudiomanCustomDeleteDto.Request(ids.first())
            )
            emit(r)
        }
            .flowOn(Dispatchers.IO)
            .onEach { onDeleteMyAudioResponse(it, ids) }
            .defCatch()
            .launchIn(viewModelScope)
    }

    fun renameMyAudio(item: AudiomanListDto.Response.AudiomanItem, newName: String) {
        // The handler receives the original item and newName alongside the response, so it can
        // update the entry.
        suspend { renameMyAudioRequest(item, newName) }.asFlow()
            .flowOn(Dispatchers.IO)
            .onEach { renameMyAudioResult(it, item, newName) }
            .defCatch()
            .launchIn(viewModelScope)
    }


}
