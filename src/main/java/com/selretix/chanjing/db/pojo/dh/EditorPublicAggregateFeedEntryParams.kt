package com.selretix.chanjing.db.pojo.dh

/** 公共聚合广场条目：聚合、成员关系及成员人物。 */
data class EditorPublicAggregateFeedEntryParams(
    val aggregate: EditorPublicAggregatePojo,
    val members: List<EditorPublicAggregatePersonPojo>,
    val persons: List<DigitalHumanEditorListUpdatePojo>
)
