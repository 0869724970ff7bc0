package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamOption

class DynamicParamTagItem(
    private val items: List<RenderParamOption>,
    private val item: RenderParamItem,
    private val compact: Boolean,
    private val itemWidth: Dp,
    private val onSelect: (AigcModel.ParamValue) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Mark which of scope and index changed; skip when neither did.
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when the masked bits equal 146, meaning both scope and index
        // report unchanged. Any other value recomposes the tag.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039820996,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            // index must lie within items. Otherwise this throws.
            val option: RenderParamOption = items[index]
            composer.startReplaceGroup(-2036800304)
            val text = option.label
            // A label that is empty or only whitespace falls back to the raw value.
            val content = if (text.isBlank()) {
                option.value.raw
            } else {
                text
            }
            val optionTag: AigcModelsList.Model.OptionTag = option.tag
            // The tag is shown as selected by value equality with the item's selectedValue.
            val equal: Boolean = option.value == item.selectedValue
            val disabled: Boolean = option.disabled
            // In compact mode a tag can grow from a 68dp minimum. Otherwise every tag is exactly
            // itemWidth wide.
            val modifier =
                if (compact) Modifier.widthIn(min = 68.dp) else Modifier.width(itemWidth)
            val select = onSelect
            // The plain `or` ensures both changed() calls run on every pass, so the composer's
            // slots stay in step.
            val invalid = composer.changed(select) or composer.changed(option)
            var remembered = composer.rememberedValue()
            // The click action is rebuilt when onSelect or the option changes. Otherwise the
            // remembered instance is reused.
            if (invalid || remembered === Composer.Empty) {
                remembered = DynamicParamSelectActionSimple(select, option)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val it = rememberThrottleClick(0L, remembered as () -> Unit, composer, 0, 1)
            invokeSegmentedParamOptionSimple(
                content,
                optionTag,
                equal,
                disabled,
                modifier,
                it,
                composer
            )
            // This closes the startReplaceGroup above and must run before the trace ends.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
