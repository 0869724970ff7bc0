/*
 * Pairs a ToolsWorkPrice with an AigcTpl that may be null, so both come back as one value.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

internal data class TemplatePricing(
    val price: ToolsWorkPrice,
    val tpl: AigcTpl?,
)
