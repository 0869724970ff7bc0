/*
 * Builds the per-index content lambda for a lazy list of render parameters.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp

/**
 * Each index renders its item's dynamic section; the change handler is remembered per view model
 * and item, so it is rebuilt only when either one changes.
 */
internal fun RenderParamItemContent(
    items: List<RenderParamItem>,
    vm: AigcVideoGenerateRp,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val onChange = remember(vm, item) { vm.paramChangeHandler(item) }
    DynamicParamSection(item, onChange)
}
