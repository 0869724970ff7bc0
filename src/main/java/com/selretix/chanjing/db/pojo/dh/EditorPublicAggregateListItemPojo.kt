package com.selretix.chanjing.db.pojo.dh

/** 编辑器公共聚合列表的展示行。 */
data class EditorPublicAggregateListItemPojo(
    val aggregate: EditorPublicAggregatePojo,
    val presentation: DigitalHumanCardPresentation
)
