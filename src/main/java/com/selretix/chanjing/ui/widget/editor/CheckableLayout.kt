/*
 * A clickable frame holding an inflated checkbox and text, whose checked state is the checkbox's
 * selected flag rather than a separate field. Clicks call toggle, which flips that flag and
 * notifies the listener every time, while setChecked notifies only when the state actually
 * changes.
 */
package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout
import com.selretix.chanjing.databinding.LayoutCheckableBinding

class CheckableLayout : FrameLayout, Checkable {
    // 布局绑定
    private val binding: LayoutCheckableBinding =
        LayoutCheckableBinding.inflate(LayoutInflater.from(context), this)

    // 选中状态变化回调
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs after the binding property is inflated, because property initializers and init blocks
     * execute in declaration order.
     */
    init {
        // 确保可点击
        isClickable = true
        isFocusable = true

        // 使用 `setOnClickListener` 并在其中调用 `toggle()`
        setOnClickListener {
            toggle()
        }
    }

    override fun isChecked(): Boolean {
        // 使用 `isSelected` 而不是 `isChecked`
        return binding.checkbox.isSelected
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value again is a no-op, so the listener is not called for
        // duplicates.
        if (isChecked != checked) {
            // 手动切换 `isSelected` 状态并触发回调
            binding.checkbox.isSelected = checked
            // Called after the flag is updated, so a listener reading isChecked sees the new
            // state.
            onCheckedChangeListener?.invoke(checked)
        }
    }

    /**
     * @param listener 使用 Kotlin 高级函数类型
     */
    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    /**
     * 提供设置文本的方法，直接操作 binding
     */
    fun setText(text: CharSequence) {
        binding.text.setText(text)
    }

    /**
     * Bypasses setChecked and its equality check, so every click flips the state and fires the
     * callback.
     */
    override fun toggle() {
        binding.checkbox.isSelected = !binding.checkbox.isSelected
        onCheckedChangeListener?.invoke(isChecked)
    }
}
