/*
 * Shows a focusable popup that spans the parent's width, is 108 dp tall, displays a given title
 * and description, and closes when the user touches outside it.
 */
package com.selretix.component.dh.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.PopupPermissionExplainBinding
import com.selretix.lib_base.util.ext.dpToPx

class PermissionExplainPopupWindow(context: Context, title: String, desc: String) :
    PopupWindow(
        PopupPermissionExplainBinding.inflate(LayoutInflater.from(context), null, false).root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        108.dpToPx(),
        true
    ) {
    init {

        // The layout was already inflated in the superclass call, so bind reuses that root instead
        // of inflating a second copy.
        val binding = PopupPermissionExplainBinding.bind(contentView)

        binding.tvPermission.text = title
        binding.tvPermissionDesc.text = desc

        isOutsideTouchable = true
        // Focus lets the popup take back presses and outside touches, so it can be dismissed.
        isFocusable = true
        animationStyle = R.style.popup_anim
    }
}
