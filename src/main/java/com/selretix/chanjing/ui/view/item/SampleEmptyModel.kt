/*
 * Epoxy model for an empty-state row that binds item_sample_empty through view binding. It fills
 * the icon, title and button text from its attributes, and routes button taps to an optional
 * callback.
 */
package com.selretix.chanjing.ui.view.item

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.chanjing.databinding.ItemSampleEmptyBinding

@EpoxyModelClass
abstract class SampleEmptyModel :
    ViewBindingEpoxyModelWithHolder<ItemSampleEmptyBinding>() {

    // 自定义 空icon 状态
    @EpoxyAttribute
    var resId: Int = -1

    // 自定义 空文案 状态
    @EpoxyAttribute
    var emptyTitle: String = ""

    // 自定义按钮文案
    @EpoxyAttribute
    var buttonText: String = ""

    @EpoxyAttribute
    var buttonClickCallback: (() -> Unit)? = null

    final override fun getDefaultLayout(): Int = R.layout.item_sample_empty

    final override fun bindViewBinding(binding: ItemSampleEmptyBinding): Unit = with(binding) {
        // -1 means no icon was set, so the image view keeps what the layout or an earlier bind
        // left on a recycled view.
        if (resId != -1) {
            ivEmpty.setImageResource(resId)
        }
        tvEmpty.text = emptyTitle
        btButton.text = buttonText

        btButton.setOnClickListener {
            // A null callback makes the tap do nothing.
            buttonClickCallback?.invoke()
        }
    }
}
