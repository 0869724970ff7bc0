/*
 * Binds one beauty parameter row. The title colour follows selection, and the icon's selected
 * state follows it too when resId is positive. One mask marks an unselected parameter whose value
 * is set, another marks the selected row, and a root click calls the stored callback.
 */
package com.selretix.component.dh.v.beauty.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.LayoutItemBeautyParamBinding

@EpoxyModelClass
abstract class BeautyParamModel : ViewBindingEpoxyModelWithHolder<LayoutItemBeautyParamBinding>() {

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var paramValue: Float = 0f

    @EpoxyAttribute
    var resId: Int = 0

    @EpoxyAttribute
    var clickCallback: (() -> Unit)? = null

    @EpoxyAttribute
    var title: String = ""

    override fun getDefaultLayout(): Int = R.layout.layout_item_beauty_param

    override fun bindViewBinding(binding: LayoutItemBeautyParamBinding): Unit = with(binding) {
        tvTitle.text = title

        val textColor = if (selected) root.context.getColor(R.color.beauty_param_title_selected)
        else root.context.getColor(R.color.selected_accent)
        tvTitle.setTextColor(textColor)
        if (resId > 0) {
            ivBeautyParam.setImageResource(resId)
            ivBeautyParam.isSelected = selected
        }
        // Shown only when the row is not selected and paramValue is at least 0.01 away from zero.
        // An unselected row with 0.5 shows it; a row with 0.005, or any selected row, hides it.
        ivEnableMask.visibility =
            if (((paramValue <= -0.01f || paramValue >= 0.01f) && !selected).not()
            ) View.GONE else View.VISIBLE
        ivSelectedMask.visibility = if (selected) View.VISIBLE else View.GONE
        root.setOnClickListener { clickCallback?.invoke() }
    }

}
