/*
 * Holds an aggregate's identity and kind, with display fields that default to empty strings or
 * zero when omitted.
 */
package com.selretix.chanjing.db.pojo.dh

/**
 * The placeholder check treats kind "unavailable", key "unavailable:" plus reportedId, and a null
 * canonicalSpuId as unavailable.
 */
data class EditorPublicAggregatePojo(
    val aggregateKey: String,
    val reportedId: String,
    val canonicalSpuId: String?,
    val kind: String,
    val name: String = "",
    val url: String = "",
    val picUrl: String = "",
    val webpUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val gender: String = "",
    val grade: Int = 0,
) {
    companion object
}
