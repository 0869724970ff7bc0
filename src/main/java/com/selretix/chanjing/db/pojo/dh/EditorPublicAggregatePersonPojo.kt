/*
 * Ties one person to an aggregate key and gives its memberOrder position.
 */
package com.selretix.chanjing.db.pojo.dh

/** 公共聚合广场中的单个人物成员。 */
data class EditorPublicAggregatePersonPojo(
    val aggregateKey: String,
    val personId: String,
    val memberOrder: Int
) {
    /**
     * The companion object is empty but can be a target for companion extension functions.
     */
    companion object
}
