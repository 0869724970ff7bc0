/*
 * Keeps each occurrence of a fixed break-tag string in the text but shows it as an inline image. A
 * TextWatcher runs after every change; replaceBreakTags draws a lazily created view into a bitmap
 * per tag and lays an ImageSpan over each tag's range. isUpdating blocks re-entry while these
 * edits trigger the watcher again.
 */
package com.selretix.chanjing.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import unnamed.ContextActionRunner

class ScriptEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * True while this class edits the text or spans; the watcher ignores changes then.
     */
    private var isUpdating = false
    /**
     * The string is 21 characters long, so each span covers 21 characters.
     */
    private val notifyMessage = "<break time=\"0.5s\" />"
    /**
     * The view is created on the first getSleepTagView call and cached, so every tag is drawn from
     * the same instance.
     */
    private val sleepTagLazy = lazy(ContextActionRunner(context, 1))

    private fun getSleepTagView(): View {
        return sleepTagLazy.value as View
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (!isUpdating && editable != null) {
                    if (editable.toString().contains(notifyMessage)) {
                        isUpdating = true
                        // 记录当前光标位置
                        val selectionPosition = getSelectionStart()
                        // 用纯文本重新写入每个标签
                        var index = editable.toString().indexOf(notifyMessage)
                        while (index != -1) {
                            val tagEnd = index + notifyMessage.length
                            // Each replace fires the watcher again; isUpdating makes that nested
                            // call return at once.
                            editable.replace(index, tagEnd, notifyMessage)
                            index = editable.toString().indexOf(notifyMessage, tagEnd)
                        }
                        // The cursor is restored because replace can move it.
                        if (selectionPosition >= 0) {
                            setSelection(selectionPosition)
                        }
                        replaceBreakTags(editable)
                        isUpdating = false
                        return
                    }
                    // Without a tag, replaceBreakTags returns at its first check.
                    replaceBreakTags(editable)
                }
            }
        })
    }

    /**
     * For "ab" followed by the tag, a span covers indices 2 to 23. The view must already be
     * measured with non-zero size, since Bitmap.createBitmap rejects zero width or height.
     */
    fun replaceBreakTags(editable: Editable) {
        val text = editable.toString()
        var tagStart = text.indexOf(notifyMessage)
        if (tagStart == -1) {
            return
        }
        isUpdating = true
        // 记录当前光标位置
        val selectionPosition = getSelectionStart()
        // Built from the plain text, so span offsets match the editable's exactly before they are
        // copied over.
        val spannableString = SpannableStringBuilder(text)
        while (tagStart != -1) {
            val tagEnd = tagStart + notifyMessage.length
            // 获取自定义 View
            val customView = getSleepTagView()
            val bitmap = Bitmap.createBitmap(
                customView.measuredWidth,
                customView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            customView.draw(canvas)
            // 创建 ImageSpan
            val imageSpan = ImageSpan(context, bitmap, ImageSpan.ALIGN_BOTTOM)
            // 将 ImageSpan 设置到 SpannableString
            spannableString.setSpan(imageSpan, tagStart, tagEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 更新搜索起始位置
            tagStart = text.indexOf(notifyMessage, tagEnd)
        }
        // 更新 EditText
        editable.getSpans(0, editable.length, ImageSpan::class.java).forEach { editable.removeSpan(it) }
        // Every existing ImageSpan is dropped first, including ones not made here, so no span
        // remains over edited text.
        spannableString.getSpans(0, spannableString.length, ImageSpan::class.java).forEach {
            editable.setSpan(it, spannableString.getSpanStart(it), spannableString.getSpanEnd(it), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // 恢复光标位置
        if (selectionPosition >= 0 && selectionPosition <= text.length) {
            this.setSelection(selectionPosition)
        }
        isUpdating = false
    }
}
