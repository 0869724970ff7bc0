/*
 * Holds one read-only result row that ties a SKU to its optional SPU and its person, together with
 * name, media, size, gender, type, grade and status fields.
 */
package com.selretix.chanjing.db.pojo.dh

/**
 * Only skuId, personId, resolvedName, agencyStatus and transparentStatus are non-null, so readers
 * must handle null in every other field.
 */
data class PublicDigitalHumanResolvedRow(
    val spuId: String?,
    val skuId: String,
    val personId: String,
    val resolvedName: String,
    val resolvedUrl: String?,
    val resolvedPicUrl: String?,
    val resolvedWebpUrl: String?,
    val resolvedWidth: Int?,
    val resolvedHeight: Int?,
    val resolvedDefaultAudioManId: String?,
    val resolvedGender: String?,
    val personType: String?,
    val digitalPersonType: Int?,
    val runtimeType: String?,
    val grade: Int?,
    val agencyStatus: Int,
    val transparentStatus: Int,
    val transparentTaskId: String?
)
