/*
 * Draws the option at a given list index as a segmented choice, showing its optional tag and
 * disabled flag. The choice is marked selected when its value equals the row's selected value. A
 * remembered DynamicParamSelectActionSimple, passed through rememberThrottleClick, sends the
 * option's value to onSelect.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamOption

/** One segmented option (with its tag, if any) of a parameter row (DynamicParamSection). */
class DynamicParamTagItem(
    private val items: List<RenderParamOption>,
    private val item: RenderParamItem,
    private val compact: Boolean,
    private val itemWidth: Dp,
    private val onSelect: (AigcModel.ParamValue) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val option: RenderParamOption = items[index]
        val text = option.label
        // Blank labels fall back to the value's raw text for display.
        val content = if (text.isBlank()) {
            option.value.raw
        } else {
            text
        }
        val optionTag: AigcModelsList.Model.OptionTag? = option.tag
        val equal: Boolean = option.value == item.selectedValue
        val disabled: Boolean = option.disabled
        // In compact rows an option can grow from a 68dp minimum to fit its text; in other rows
        // each option takes exactly itemWidth.
        val modifier =
            if (compact) Modifier.widthIn(min = 68.dp) else Modifier.width(itemWidth)
        // Remembered per onSelect and option pair, so recomposition reuses the same action object
        // until either one changes.
        val remembered = remember(onSelect, option) { DynamicParamSelectActionSimple(onSelect, option) }
        val it = rememberThrottleClick(0L, remembered)
        invokeSegmentedParamOptionSimple(
            content,
            optionTag,
            equal,
            disabled,
            modifier,
            it
        )
    }
}
