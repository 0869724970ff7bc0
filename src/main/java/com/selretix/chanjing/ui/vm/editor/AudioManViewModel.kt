/*
 * Backs a voice picker: it loads the category tabs, loads the voices of the chosen tab, and plays
 * a short audition preview of a tapped voice. All screen data lives in one UiState held in a
 * MutableStateFlow, and every change goes through update with a copy. The init block loads the
 * categories, picks "my" and starts the first list load. Later, selectCategory, refresh and
 * loadMore each lead to loadAudioManList, which cancels any load still running. selectAudioMan and
 * stopAudition share one ExoPlayer and the auditionId field, and onCleared releases that player
 * when the ViewModel goes away.
 */
package com.selretix.chanjing.ui.vm.editor

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.editor.AudioManListRequest
import com.selretix.chanjing.entity.editor.AudiomanCategoryItem
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.repo.custom.CustomAudioManRepository
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Takes a Context to read string resources and to build ExoPlayer instances for audition previews.
 */
class AudioManViewModel(
    private val editorRepository: EditorRepository,
    private val customRepository: CustomAudioManRepository,
    private val context: Context
) : ViewModel() {

    /**
     * Shares the user flow eagerly, so value can be read synchronously. It holds null until the
     * flow first emits.
     */
    val userInfo: StateFlow<UserInfoData?> = UserManager.preferenceStore.userFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * The single source of screen state. Each writer changes only its own fields through update
     * and copy, so concurrent writers don't undo each other's fields.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    init {
        // Sets isLoading while the category flow is collected. The finally block clears it once
        // collection ends or throws.
        viewModelScope.launch {
            try {
                mutableUiState.update {
                    it.copy(isLoading = true)
                }
                editorRepository.getAudiomanCategory().collect {
                    // A code of 0 means success. Any other code stores the response message in
                    // error and leaves the categories untouched.
                    if (it.code == 0) {
                        it.data?.let { data ->
                            mutableUiState.update {
                                // userInfo is read once, when the categories arrive. Super VIP
                                // users get three fixed tabs: "my", "team", and "all" with an
                                // empty id. Other users get only "my" and "all". The tabs returned
                                // by the server are appended after these fixed tabs.
                                val categories = (if (userInfo.value?.isSuperVip == true) {
                                    listOf(
                                        AudiomanCategoryItem(
                                            "my",
                                            context.getString(R.string.audition_my),
                                            "my",
                                        ),
                                        AudiomanCategoryItem(
                                            "team",
                                            context.getString(R.string.audition_team),
                                            "team",
                                        ),
                                        AudiomanCategoryItem(
                                            "",
                                            context.getString(R.string.audition_all),
                                            "all",
                                        ),
                                    )
                                } else {
                                    listOf(
                                        AudiomanCategoryItem(
                                            "my",
                                            context.getString(R.string.audition_my),
                                            "my",
                                        ),
                                        AudiomanCategoryItem(
                                            "",
                                            context.getString(R.string.audition_all),
                                            "all",
                                        ),
                                    )
                                }).plus(data.style)

                                // Each time a category response arrives, the whole tab list is
                                // replaced and "my" is selected again.
                                it.copy(
                                    categories = categories,
                                    selectedCategory = "my",
                                )
                            }
                            // Loads the "my" list without first cancelling anything itself.
                            // loadAudioManList cancels any earlier load job before starting this
                            // one.
                            loadAudioManList(
                                categoryId = "my",
                                refresh = false,
                            )
                        }
                    } else {
                        // it is the response here; state is the current UiState being copied.
                        mutableUiState.update { state ->
                            state.copy(
                                error = it.msg,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                mutableUiState.update {
                    it.copy(
                        error = e.message ?: "加载分类失败",
                    )
                }
            } finally {
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
            }
        }
    }

    /**
     * Passing null or an empty string selects the "all" view, because loadAudioManList then sends
     * no category filter. hasMore is reset to true so the new category can page again.
     */
    fun selectCategory(category: String?) {
        mutableUiState.update {
            it.copy(
                selectedCategory = category,
                hasMore = true,
            )
        }
        loadAudioManList(category, refresh = true)
    }

    /**
     * The one preview player, or null when nothing is previewing. It is created in selectAudioMan
     * and released only through stopAudition.
     */
    private var player: ExoPlayer? = null
    /**
     * The id of the voice whose preview the current player was built for. It is cleared together
     * with the player.
     */
    private var auditionId: String? = null

    /** The first voice selected in this panel: the one [reset] goes back to. */
    private var originAudioMan: EditorAudioManModel? = null

    /** Reloads the selected category from its first page. */
    fun refresh() {
        loadAudioManList(uiState.value.selectedCategory, refresh = true)
    }

    /** Loads the next page of the selected category. */
    fun loadMore() {
        loadAudioManList(uiState.value.selectedCategory, refresh = false)
    }

    /** Hands the voice the panel started with to [onReset], unless it is still the selected one. */
    fun reset(onReset: (EditorAudioManModel) -> Unit) {
        val origin = originAudioMan ?: return
        // The ids are compared, not the objects, because the list reloads replace voice objects
        // with equal-id copies.
        if (uiState.value.selectedAudioMan?.id != origin.id) onReset(origin)
    }

    /**
     * Tapping the selected voice again deselects it. Tapping a different voice selects it and
     * starts its preview when it has an audition URL. Passing null deselects. The selection
     * changes even when there is no URL to preview.
     */
    fun selectAudioMan(audioMan: EditorAudioManModel?) {
        // Records the first argument seen while the field is still null. A first call with null
        // leaves it unset, so the next call records its voice.
        if (originAudioMan == null) originAudioMan = audioMan
        mutableUiState.update { state ->
            if (audioMan != null) {
                // A second tap on the selected voice toggles it off and silences any preview.
                if (state.selectedAudioMan?.id == audioMan.id) {
                    stopAudition()
                    state.copy(selectedAudioMan = null)
                } else {
                    val url = audioMan.audition
                    if (!url.isNullOrEmpty()) {
                        // If this voice's preview is already playing, the player is left alone so
                        // playback doesn't restart.
                        if (auditionId == audioMan.id && player?.isPlaying == true) {
                            // 相同音频，无需处理
                        } else {
                            // Only one preview plays at a time: the previous player is stopped and
                            // released before a new one is built.
                            stopAudition()
                            auditionId = audioMan.id
                            val exoPlayer = ExoPlayer.Builder(context).build()
                            exoPlayer.setMediaItem(MediaItem.fromUri(url))
                            // prepare starts loading the media asynchronously. Playback begins
                            // only in the listener, once the player reports STATE_READY.
                            exoPlayer.prepare()
                            exoPlayer.addListener(object : Player.Listener {
                                override fun onPlaybackStateChanged(playbackState: Int) {
                                    when (playbackState) {
                                        Player.STATE_READY -> {
                                            exoPlayer.play()
                                        }
                                        Player.STATE_ENDED -> {
                                            // When the preview ends, the player is released rather
                                            // than kept, so tapping the voice again builds a new
                                            // player and replays from the start.
                                            stopAudition()
                                        }
                                    }
                                }

                                override fun onPlayerError(error: PlaybackException) {
                                    // A playback failure releases the player the same way as a
                                    // normal end, and the error is only logged.
                                    stopAudition()
                                    LogPrinter.e("播放失败: ${error.message}")
                                }
                            })
                            player = exoPlayer
                        }
                    }
                    state.copy(selectedAudioMan = audioMan)
                }
            } else {
                stopAudition()
                state.copy(selectedAudioMan = null)
            }
        }
    }

    /**
     * Safe to call repeatedly: with no player it only clears auditionId. stop comes before
     * release, and player is nulled afterwards so the isPlaying checks see no player.
     */
    fun stopAudition() {
        player?.stop()
        player?.release()
        player = null
        auditionId = null
    }

    fun getSelectedAudioMan(): EditorAudioManModel? {
        // Reads the current snapshot synchronously, for callers outside a coroutine.
        return mutableUiState.value.selectedAudioMan
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the player so that no preview outlives the screen.
        stopAudition()
    }

    /**
     * The job of the list load in flight. loadAudioManList replaces it after cancelling the
     * previous one.
     */
    private var loadJob: Job? = null

    /**
     * Picks one of three paths by categoryId: "my" loads the user's custom voices, "team" loads
     * the team voices, and anything else pages through the normal voice list. In every path, the
     * finally block clears isLoading and re-points the selected voice at its copy in the new list.
     */
    fun loadAudioManList(categoryId: String?, refresh: Boolean) {
        // A new load cancels the one in flight, so a slower earlier response can't overwrite it.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                mutableUiState.update {
                    it.copy(
                        isLoading = true,
                    )
                }

                // For example, with currentPage at 2, loadMore asks for page 3 while refresh asks
                // for page 1. Only the normal path uses this value.
                val currentPage = if (refresh) 1 else uiState.value.currentPage + 1

                // 如果是自定义音色分类
                if (categoryId == "my") {
                    // Exceptions from the custom request are caught here, so they never reach the
                    // outer catch; a cancellation is passed on.
                    try {
                        // The custom list is fetched in one unpaged request on the IO dispatcher.
                        // Its items are mapped into EditorAudioManModel with rate and pitch fixed
                        // at 1.0.
                        val response = withContext(Dispatchers.IO) {
                            customRepository.fetchCustomAudioManList()
                        }
                        when (response.code) {
                            0 -> {
                                response.data?.let { customList ->
                                    // 将 CustomAudioManItem 转换为 EditorAudioManModel
                                    val audioMans = customList.list?.map { customItem ->
                                        EditorAudioManModel(
                                            0,
                                            id = customItem.id,
                                            name = customItem.name,
                                            type = customItem.type,
                                            gender = customItem.gender,
                                            lang = customItem.lang,
                                            desc = customItem.desc,
                                            rate = 1.0f,
                                            pitch = 1.0f,
                                            audition = customItem.audition,
                                            emptyList(),
                                            customType = customItem.customType,
                                            0,
                                            0,
                                            isEffect = customItem.isEffect,
                                            isOpen = customItem.isOpen,
                                            ttsType = customItem.ttsType,
                                        )
                                    } ?: emptyList()

                                    val isFirstLoad = uiState.value.isFirstLoad
                                    // An empty result on the very first load keeps hasMore true.
                                    // Any later result, empty or not, sets hasMore to false,
                                    // because the whole custom list arrives at once.
                                    if (audioMans.isEmpty() && isFirstLoad) {
                                        mutableUiState.update {
                                            it.copy(
                                                audioMans = emptyList(),
                                                currentPage = 1,
                                                hasMore = true,
                                                isFirstLoad = false,
                                                selectedCategory = "my",
                                            )
                                        }
                                    } else {
                                        mutableUiState.update {
                                            it.copy(
                                                audioMans = audioMans,
                                                currentPage = 1,
                                                hasMore = false,
                                                isFirstLoad = false,
                                                selectedCategory = "my",
                                            )
                                        }
                                    }
                                }
                            }

                            else -> {
                                mutableUiState.update {
                                    it.copy(
                                        error = response.msg,
                                    )
                                }
                            }
                        }
                        // Ends the coroutine after a successful or failed response. The outer
                        // finally block still runs, so isLoading is cleared and the selection is
                        // re-resolved.
                        return@launch
                    } catch (e: Exception) {
                        // Rethrown so that cancellation by a newer load stops this job instead of
                        // being recorded as an error.
                        if (e is CancellationException) throw e
                        mutableUiState.update {
                            it.copy(
                                error = e.message,
                            )
                        }
                    }
                } else if (categoryId == "team") {
                    // The team list is fetched as one page of up to 9999 items, so it is treated
                    // as complete and hasMore is set to false.
                    TeamSpaceRepository.getAudioList(
                        page = 1,
                        pageSize = 9999,
                    ).collect {
                        when (it.code) {
                            0 -> {
                                it.data?.let { data ->
                                    val audioMans = data.list?.map { dataItem ->
                                        EditorAudioManModel(
                                            0,
                                            id = dataItem.id,
                                            name = dataItem.name,
                                            type = dataItem.type,
                                            gender = dataItem.gender,
                                            lang = dataItem.lang,
                                            desc = dataItem.desc,
                                            rate = 1.0f,
                                            pitch = 1.0f,
                                            audition = dataItem.audition,
                                            emptyList(),
                                            isEffect = dataItem.isEffect,
                                            isOpen = dataItem.isOpen,
                                            ttsType = dataItem.ttsType ?: "",
                                        )
                                    } ?: emptyList()

                                    mutableUiState.update {
                                        it.copy(
                                            audioMans = audioMans,
                                            currentPage = 1,
                                            hasMore = false,
                                            isFirstLoad = false,
                                            selectedCategory = "team",
                                        )
                                    }
                                }
                            }

                            else -> mutableUiState.update { state ->
                                state.copy(
                                    error = it.msg,
                                )
                            }
                        }
                    }
                } else {
                    try {
                        // 普通音色加载
                        val categoryIds = if (!categoryId.isNullOrEmpty()) {
                            // An empty list is sent for the "all" tab (id "") or a null id.
                            listOf(categoryId)
                        } else {
                            emptyList()
                        }
                        // The page size of 1000 also decides hasMore below.
                        val request = AudioManListRequest(
                            categories = categoryIds,
                            page = currentPage,
                            pageSize = 1000,
                        )
                        val response = withContext(Dispatchers.IO) {
                            EditorRepository.queryAudioManList(request)
                        }
                        when (response.code) {
                            0 -> {
                                response.data?.let { data ->
                                    mutableUiState.update {
                                        it.copy(
                                            audioMans = if (refresh) data.list else it.audioMans + data.list,
                                            currentPage = currentPage,
                                            hasMore = data.list.size >= request.pageSize,
                                            isFirstLoad = false,
                                            selectedCategory = categoryId ?: "",
                                        )
                                    }
                                }
                            }

                            else -> {
                                mutableUiState.update {
                                    it.copy(
                                        error = response.msg,
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown for the same reason as in the custom branch.
                        if (e is CancellationException) throw e
                        mutableUiState.update {
                            it.copy(
                                error = e.message,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // This outer handler catches errors from the team flow and from the state updates.
                // The fixed text is used only when the exception has no message.
                if (e is CancellationException) throw e
                mutableUiState.update {
                    it.copy(
                        error = e.message ?: "加载配音人列表失败",
                    )
                }
            } finally {
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
                // Runs in finally, so it runs after every outcome, cancellation included. It swaps
                // the selected voice for the object with the same id in the current list. If that
                // id isn't in the list, the old selection is kept.
                uiState.value.selectedAudioMan?.id?.let { selectedId ->
                    val selectedAudioMan = uiState.value.audioMans.find { it.id == selectedId }
                    selectedAudioMan?.let { found -> mutableUiState.update { it.copy(selectedAudioMan = found) } }
                }
            }
        }
    }

    /**
     * Moshi generates a JSON adapter for this state class. currentPage is the last page loaded,
     * and isFirstLoad becomes false after the first successful load.
     */
    @JsonClass(generateAdapter = true)
    data class UiState(
        val isLoading: Boolean = false,
        val error: String? = null,
        val categories: List<AudiomanCategoryItem> = emptyList(),
        val selectedCategory: String? = null,
        val audioMans: List<EditorAudioManModel> = emptyList(),
        val currentPage: Int = 1,
        val hasMore: Boolean = true,
        val isFirstLoad: Boolean = true,
        val selectedAudioMan: EditorAudioManModel? = null,
    )

    /**
     * Lets a ViewModelProvider build the ViewModel with its repositories and Context, since the
     * default factory can't supply these arguments.
     */
    class Factory(
        private val editorRepository: EditorRepository,
        private val customRepository: CustomAudioManRepository,
        private val context: Context
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
            // Any other class falls through to the exception below.
            if (modelClass.isAssignableFrom(AudioManViewModel::class.java)) {
                return AudioManViewModel(
                    editorRepository,
                    customRepository,
                    context,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
