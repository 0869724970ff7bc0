/*
 * Pairs a SKU id with its SKU record and, when available, the resolved digital human model.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

data class PublicDetailAppearanceBinding(
    val skuId: String,
    val sku: PublicDigitalHumanSkuPojo,
    val pojo: DigitalHumanResolvedModel?,
)
