/*
 * Defines the Epoxy row for one payment channel. Epoxy generates PayWayModel_ from it, and the
 * setters of that class fill these attributes. bindViewBinding then writes them into item_pay_way.
 */
package com.selretix.chanjing.ui.activity.vip.way

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.chanjing.databinding.ItemPayWayBinding

@EpoxyModelClass
abstract class PayWayModel : ViewBindingEpoxyModelWithHolder<ItemPayWayBinding>() {

    /**
     * -1 means no icon is given, and binding then leaves the image view unchanged.
     */
    @EpoxyAttribute
    var coverResId: Int = -1

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var clickCallback: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.item_pay_way

    override fun bindViewBinding(binding: ItemPayWayBinding): Unit = with(binding) {
        if (coverResId != -1) ivPayWay.setImageResource(coverResId)
        tvPayWay.text = title
        // Sets the selected state, not a checked state, so the box's look comes from its
        // state-based drawable.
        checkBox.isSelected = selected
        // The listener is set again on every bind, so a recycled row calls the callback of its
        // current model.
        root.setOnClickListener { clickCallback?.invoke() }
    }
}
