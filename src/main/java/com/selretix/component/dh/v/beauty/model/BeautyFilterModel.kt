/*
 * Binds one filter row: the title text, a selection frame shown only when selected, the filter
 * image, and a root click that calls the stored callback. The controller sets each attribute
 * through the generated builder before Epoxy binds the row.
 */
package com.selretix.component.dh.v.beauty.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.LayoutItemBeautyFilterBinding

@EpoxyModelClass
abstract class BeautyFilterModel : ViewBindingEpoxyModelWithHolder<LayoutItemBeautyFilterBinding>() {

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var resId: Int = 0

    @EpoxyAttribute
    var clickCallback: (() -> Unit)? = null

    @EpoxyAttribute
    var title: String = ""

    override fun getDefaultLayout(): Int = R.layout.layout_item_beauty_filter

    override fun bindViewBinding(binding: LayoutItemBeautyFilterBinding): Unit = with(binding) {
        tvTitle.text = title
        flSelected.visibility = if (selected) View.VISIBLE else View.GONE
        // When resId is 0, the image is cleared, so a recycled view does not keep the previous
        // row's image.
        if (resId != 0) {
            ivFilter.setImageResource(resId)
        } else {
            ivFilter.setImageDrawable(null)
        }
        // The listener is replaced on every bind, so a recycled view always calls the callback of
        // the row it now shows. A null callback makes taps do nothing.
        root.setOnClickListener { clickCallback?.invoke() }
    }

}
