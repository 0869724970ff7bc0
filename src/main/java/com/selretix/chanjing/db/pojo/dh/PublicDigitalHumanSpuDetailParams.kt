package com.selretix.chanjing.db.pojo.dh

/** SPU 详情更新参数。 */
data class PublicDigitalHumanSpuDetailParams(
    val spu: PublicDigitalHumanSpuDetailUpdatePojo,
    val skus: List<PublicDigitalHumanSkuRosterUpdatePojo>,
    val persons: List<DigitalHumanPersonIdentityUpsertPojo>,
    val figureRosters: List<DigitalHumanFigureRosterParams>,
)
