/*
 * Loads the editor font list from the repository and publishes it as a UiState StateFlow, together
 * with which fonts already exist on disk and which font is selected. loadFonts collects the
 * repository flow, checks each font against the file names in the app's editor_fonts directory,
 * and selects the font matching initialFont. setInitialFont can run before or after loading: it
 * stores the name for later loads and selects at once if fonts are already present. Factory builds
 * the view model around a given repository.
 */
package com.selretix.chanjing.ui.vm.editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.utils.FontPathUtils
import com.squareup.moshi.JsonClass
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class TextFontViewModel(
    private val repository: EditorRepository,
) : ViewModel() {

    /**
     * The setter is renamed for the JVM because its default name would clash with the
     * setInitialFont(String?) method below.
     */
    @set:JvmName("assignInitialFont")
    var initialFont: String? = null

    @JsonClass(generateAdapter = true)
    data class UiState(
        val isLoading: Boolean = false,
        val fonts: List<EditorFontModel> = emptyList(),
        val downloadedFontFileNames: Set<String> = emptySet(),
        val selectedFont: EditorFontModel? = null,
        val error: String? = null,
    )

    /**
     * Every change goes through update, which copies the current state atomically; consumers only
     * see the read-only uiState.
     */
    internal val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    fun loadFonts() {
        viewModelScope.launch(KoinJavaComponent.get(CoroutineExceptionHandler::class.java)) {
            try {
                // isLoading is reset in the finally block, so it drops back on success, on failure
                // and on cancellation.
                mutableUiState.update { it.copy(isLoading = true) }
                val response = repository.getFontList()
                response.collect { resp ->
                    if (resp.code == 0) {
                        val data = resp.data?.list
                        if (data != null) {
                            LogPrinter.logMessage("TextFontViewModel.loadFonts - Loaded ${data.size} fonts")
                            // 遍历列表判断字体文件是否存在（缓存路径有效），记录已下载的字体
                            val fontDir = File(App.instance.filesDir, "editor_fonts")
                            // list() returns null when the directory is missing, which counts as
                            // no downloaded fonts; the names are read once per emission.
                            val existingFileNames = fontDir.list()?.toSet() ?: emptySet()
                            val downloaded = data.filter {
                                FontPathUtils.resolveFontFileName(it, existingFileNames) != null
                            }
                            // For example, five fonts of which two resolve to a file on disk give
                            // a set of those two fileName values.
                            mutableUiState.update { it.copy(
                                fonts = data,
                                downloadedFontFileNames = downloaded.map { f -> f.fileName }.toSet(),
                            ) }
                            // 设置初始选中字体
                            val initial = initialFont
                            if (initial != null) {
                                // The first matching font wins; with no match the previous
                                // selection stays.
                                val font = data.find { font -> FontPathUtils.containsFontFile(font, initial) }
                                if (font != null) {
                                    mutableUiState.update { it.copy(selectedFont = font) }
                                }
                            }
                        }
                    } else {
                        LogPrinter.logWarningNoThrowable("TextFontViewModel.loadFonts - Failed: ${resp.msg}")
                        // Fonts and the selection from an earlier emission are left as they were.
                        mutableUiState.update { it.copy(error = resp.msg) }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not logged or shown as an error.
                throw e
            } catch (e: Exception) {
                LogPrinter.logWarning("TextFontViewModel.loadFonts - Error", e)
                mutableUiState.update { it.copy(error = e.message) }
            } finally {
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun setInitialFont(fontFileName: String?) {
        LogPrinter.logWarningNoThrowable("TextFontViewModel.setInitialFont - fontFileName: $fontFileName")
        initialFont = fontFileName
        // A null name only resets the stored initial font and leaves the current selection alone.
        val font = fontFileName?.let { name ->
            uiState.value.fonts.find { FontPathUtils.containsFontFile(it, name) }
        }
        if (font != null) {
            mutableUiState.update { it.copy(selectedFont = font) }
        }
    }

    class Factory(
        private val repository: EditorRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of TextFontViewModel.
            if (modelClass.isAssignableFrom(TextFontViewModel::class.java)) {
                return TextFontViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
