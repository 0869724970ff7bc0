package com.selretix.chanjing.db.pojo.dh

/** 列表条目参数。 */
data class PublicDigitalHumanSpuFeedEntryParams(
    val spu: PublicDigitalHumanSpuListUpdatePojo,
    val skuHints: List<PublicDigitalHumanSkuHintPojo>,
)
