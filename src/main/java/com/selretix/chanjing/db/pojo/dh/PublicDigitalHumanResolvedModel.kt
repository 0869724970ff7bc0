/*
 * Ties SKU, person and optional SPU ids to one resolved runtime model.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanResolvedModel(
    val spuId: String?,
    val skuId: String,
    val personId: String,
    val runtime: DigitalHumanResolvedModel,
)
