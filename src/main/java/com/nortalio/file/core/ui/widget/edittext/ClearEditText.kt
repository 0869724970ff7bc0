/*
 * An EditText that shows a clear icon in the end slot of its relative compound drawables while it
 * is focused and holds text, and empties the text when that icon is tapped. It registers itself as
 * its own touch, focus and text listener. It overrides the public listener setters to only store
 * the caller's listener, then forwards events to it, so callers cannot displace the clear logic.
 * Icon visibility is refreshed on focus changes and on text edits.
 */
package com.nortalio.file.core.ui.widget.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selretix.widget.R

class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : RegexEditText(context, attrs, defStyleAttr), View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    private val clearDrawable: Drawable
    /**
     * Held rather than installed; onFocusChange forwards to it after updating the icon.
     */
    private var focusChangeListener: OnFocusChangeListener? = null
    private var touchListener: OnTouchListener? = null

    init {
        // Bounds must be set by hand because setCompoundDrawablesRelative draws each drawable at
        // the bounds it already has.
        clearDrawable = context.getDrawable(R.drawable.ic_clear_text)!!
        clearDrawable.setBounds(0, 0, clearDrawable.intrinsicWidth, clearDrawable.intrinsicHeight)
        setDrawableVisible(false)

        // Calls super because the overridden setters below only store a listener.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)

        addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    // 获得焦点 && 输入框文本不为空，显示删除图标
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // For example, gaining focus with text "ab" shows the icon, while losing focus hides it
        // whatever the text.
        setDrawableVisible(hasFocus && !TextUtils.isEmpty(text))
        if (focusChangeListener != null) {
            focusChangeListener!!.onFocusChange(v, hasFocus)
        }
    }

    // 输入框文本变化时，更新删除按钮的可见性
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Edits made while unfocused, such as a programmatic setText, leave the icon as it is.
        if (isFocused) {
            setDrawableVisible(s.isNotEmpty())
        }
    }

    // 触摸事件：处理删除按钮点击
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        // The hit area is the icon's width inset by paddingEnd; for LTR with width 500, paddingEnd
        // 20 and icon 40, x must lie strictly between 440 and 480.
        val isInnerWidth = when (layoutDirection) {
            LAYOUT_DIRECTION_LTR // 从左到右文字布局
            -> x > width - clearDrawable.intrinsicWidth - paddingEnd && x < width - paddingEnd

            LAYOUT_DIRECTION_RTL // 从右到左布局
            -> x > paddingEnd && x < paddingEnd + clearDrawable.intrinsicWidth
            else -> {
                false
            }
        }
        // Every event inside a visible icon is consumed and never reaches the caller's listener;
        // only ACTION_UP clears the text, and the resulting onTextChanged hides the icon if the
        // view is focused.
        if (clearDrawable.isVisible && isInnerWidth) {
            if (event.action == MotionEvent.ACTION_UP) {
                setText("")
            }
            return true
        }
        return if (touchListener != null) {
            touchListener!!.onTouch(v, event)
        } else {
            false
        }
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        focusChangeListener = l
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        touchListener = l
    }

    /**
     * 控制删除按钮的显示与隐藏
     *
     * @param visible true:显示, false:隐藏
     */
    private fun setDrawableVisible(visible: Boolean) {
        // Skips rebuilding the compound drawables when nothing changes.
        if (clearDrawable.isVisible == visible) {
            return
        }

        clearDrawable.setVisible(visible, false)
        // Keeps the start, top and bottom drawables and replaces only the end slot.
        val compoundDrawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            compoundDrawables[0],
            compoundDrawables[1],
            if (visible) clearDrawable else null,
            compoundDrawables[3]
        )
    }
}
