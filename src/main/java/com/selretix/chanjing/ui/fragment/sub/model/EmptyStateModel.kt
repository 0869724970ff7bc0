/*
 * Epoxy model for an empty-state row that shows an icon, a title and a button wired to an optional
 * callback. An iconRes of -1 restores the icon the view had on its first bind, which is kept in
 * the ImageView's tag so a recycled view can return to it.
 */
package com.selretix.chanjing.ui.fragment.sub.model

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.chanjing.databinding.ItemSampleEmptyBinding

/**
 * 通用空状态显示组件
 *
 */
@EpoxyModelClass
abstract class EmptyStateModel : ViewBindingEpoxyModelWithHolder<ItemSampleEmptyBinding>() {

    @EpoxyAttribute
    var iconRes: Int = -1

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var description: String = ""

    @EpoxyAttribute
    var buttonText: String = ""

    @EpoxyAttribute
    var buttonClickCallback: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.item_sample_empty

    /**
     * The default icon is captured before setImageResource runs; otherwise a custom icon from this
     * bind would be saved as the default.
     */
    override fun bindViewBinding(binding: ItemSampleEmptyBinding) {
        // 设置图标
        val defaultIcon = layoutDefaultIcon(binding.ivEmpty)
        if (iconRes != -1) {
            // When iconRes is -1, the icon first inflated from the layout is shown again.
            binding.ivEmpty.setImageResource(iconRes)
        } else {
            binding.ivEmpty.setImageDrawable(defaultIcon)
        }
        // 设置标题和按钮
        binding.tvEmpty.text = title
        binding.btButton.text = buttonText
        binding.btButton.setOnClickListener { buttonClickCallback?.invoke() }
    }

    private fun layoutDefaultIcon(view: ImageView): Drawable? {
        // On first use the current drawable is wrapped in a one-element array and stored as the
        // tag, and later calls read it back. If there was no drawable, null is returned and the
        // icon is cleared.
        val saved = view.tag as? Array<*> ?: arrayOf(view.drawable).also { view.tag = it }
        return saved[0] as? Drawable
    }
}
