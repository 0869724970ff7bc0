/*
 * Groups a price target, a model contract, parameter values under string keys and an optional
 * reference; two inputs with equal fields compare equal.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageModelContract
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference

data class TextImagePriceInput(
    val target: TextImagePriceTarget,
    val contract: TextImageModelContract,
    val params: Map<String, AigcModel.ParamValue>,
    val reference: TextImageReference?,
)
