package com.selretix.chanjing.ui.vm.editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.entity.editor.EditorMaterialModel
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorPropModel
import com.selretix.chanjing.entity.editor.EditorShapeInfoModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.entity.editor.MaterialListRequest
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The material (sticker) panel of the video editor: material categories, the paged materials of
 * the chosen category and the built-in shapes. A pick is added to the current scene as a new track
 * and drawn on the canvas.
 */
class MaterialViewModel(
    private val repository: EditorRepository,
    activity: VideoEditorActivity,
) : ViewModel() {

    /** A built-in shape: its drawing type, its fill ("solid" or "outline") and its name. */
    data class ShapeChoice(val type: String, val fill: String, val name: String)

    data class UiState(
        val categories: List<EditorCategoryModel> = emptyList(),
        val selectedCategory: String? = null,
        val materials: List<EditorMaterialModel> = emptyList(),
        val isLoading: Boolean = false,
        val hasMore: Boolean = true,
        val error: String? = null,
    )

    class Factory(
        private val repository: EditorRepository,
        private val activity: VideoEditorActivity,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MaterialViewModel(repository, activity) as T
    }

    companion object {
        val SHAPE_CHOICES = listOf(
            ShapeChoice("square", "solid", "方形"),
            ShapeChoice("circle", "solid", "圆形"),
            ShapeChoice("triangle", "solid", "三角形"),
            ShapeChoice("square", "outline", "方框"),
            ShapeChoice("circle", "outline", "圆框"),
            ShapeChoice("triangle", "outline", "三角框"),
        )
        private const val PAGE_SIZE = 21
        private const val ELEMENT_SIZE = 400
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var page = 1
    private var loadJob: Job? = null
    private val editorViewModel = activity.viewModel

    init {
        loadCategories()
        loadMaterials(refresh = true)
    }

    private fun loadCategories() {
        viewModelScope.launch {
            repository.getMaterialCategory()
                .catch { e -> LogPrinter.logWarning("Failed to get material category", e) }
                .collect { response -> response.data?.let { data -> _uiState.update { it.copy(categories = data.list) } } }
        }
    }

    fun selectCategory(categoryId: String?) {
        if (categoryId == _uiState.value.selectedCategory) return
        _uiState.update { it.copy(selectedCategory = categoryId, materials = emptyList()) }
        loadMaterials(refresh = true)
    }

    fun loadMaterials(refresh: Boolean) {
        val nextPage = if (refresh) 1 else page + 1
        val category = _uiState.value.selectedCategory
        loadJob?.cancel()
        _uiState.update { it.copy(isLoading = true, error = null) }
        loadJob = viewModelScope.launch {
            val request = MaterialListRequest(categories = listOfNotNull(category), page = nextPage, pageSize = PAGE_SIZE)
            repository.getMaterialList(request)
                .catch { e ->
                    LogPrinter.logWarning("Failed to get material list", e)
                    _uiState.update { it.copy(isLoading = false, error = "加载素材失败：网络错误") }
                }
                .collect { response ->
                    val items = response.data?.list.orEmpty()
                    val totalPage = response.data?.pageInfo?.totalPage ?: 0
                    page = nextPage
                    _uiState.update {
                        it.copy(
                            materials = if (refresh) items else it.materials + items,
                            isLoading = false,
                            hasMore = nextPage < totalPage,
                            error = if (response.code == 0) null else response.msg,
                        )
                    }
                }
        }
    }

    /** Adds [material] to the current scene, centred on the canvas. */
    fun useMaterial(material: EditorMaterialModel) {
        val width = if (material.width > 0) material.width else ELEMENT_SIZE
        val height = if (material.height > 0) material.height else ELEMENT_SIZE
        addObj(
            EditorObjModel(
                type = "material",
                type2 = "picture",
                id = material.id,
                objId = material.id,
                url = material.url,
                cover = material.cover,
                width = width,
                height = height,
            )
        )
    }

    /** Adds a built-in shape to the current scene, centred on the canvas. */
    fun selectShape(choice: ShapeChoice) {
        val prop = EditorPropModel(shapeInfo = EditorShapeInfoModel(type = choice.type, shape = choice.fill, strokeType = if (choice.fill == "solid") "none" else "solid", strokeWidth = if (choice.fill == "solid") 0.0 else 12.0, strokeColor = "#FF6D3E", color = if (choice.fill == "solid") "#FF6D3E" else "#00000000"))
        addObj(
            EditorObjModel(
                type = "shape",
                type2 = "shape",
                width = ELEMENT_SIZE,
                height = ELEMENT_SIZE,
                prop = editorViewModel.propAdapter.value.toJson(prop),
            )
        )
    }

    private fun addObj(obj: EditorObjModel) {
        val editor = editorViewModel
        val workspace = editor.workspaceModel.value ?: return
        val key = UUID.randomUUID().toString()
        val placed = obj.copy(
            key = key,
            x = (workspace.screenWidth - obj.width) / 2,
            y = (workspace.screenHeight - obj.height) / 2,
        )
        val track = EditorTrackModel(key = key, type = obj.type, obj = listOf(placed))
        // The scene change makes the activity redraw the canvas with the new track.
        editor.addTrack(track)
    }
}
