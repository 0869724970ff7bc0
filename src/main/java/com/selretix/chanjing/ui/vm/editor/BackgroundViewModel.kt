/*
 * Drives the video editor's background panel. Creating it loads the categories and puts a local
 * solid-color category in front of them. Choosing any other category loads page 1 of its images
 * through one load job, so a newer request cancels an older one. Page 1 replaces the image list
 * and later pages are added to it. Picking, clearing and uploading a background all go through
 * VideoEditorViewModel, and the upload state is written both to this model's flow and to the
 * editor's.
 */
package com.selretix.chanjing.ui.vm.editor

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.BackgroundUploadedInfo
import com.selretix.chanjing.entity.editor.BgListRequest
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.repo.editor.EditorRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The background panel of the video editor: the background categories, the solid colors, the
 * paged background images of the chosen category and the user's own uploaded background. A pick
 * is written into the editor's current scene.
 */
class BackgroundViewModel(
    private val repository: EditorRepository,
    val editorViewModel: VideoEditorViewModel,
) : ViewModel() {

    /**
     * The upload flow holds null until the first upload starts.
     */
    enum class BackgroundUploadState { LOADING, SUCCESS, FAILED }

    class Factory(
        private val repository: EditorRepository,
        private val editorViewModel: VideoEditorViewModel,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BackgroundViewModel(repository, editorViewModel) as T
    }

    companion object {
        /** The category whose content is the solid colors instead of images. */
        const val COLOR_CATEGORY = "纯色"
        private const val PAGE_SIZE = 21
    }

    /**
     * The same instance as editorViewModel, available under a second name.
     */
    val videoEditorViewModel: VideoEditorViewModel get() = editorViewModel

    /**
     * The swatches the color category shows, as hex strings; they are fixed here rather than
     * loaded.
     */
    val backgroundColors: List<String> = listOf(
        "#FFFFFF", "#000000", "#F5F5F5", "#9E9E9E", "#F44336", "#E91E63", "#9C27B0", "#673AB7",
        "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39",
        "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#607D8B", "#FFCDD2", "#C8E6C9",
    )

    private val _categories = MutableStateFlow<List<EditorCategoryModel>>(emptyList())
    val categories: StateFlow<List<EditorCategoryModel>> = _categories.asStateFlow()

    /**
     * Starts on the color category, so no image request runs until the user picks another
     * category.
     */
    private val _currentCategory = MutableStateFlow(COLOR_CATEGORY)
    val currentCategory: StateFlow<String> = _currentCategory.asStateFlow()

    /** The images of the current category, and whether the last load extended (true) or replaced the list. */
    private val _backgroundImages = MutableStateFlow<Pair<List<EditorBgModel>, Boolean?>>(Pair(emptyList(), null))
    val backgroundImages: StateFlow<Pair<List<EditorBgModel>, Boolean?>> = _backgroundImages.asStateFlow()

    /**
     * The last page that loaded successfully; a failed load leaves it and noMoreImageData as they
     * were.
     */
    var currentPage = 1
        private set
    var noMoreImageData = false
        private set

    /**
     * Holds a color model's name, or any other model's id, so the panel can mark the chosen item;
     * it is public and mutable, so callers can also set it directly.
     */
    val selectedBackgroundIdOrColorFlow = MutableStateFlow<String?>(null)
    val selectedBackgroundIdOrColor: StateFlow<String?> = selectedBackgroundIdOrColorFlow.asStateFlow()

    var uploadedBackgroundInfo: BackgroundUploadedInfo? = null
        private set

    private val _backgroundUploadState = MutableStateFlow<BackgroundUploadState?>(null)
    val backgroundUploadState: StateFlow<BackgroundUploadState?> = _backgroundUploadState.asStateFlow()

    private var loadJob: Job? = null

    init {
        loadCategories()
    }

    private fun loadCategories() {
        viewModelScope.launch {
            // A failure is only logged and the categories stay empty; the color category is added
            // only when a response carries data.
            repository.getBGCategory()
                .catch { e -> LogPrinter.logWarning("Failed to get bg category", e) }
                .collect { response -> response.data?.let { data -> _categories.value = listOf(EditorCategoryModel(COLOR_CATEGORY, COLOR_CATEGORY)) + data.list } }
        }
    }

    fun loadBackgroundsByCategory(category: String) {
        // Choosing the category that is already current does nothing, so its list is not loaded
        // again.
        if (category == _currentCategory.value) return
        _currentCategory.value = category
        if (category != COLOR_CATEGORY) loadBackgroundImages(category, 1)
    }

    /** Loads page [page] of [category] (blank: the current category); page 1 replaces the list. */
    fun loadBackgroundImages(category: String, page: Int) {
        val name = category.ifBlank { _currentCategory.value }
        if (name == COLOR_CATEGORY) return
        // Cancelling the running load keeps a late reply for an older page or category from
        // overwriting the newer list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val request = BgListRequest(categories = listOf(name), page = page, pageSize = PAGE_SIZE)
            repository.getBgList(request)
                .catch { e ->
                    LogPrinter.logWarning("Failed to get bg list", e)
                    toast("加载背景失败：网络错误")
                    // On failure the images already shown stay; the flag is true when a later page
                    // failed and false when page 1 failed.
                    _backgroundImages.value = Pair(_backgroundImages.value.first, page > 1)
                }
                .collect { response ->
                    val items = response.data?.list.orEmpty()
                    val totalPage = response.data?.pageInfo?.totalPage ?: 0
                    currentPage = page
                    // For example, page 3 with totalPage 3 means there is no more data; a missing
                    // pageInfo counts as 0 pages, so any page is treated as the last.
                    noMoreImageData = page >= totalPage
                    // Page 2 adds its items after those of page 1, while a reload of page 1
                    // replaces the whole list.
                    _backgroundImages.value = if (page > 1) Pair(_backgroundImages.value.first + items, true)
                    else Pair(items, false)
                }
        }
    }

    fun selectBackground(model: EditorBgModel) {
        // A color is identified by its name and any other background by its id, matching what the
        // selection flow holds.
        selectedBackgroundIdOrColorFlow.value = if (model.type2 == "color") model.name else model.id
        editorViewModel.applyBackground(model)
    }

    fun clearSelection() {
        selectedBackgroundIdOrColorFlow.value = null
        editorViewModel.clearBackground()
    }

    /** Uploads a picked image or video as the user's background and selects it. */
    fun uploadBackgroundImage(uri: Uri) {
        viewModelScope.launch {
            _backgroundUploadState.value = BackgroundUploadState.LOADING
            editorViewModel.setBackgroundUploadState(BackgroundUploadState.LOADING)
            try {
                // flowOn moves the upload preparation to the IO dispatcher, while the collection
                // below stays in viewModelScope.
                prepareUploadFlow(uri, this@BackgroundViewModel).flowOn(Dispatchers.IO).collect { info ->
                    uploadedBackgroundInfo = info
                    _backgroundUploadState.value = BackgroundUploadState.SUCCESS
                    editorViewModel.setBackgroundUploadState(BackgroundUploadState.SUCCESS)
                    // The uploaded media becomes the current pick, typed as "video" or "picture",
                    // so it is applied to the scene like a chosen background.
                    selectBackground(EditorBgModel(id = info.id, url = info.url, type2 = if (info.isVideo) "video" else "picture"))
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope is not reported as a failed upload.
                throw e
            } catch (e: Exception) {
                LogPrinter.logThrowable("Failed to upload background media", e)
                _backgroundUploadState.value = BackgroundUploadState.FAILED
                editorViewModel.setBackgroundUploadState(BackgroundUploadState.FAILED)
                // A toast is shown only when the exception has a message.
                e.message?.let { toast(it) }
            }
        }
    }
}
