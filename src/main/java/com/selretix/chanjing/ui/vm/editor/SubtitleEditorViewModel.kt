/*
 * Holds the styling state of the subtitle being edited and pushes that state onto the current
 * SubtitleElement. Each setter except setTextSize first copies a new UiState into the flow and
 * then calls syncStateToSubtitleElement(null). That call builds one TextElement.TextStyle from the
 * whole state and hands it to the element. When no element is set, the sync does nothing and
 * returns false. The Factory builds the view model with the repository, which the constructor
 * takes but does not keep.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.editor.TextStyleOption
import android.graphics.Typeface

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.widget.editor.SubtitleElement
import com.selretix.chanjing.ui.widget.editor.TextElement
import com.squareup.moshi.JsonClass

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

// --- ViewModel ---
class SubtitleEditorViewModel(
    editorRepository: EditorRepository
) : BaseStyleViewModel() {

    // --- UiState ---
    @JsonClass(generateAdapter = true)
    data class UiState(
        val isLoading: Boolean = false,
        val subtitle: String = "",
        val subtitleColor: String = "#FFFFFF", // Default white
        val subtitleSize: Int = 64, // Default size
        val subtitleOpacity: Float = 100f, // Opacity as percentage (0-100)
        val subtitleStrokeWidth: Float = 6f, // Stroke width
        val subtitleStrokeColor: Int = android.graphics.Color.BLACK, // Stroke color (default black)
        val subtitleBackgroundColor: Int = android.graphics.Color.TRANSPARENT, // Background color (default transparent)
        val fontFileName: String? = null,
        val fontFamily: String = "",
        val fontWeight: String = "normal",
        val fontStyle: String = "normal",
        val error: String? = null // General error
    )

    /**
     * This is the single state holder: uiState gives read-only access, and mutableUiState lets
     * code in the same module update it directly, though such changes reach the element only on a
     * later sync.
     */
    private val _uiState = MutableStateFlow(UiState())
    internal val mutableUiState: MutableStateFlow<UiState> get() = _uiState
    val uiState: StateFlow<UiState> = _uiState

    // --- StateFlow for the SubtitleElement being edited ---
    private val _subtitleElement = MutableStateFlow<SubtitleElement?>(null)
    /**
     * This is exposed as a MutableStateFlow so that callers choose the element to edit; while it
     * is null, every sync returns false.
     */
    val subtitleElement: MutableStateFlow<SubtitleElement?> = _subtitleElement

    class Factory(
        private val repository: EditorRepository
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast is guarded by the isAssignableFrom test below.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This also passes for supertypes such as ViewModel itself, since each of them is
            // assignable from this class.
            if (modelClass.isAssignableFrom(SubtitleEditorViewModel::class.java)) {
                return SubtitleEditorViewModel(
                    repository
                ) as T
            }
            // Any other requested class fails here instead of being returned with the wrong type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    // --- Subtitle-specific UI Logic ---
    fun setSubtitleStroke(width: Float, color: Int) {
        // Width and colour change in one update, so observers never see one of them changed
        // without the other.
        _uiState.update {
            it.copy(
                subtitleStrokeWidth = width,
                subtitleStrokeColor = color
            )
        }
        syncStateToSubtitleElement(null)
    }
    fun setSubtitleStrokeWidth(width: Float) {
        _uiState.update { it.copy(subtitleStrokeWidth = width) }
        syncStateToSubtitleElement(null)
    }

    fun setSubtitleStrokeColor(color: Int) {
        _uiState.update { it.copy(subtitleStrokeColor = color) }
        syncStateToSubtitleElement(null)
    }

    /** The colour is kept as "#RRGGBB" in the state, so its alpha is dropped. */
    fun setSubtitleTextColor(color: Int) {
        // Masking keeps only the low 24 bits: opaque red 0xFFFF0000 becomes 0xFF0000 and is stored
        // as "#FF0000".
        _uiState.update { it.copy(subtitleColor = String.format("#%06X", 0xFFFFFF and color)) }
        syncStateToSubtitleElement(null)
    }

    /** 设置字幕背景色（颜色字符串，如 "#FFFFFF"） */
    fun updateSubtitleBackgroundColor(color: String) {
        // parseColor throws IllegalArgumentException for a string it cannot parse; the update then
        // never completes and the sync is skipped.
        _uiState.update { it.copy(subtitleBackgroundColor = android.graphics.Color.parseColor(color)) }
        syncStateToSubtitleElement(null)
    }

    /**
     * 应用预设样式到字幕，再通知样式监听器。An empty colour in the preset means none: white text, black
     * stroke, transparent background.
     */
    fun applyTextStyle(style: TextStyleOption) {
        // The text colour is stored as the preset's string without parsing, while the stroke and
        // background colours are parsed to ints. strokeWidth is taken as given whatever the
        // colours are.
        _uiState.update {
            it.copy(
                subtitleColor = style.textColor.ifEmpty { "#FFFFFF" },
                subtitleStrokeColor = style.strokeColor.takeIf { c -> c.isNotEmpty() }
                    ?.let(android.graphics.Color::parseColor) ?: android.graphics.Color.BLACK,
                subtitleStrokeWidth = style.strokeWidth,
                subtitleBackgroundColor = style.backgroundColor.takeIf { c -> c.isNotEmpty() }
                    ?.let(android.graphics.Color::parseColor) ?: android.graphics.Color.TRANSPARENT,
            )
        }
        // The element is updated before the style listeners hear of the new style.
        syncStateToSubtitleElement(null)
        notifyStyleUpdated(style)
    }

    /** Takes the subtitle off its parent and puts it back at the same place, so it is laid out and drawn anew. */
    fun removeAndReAddCurrentSubtitle() {
        // This returns quietly when no element is being edited or when its parent is not a
        // ViewGroup.
        val element = _subtitleElement.value ?: return
        val parent = element.parent as? android.view.ViewGroup ?: return
        // The index is read before removal so that the element goes back into the same slot and
        // keeps its drawing order among its siblings.
        val index = parent.indexOfChild(element)
        parent.removeView(element)
        parent.addView(element, index)
    }

    /**
     * Returns exactly what updateSubtitleStyle reports, or false when there is no element. A null
     * typeface passes no override to the element.
     */
    fun syncStateToSubtitleElement(newFontTypeface: Typeface?): Boolean {
        var subtitleModified = false
        _subtitleElement.value?.let { currentSubtitle ->
            LogPrinter.d("SubtitleEditorViewModel.syncStateToSubtitleElement - Syncing to element: $currentSubtitle")
            // The opacity is scaled from a percentage to a fraction, so 100f becomes 1.0 and 50f
            // becomes 0.5. The background colour is sent as fillColor.
            val styleFromUi = TextElement.TextStyle(
                text = _uiState.value.subtitle,
                textColor = _uiState.value.subtitleColor,
                textSize = _uiState.value.subtitleSize.toFloat(),
                textOpacity = _uiState.value.subtitleOpacity / 100f,
                strokeWidth = _uiState.value.subtitleStrokeWidth,
                strokeColor = _uiState.value.subtitleStrokeColor,
                fillColor = _uiState.value.subtitleBackgroundColor,
                fontFileName = _uiState.value.fontFileName,
                fontFamily = _uiState.value.fontFamily,
                fontWeight = _uiState.value.fontWeight,
                fontStyle = _uiState.value.fontStyle
            )

            // The style comes from this view model, so the element does not sync it back.
            subtitleModified = currentSubtitle.updateSubtitleStyle(
                style = styleFromUi,
                updateViewModel = false,
                typefaceOverride = newFontTypeface
            ) || subtitleModified
        }
        // If subtitleElement is null, subtitleModified remains false.
        return subtitleModified

    }

    /**
     * This setter does not sync, so the new size reaches the element only on the next call of
     * syncStateToSubtitleElement.
     */
    fun setTextSize(size: Int) {
        _uiState.update { it.copy(subtitleSize = size) }
    }
}
