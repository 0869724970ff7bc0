/*
 * Holds the music picker's state in one StateFlow of immutable UiState snapshots, each change made
 * through copy. On creation it fetches the categories and then loads the first page for all
 * categories. Later calls either append the next page or switch category with a fresh load. It
 * also keeps the preview player and URL, which releasePlayer clears both for the player listener
 * and when the view model is cleared.
 */
package com.selretix.chanjing.ui.vm.editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.entity.editor.EditorMusicModel
import com.selretix.chanjing.entity.editor.MusicListRequest
import com.selretix.chanjing.repo.editor.EditorRepository
import com.squareup.moshi.JsonClass
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MusicViewModel @Inject constructor() : ViewModel() {
    /**
     * Built here rather than injected, so each view model creates its own repository instance.
     */
    private val repository = EditorRepository()

    /**
     * Only code in the same module can write this; outside readers get the read-only uiState view
     * of the same flow.
     */
    internal val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState
    /**
     * This class never assigns these a non-null value; it only resets them to null in
     * releasePlayer.
     */
    internal var player: ExoPlayer? = null
    internal var previewUrl: String? = null
    /**
     * Tracks the latest list load so that a refresh can cancel it before the list is cleared.
     */
    private var loadJob: Job? = null

    /**
     * page is the next page to request, starting at 1. hasMore gates non-refresh loads.
     */
    @JsonClass(generateAdapter = true)
    data class UiState(
        val categories: List<EditorCategoryModel> = emptyList(),
        val musics: List<EditorMusicModel> = emptyList(),
        val selectedCategory: String? = null,
        val selectedMusic: EditorMusicModel? = null,
        val musicVolume: Int = 70,
        val page: Int = 1,
        val hasMore: Boolean = true,
        val isLoading: Boolean = false,
        val error: String? = null
    )

    init {
        // 加载音乐分类
        viewModelScope.launch {
            try {
                mutableUiState.update { it.copy(isLoading = true) }
                repository.getMusicCategory().collect { categoryResponse ->
                    when (categoryResponse.code) {
                        0 -> {
                            // Only code 0 with non-null data triggers the default load. Code 0
                            // with null data leaves the lists empty and sets no error.
                            categoryResponse.data?.let { categoryData ->
                                mutableUiState.update {
                                    it.copy(
                                        categories = categoryData.list ?: emptyList(),
                                        selectedCategory = null
                                    )
                                }
                                // 默认加载全部分类的数据
                                loadMusicList(null, true)
                            }
                        }
                        else -> {
                            mutableUiState.update { it.copy(error = categoryResponse.msg) }
                        }
                    }
                }
            } catch (e: Exception) {
                mutableUiState.update {
                    it.copy(error = e.message ?: "加载分类失败")
                }
            } finally {
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }

        viewModelScope.launch {
            // Logs every state snapshot for as long as the view model lives.
            uiState.collectLatest {
                Timber.Forest.d("currentState:$it")
            }
        }
    }

    fun loadMusicList(categoryId: String?, refresh: Boolean = false) {
        if (refresh) {
            // Cancelling first stops an old in-flight page from appending its items after the list
            // has been reset.
            loadJob?.cancel()
            mutableUiState.update {
                it.copy(page = 1, hasMore = true, musics = emptyList())
            }
        }
        // Once a short page has set hasMore to false, further append calls return without
        // launching anything.
        if (!refresh && !mutableUiState.value.hasMore) return

        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableUiState.update { it.copy(isLoading = true, error = null) }

                // The page is read inside the job, after any refresh reset, so a refresh always
                // requests page 1. For example, after two loads page is 3, and the next append
                // requests page 3.
                val page = mutableUiState.value.page
                val request = MusicListRequest(
                    categories = categoryId?.let { listOf(it) } ?: emptyList(),
                    page = page,
                    pageSize = 20,
                )

                repository.getMusicList(request).collect { musicResponse ->
                    when (musicResponse.code) {
                        0 -> {
                            musicResponse.data?.let { musicData ->
                                mutableUiState.update {
                                    // Items are appended and the page advances. For example, page
                                    // 2 returning 20 items gives page 3 with hasMore true, while 7
                                    // items or a null list (counted as 0) give hasMore false.
                                    it.copy(
                                        musics = it.musics + (musicData.list ?: emptyList()),
                                        page = page + 1,
                                        hasMore = (musicData.list?.size
                                            ?: 0) >= 20, // 假设每页加载20条，则判断是否还有更多
                                        isLoading = false
                                    )
                                }
                            }
                        }
                        else -> {
                            mutableUiState.update {
                                it.copy(isLoading = false, error = musicResponse.msg)
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mutableUiState.update {
                    it.copy(isLoading = false, error = e.message ?: "加载音乐列表失败")
                }
            }
        }
    }

    fun selectCategory(categoryId: String?) {
        // Reselecting the current category, including null again, triggers no reload.
        if (categoryId == mutableUiState.value.selectedCategory) return
        mutableUiState.update {
            it.copy(selectedCategory = categoryId)
        }
        loadMusicList(categoryId, true)
    }

    fun releasePlayer() {
        // With no player, this still clears previewUrl and hides the loading indicator.
        player?.let {
            it.stop()
            it.release()
        }
        player = null
        previewUrl = null
        LoadingManager.instance.hide()
    }

    override fun onCleared() {
        // Releasing here keeps the player from outliving the view model.
        super.onCleared()
        releasePlayer()
    }
}
