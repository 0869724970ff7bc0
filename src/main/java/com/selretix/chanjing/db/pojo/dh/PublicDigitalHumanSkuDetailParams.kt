/*
 * Bundles the ids of one SKU with separate SKU, person and figure roster update payloads; spuId
 * alone may be null.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSkuDetailParams(
    val skuId: String,
    val spuId: String?,
    val personId: String,
    val sku: PublicDigitalHumanSkuEditorUpdatePojo,
    val person: PublicDigitalHumanPersonRuntimeUpdatePojo,
    val figureRoster: DigitalHumanFigureRosterParams
)
