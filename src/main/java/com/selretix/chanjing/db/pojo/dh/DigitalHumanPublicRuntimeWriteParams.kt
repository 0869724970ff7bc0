package com.selretix.chanjing.db.pojo.dh

/**
 * 公共数字人运行态写入参数。
 */
data class DigitalHumanPublicRuntimeWriteParams(
    val person: PublicDigitalHumanPersonRuntimeUpdatePojo,
    val resolved: DigitalHumanResolvedModel,
    val figures: List<DigitalHumanFigureRosterUpdatePojo>,
    val isFigureRosterComplete: Boolean
)
