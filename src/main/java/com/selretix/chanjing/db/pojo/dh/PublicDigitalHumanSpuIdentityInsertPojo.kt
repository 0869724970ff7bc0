package com.selretix.chanjing.db.pojo.dh

/** 插入参数：仅含 `spuId`。 */
data class PublicDigitalHumanSpuIdentityInsertPojo(
    val spuId: String,
)
