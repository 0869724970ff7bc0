/*
 * Short SKU summary whose name, picUrl and circleViewUrl default to empty strings when omitted.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSkuHintPojo(
    val skuId: String,
    val spuId: String,
    val name: String = "",
    val picUrl: String = "",
    val circleViewUrl: String = ""
)
