/*
 * Draws the option at a given list index as an aspect-ratio card. The card is marked selected when
 * its value equals the row's current value. Clicks go through a remembered
 * DynamicParamSelectAction, so onSelect receives that option's value.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamOption

/** One aspect-ratio card of a parameter row (DynamicParamSection). */
class DynamicParamSwatchItem(
    private val items: List<RenderParamOption>,
    private val item: RenderParamItem,
    private val onSelect: (AigcModel.ParamValue) -> Unit,
    private val compact: Boolean,
    private val itemWidth: Dp
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val option: RenderParamOption = items[index]
        // Compact rows use a fixed 63dp width, and other rows use the caller's itemWidth; the
        // height is 76dp either way.
        val modifier = Modifier.width(if (compact) 63.dp else itemWidth).height(76.dp)
        val text = option.label
        // A blank label, such as one of only spaces, falls back to the value's raw text.
        val content = if (text.isBlank()) {
            option.value.raw
        } else {
            text
        }
        val equal = option.value == item.selectedValue
        val disabled = option.disabled
        // Keyed on onSelect and option, so the action object is rebuilt only when either one
        // changes.
        val remembered = remember(onSelect, option) { DynamicParamSelectAction(onSelect, option) }
        val it = rememberThrottleClick(0L, remembered)
        invokeAspectRatioOptionCard(modifier, content, equal, disabled, it)
    }
}
