/*
 * Bundles a PersonVideoPricingInput with an aspect ratio string, AigcModel.ParamValue fields keyed
 * by string, and a ToolsWorkPrice in one immutable value.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

internal data class PersonVideoPricing(
    val input: PersonVideoPricingInput,
    val aspectRatio: String,
    val fields: Map<String, AigcModel.ParamValue>,
    val price: ToolsWorkPrice,
)
