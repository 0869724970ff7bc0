/*
 * Holds one digital human's runtime fields for an upsert. Only id and name must be given; the
 * optional fields default to null.
 */
package com.selretix.chanjing.db.pojo.dh

/**
 * If the caller omits them, agencyStatus and transparentStatus are -1 and isCustom is false.
 */
data class DigitalHumanRuntimeUpsertPojo(
    val id: String,
    val name: String,
    val url: String? = null,
    val picUrl: String? = null,
    val webpUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val audioManId: String? = null,
    val defaultAudioManId: String? = null,
    val gender: String? = null,
    val personType: String? = null,
    val grade: Int? = null,
    val digitalPersonType: Int? = null,
    val type: String? = null,
    val agencyStatus: Int = -1,
    val transparentStatus: Int = -1,
    val transparentTaskId: String? = null,
    val isCustom: Boolean = false
)
