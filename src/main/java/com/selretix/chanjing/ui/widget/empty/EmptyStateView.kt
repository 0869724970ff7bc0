/*
 * Shows an empty state made of an icon, a title and a description, inflated from
 * ViewEmptyStateBinding. Every setter writes straight to one child view, and each has a resource
 * overload and a direct-value overload.
 */
package com.selretix.chanjing.ui.widget.empty

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selretix.chanjing.databinding.ViewEmptyStateBinding

/**
 * 通用空状态视图，支持图标、标题与描述，可复用于各列表/页面空态。
 * 通过 public 方法配置。
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = ViewEmptyStateBinding.inflate(LayoutInflater.from(context), this)

    /** 设置图标资源 */
    fun setEmptyIconRes(@DrawableRes iconRes: Int) {
        binding.ivEmptyIcon.setImageResource(iconRes)
    }

    /** 设置图标 Drawable */
    fun setEmptyIconRes(drawable: Drawable?) {
        // Passing null clears the icon.
        binding.ivEmptyIcon.setImageDrawable(drawable)
    }

    /** 设置标题文本 */
    fun setEmptyTitle(@StringRes titleRes: Int) {
        binding.tvEmptyTitle.setText(titleRes)
    }

    /** 设置标题文本 */
    fun setEmptyTitle(title: String?) {
        // A null title leaves the title view empty.
        binding.tvEmptyTitle.text = title
    }

    /** 设置副标题描述 */
    fun setEmptyDesc(@StringRes descRes: Int) {
        binding.tvEmptyTextDesc.setText(descRes)
    }

    /** 设置副标题描述 */
    fun setEmptyDesc(desc: String?) {
        // A null description leaves the description view empty.
        binding.tvEmptyTextDesc.text = desc
    }
}
