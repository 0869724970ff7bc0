/*
 * Holds the style of one text element for the text style panel and keeps the element in step with
 * it. syncFromTextElement binds an element and copies its current style into UiState; most setters
 * then change UiState and call syncStateToTextElement, which builds a TextElement.TextStyle from
 * the whole state and hands it to the bound element. Opacity is a percent here and a fraction on
 * the element, and size is an Int here and a Float there, so values are converted both ways.
 * loadFonts runs in viewModelScope and only touches the loading and error fields, and the Factory
 * builds the model with its repository.
 */
package com.selretix.chanjing.ui.vm.editor

import android.graphics.Color
import android.view.ViewGroup
import com.selretix.chanjing.entity.editor.TextStyleOption
import android.graphics.Typeface

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.widget.editor.TextElement
import com.squareup.moshi.JsonClass

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 文字样式界面的 ViewModel。
 *
 * 它通过 [StateFlow] 暴露一个不可变的 [UiState]，并将状态同步到当前的 [TextElement]。
 *
 * @param repository 用于获取字体列表的数据源。
 */

class TextViewModel(
    private val repository: EditorRepository,
) : BaseStyleViewModel() {

    /**
     * 描述文字样式界面所有可观察状态的数据类。
     */
    @JsonClass(generateAdapter = true)
    data class UiState(
        val text: String = "",
        val textColor: String = "#FFFFFF",
        val textSize: Int = 64,
        val textOpacity: Float = 100f,
        val fontFileName: String? = null,
        val fontFamily: String = "",
        val strokeWidth: Float = 0f,   // stroke 宽度
        val strokeColor: Int = 0,   // stroke 颜色
        val fillColor: Int = 0,
        val fontWeight: String = "normal",
        val fontStyle: String = "normal",
        val isLoading: Boolean = false,
        val error: String? = null,
    )


    // 核心 UI 状态
    private val _uiState = MutableStateFlow(UiState())
    /**
     * The same flow as _uiState, open to code in this module so it can write the state directly.
     */
    internal val mutableUiState: MutableStateFlow<UiState> get() = _uiState
    val uiState: StateFlow<UiState> = _uiState

    /** Replaces the UI state by what [block] makes of it. */
    fun updateUiState(block: (UiState) -> UiState) {
        // update applies block atomically and runs it again if another write lands in between, so
        // block should have no side effects.
        _uiState.update(block)
    }

    // TextElement - 持有当前的文本元素
    private val _textElement = MutableStateFlow<TextElement?>(null)
    /**
     * Null until syncFromTextElement binds an element; while it is null, syncStateToTextElement
     * only logs and returns false.
     */
    val textElement: StateFlow<TextElement?> = _textElement


    /**
     * 设置字体颜色
     * 更新内部状态并同步到 TextElement
     * @param rgbColor 颜色字符串，可不带 # 前缀
     */
    fun setTextColor(rgbColor: String) {
        // parseColor throws IllegalArgumentException for a bad string; the catch then logs it, and
        // neither the state nor the element changes, because both writes come after the check.
        try {
            // 确保颜色有前缀
            val colorWithPrefix = if (rgbColor.contains("#")) {
                // Any string with a # anywhere is taken as it is: "ff0000" becomes "#ff0000", but
                // "12#3" goes to parseColor unchanged and is rejected.
                rgbColor
            } else {
                "#$rgbColor"
            }

            // 验证颜色格式
            Color.parseColor(colorWithPrefix)

            _uiState.update { it.copy(textColor = colorWithPrefix) }
            // Pushes the whole state to the bound element, not just the colour.
            syncStateToTextElement()
        } catch (e: IllegalArgumentException) {
            LogPrinter.logThrowable("TextViewModel.onTextColorSelected - Invalid color format: $rgbColor", e)
        }
    }

    /** 设置 stroke 参数并同步到 TextElement */
    fun setStroke(strokeWidth: Float, strokeColor: Int) {
        // Width and colour change in one update, so the element is never synced with only one of
        // them changed.
        _uiState.update { it.copy(strokeWidth = strokeWidth, strokeColor = strokeColor) }
        syncStateToTextElement()
    }

    /**
     * 设置 TextElement 并从中同步状态。
     */
    fun syncFromTextElement(element: TextElement) {
        val style = element.currentStyle
        LogPrinter.logMessage("TextViewModel.syncFromTextElement - Current style: $style")

        // isLoading and error keep their values; every other field is replaced from the element's
        // style.
        _textElement.value = element

        // Converts back to the state's units: textSize 64.7 becomes 64 (toInt truncates), and
        // textOpacity 0.5 becomes 50.
        _uiState.update { s ->
            s.copy(
                text = style.text,
                textColor = style.textColor,
                textSize = style.textSize.toInt(),
                textOpacity = style.textOpacity * 100f,
                fontFileName = style.fontFileName,
                fontFamily = style.fontFamily,
                strokeWidth = style.strokeWidth,
                strokeColor = style.strokeColor,
                fillColor = style.fillColor,
                fontWeight = style.fontWeight,
                fontStyle = style.fontStyle,
            )
        }
    }

    /**
     * 将当前 UI 状态同步到 TextElement。
     */
    fun syncStateToTextElement(typeface: Typeface? = null): Boolean {
        val textElement = _textElement.value
        if (textElement == null) {
            LogPrinter.logWarningNoThrowable("TextViewModel.syncStateToTextElement - TextElement is null")
            return false
        }

        // 更新 TextElement 的样式
        val state = _uiState.value
        // Built from the full state, so fields the caller did not touch are sent too: 50 percent
        // opacity becomes 0.5 and size 64 becomes 64f.
        val style = TextElement.TextStyle(
            text = state.text,
            textColor = state.textColor,
            textSize = state.textSize.toFloat(),
            textOpacity = state.textOpacity / 100f,
            strokeWidth = state.strokeWidth,
            strokeColor = state.strokeColor,
            fillColor = state.fillColor,
            fontFileName = state.fontFileName,
            fontFamily = state.fontFamily,
            fontWeight = state.fontWeight,
            fontStyle = state.fontStyle,
        )


        // The result is whatever updateStyle reports; a given typeface is passed through with the
        // style.
        return textElement.updateStyle(style, override = false, typeface = typeface)
    }

    /** 设置填充颜色（颜色字符串，如 "#FFFFFF"） */
    fun updateFillColor(color: String) {
        // The string is parsed to an ARGB Int before setFillColor stores it, and an unparseable
        // string throws from parseColor.
        setFillColor(Color.parseColor(color))
    }

    /** 设置 stroke 宽度并同步到 TextElement */
    fun setStrokeSize(size: Float) {
        _uiState.update { it.copy(strokeWidth = size) }
        syncStateToTextElement()
    }

    /** 设置 stroke 颜色（颜色字符串，如 "#FFFFFF"）并同步到 TextElement */
    fun setStrokeColor(color: String) {
        // The colour string is parsed to an Int before it is stored, the same as fill colour.
        _uiState.update { it.copy(strokeColor = Color.parseColor(color)) }
        syncStateToTextElement()
    }

    /**
     * 应用预设样式：文字色、描边色、描边宽度和背景色一起换，再通知样式监听器。An empty colour in the
     * preset means none: white text, no stroke colour, no fill.
     */
    fun applyTextStyle(style: TextStyleOption) {
        _uiState.update {
            // Only these four fields change; text, size, font and opacity keep their values.
            it.copy(
                textColor = style.textColor.ifEmpty { "#FFFFFF" },
                strokeColor = style.strokeColor.takeIf { c -> c.isNotEmpty() }?.let(Color::parseColor) ?: 0,
                strokeWidth = style.strokeWidth,
                fillColor = style.backgroundColor.takeIf { c -> c.isNotEmpty() }?.let(Color::parseColor) ?: 0,
            )
        }
        syncStateToTextElement()
        // Runs after the sync, so listeners get the preset once the element already has it.
        notifyStyleUpdated(style)
    }

    /** Takes the element off its parent and puts it back at the same place, so it is laid out and drawn anew. */
    fun removeAndReAddElement() {
        // Returns without doing anything when no element is bound or the element has no ViewGroup
        // parent.
        val element = _textElement.value ?: return
        val parent = element.parent as? ViewGroup ?: return
        // The old index is kept so the element returns to the same place in the child order, and
        // with it the same drawing order.
        val index = parent.indexOfChild(element)
        parent.removeView(element)
        parent.addView(element, index)
    }

    /**
     * 设置填充颜色
     */
    fun setFillColor(fillColor: Int) {
        _uiState.update { it.copy(fillColor = fillColor) }
        syncStateToTextElement()
    }

    /**
     * Only the state changes here; the element gets the new size on the next
     * syncStateToTextElement.
     */
    fun setTextSize(textSize: Int) {
        _uiState.update {
            it.copy(textSize = textSize)
        }
    }

    /**
     * 加载字体列表。
     *
     * 加载期间 `isLoading` 为 true，失败时设置 `error`，
     * `isLoading` 总是在 `finally` 子句中被重置。
     */
    fun loadFonts() {
        viewModelScope.launch {
            try {
                // Set inside the try, so the finally clears it even when collecting fails or is
                // cancelled.
                _uiState.update { it.copy(isLoading = true) }

                // Collects until the repository's flow completes, and checks each emission on its
                // own.
                repository.getFontList().collect { value ->
                    if (value.code == 0) {
                        value.data?.list?.let { fonts ->
                            LogPrinter.logMessage("TextViewModel.loadFonts - Loaded ${fonts.size} fonts")
                        }
                    } else {
                        LogPrinter.logWarningNoThrowable(
                            "TextViewModel.loadFonts - Failed: ${value.msg}"
                        )
                        // A failed response only records its message; the finally clears
                        // isLoading.
                        _uiState.update { it.copy(error = value.msg) }
                    }
                }
            } catch (throwable: Throwable) {
                // Cancellation is rethrown, so the coroutine ends as cancelled and is not stored
                // as an error.
                if (throwable is CancellationException) throw throwable
                LogPrinter.logWarning("TextViewModel.loadFonts - Error", throwable)
                _uiState.update { it.copy(error = throwable.localizedMessage) }
            } finally {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /** ViewModel 的工厂，用于将 [EditorRepository] 注入到构造函数中。 */
    class Factory(
        private val repository: EditorRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of TextViewModel.
            if (modelClass.isAssignableFrom(TextViewModel::class.java)) {
                return TextViewModel(repository) as T
            }
            // Every other class is rejected, so this factory only builds TextViewModel.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
