package com.selretix.chanjing.ui.mine.script

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.chanjing.databinding.ItemViewMoreCreateTopicBinding

@EpoxyModelClass
abstract class ViewMoreCreateTopicModel : ViewBindingEpoxyModelWithHolder<ItemViewMoreCreateTopicBinding>() {

    var clickCallback: (() -> Unit)? = null

    /**
     * The cast throws unless the binding was inflated from this model's layout.
     */
    override fun bindViewBinding(binding: ItemViewMoreCreateTopicBinding) {
        binding.run {
            // The callback is read at tap time, so taps do nothing while it is null.
            root.setOnClickListener { clickCallback?.invoke() }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_view_more_create_topic
}
