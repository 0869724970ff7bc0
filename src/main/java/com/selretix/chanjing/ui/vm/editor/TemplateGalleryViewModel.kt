/*
 * Loads template categories once when the view model is created, then pages through templates for
 * the chosen category and exposes all of it as one immutable UiState through a StateFlow. The init
 * block collects categories and, on success, starts page 1 of the unfiltered list. selectCategory
 * restarts the list for a new category. loadJob tracks the latest list load: a refresh cancels it,
 * while a next-page request is dropped while it runs.
 */
package com.selretix.chanjing.ui.vm.editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.entity.template.TemplateCategory
import com.selretix.chanjing.repo.template.TemplateRepository
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TemplateGalleryViewModel(
    private val repository: TemplateRepository
) : ViewModel() {
    
    private val logTag = "TemplateGalleryViewModel"

    /**
     * currentPage 0 means nothing is loaded yet, so a first next-page call asks for page 1. A null
     * selectedCategory means no category filter.
     */
    @JsonClass(generateAdapter = true)
    data class UiState(
        val isLoading: Boolean = false,
        val error: String? = null,
        val categories: List<TemplateCategory> = emptyList(),
        val templates: List<Template> = emptyList(),
        val currentPage: Int = 0,
        val hasMore: Boolean = true,
        val selectedCategory: String? = null,
        val selectedTemplateId: String? = null
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Also read by the init finally block, which keeps isLoading true while a list load started
     * from the category collect is still running.
     */
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoading = true) }
                repository.getTemplateCategories().collect { response ->
                    if (response.code == 0) {
                        response.data?.let { categories ->
                            _uiState.update { it.copy(
                                categories = categories.list ?: emptyList(),
                                selectedCategory = null
                            ) }
                            // Runs on every successful category emission, and each call cancels
                            // the list load before it.
                            loadTemplateList(null, true)
                        }
                    } else {
                        _uiState.update { it.copy(error = response.msg) }
                    }
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message ?: "加载分类失败") }
            } finally {
                // Without this check, finishing the category load would clear the loading flag
                // while the template list is still loading.
                _uiState.update { it.copy(isLoading = loadJob?.isActive == true) }
            }
        }
    }

    fun loadTemplateList(categoryId: String?, refresh: Boolean) {
        // A next page waits for the load in flight, which may be page 1 of a newly picked category.
        if (!refresh && loadJob?.isActive == true) return
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoading = true) }
                // For example, with currentPage 3 a next-page call requests page 4, and a refresh
                // always requests page 1.
                val page = if (refresh) 1 else _uiState.value.currentPage + 1
                val categoryIds = categoryId?.let { listOf(it) }
                
                repository.getTemplateList(categoryIds, page, 20).collect { response ->
                    if (response.code == 0) {
                        response.data?.let { data ->
                            _uiState.update { current ->
                                current.copy(
                                    templates = if (refresh) data.list else current.templates + data.list,
                                    currentPage = page,
                                    // a full page of 20 means more may follow
                                    hasMore = data.list.size >= 20  
                                )
                            }
                        }
                    } else {
                        LogPrinter.logMessageNoThrowable(logTag+".loadTemplateList - Failed to load templates: ${response.msg}")
                        _uiState.update { it.copy(error = response.msg) }
                    }
                }
            } catch (e: CancellationException) {
                // CancellationException is also an Exception, so it must be rethrown here;
                // otherwise the catch below would report a cancelled load as an error.
                throw e
            } catch (e: Exception) {
                LogPrinter.logThrowable(logTag+".loadTemplateList - Error loading templates", e)
                _uiState.update { it.copy(error = e.message ?: "加载模板列表失败") }
            } finally {
                // A cancelled load is no longer active, so it leaves isLoading alone instead of
                // clearing the flag that the newer load has set.
                if (isActive) {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    fun selectCategory(categoryId: String?) {
        // Picking the category that is already selected does nothing, and that includes picking
        // null again.
        if (categoryId != _uiState.value.selectedCategory) {
            _uiState.update {
                it.copy(
                    selectedCategory = categoryId
                )
            }
            loadTemplateList(categoryId, true)
        }
    }

    /**
     * Only records the choice; nothing is loaded.
     */
    fun setSelectedTemplate(templateId: String) {
        _uiState.update {
            it.copy(
                selectedTemplateId = templateId
            )
        }
    }

    class Factory(
        private val repository: TemplateRepository
    ) : ViewModelProvider.Factory {
        /**
         * Builds the view model around the repository it was given. Any other requested class
         * throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TemplateGalleryViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TemplateGalleryViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
