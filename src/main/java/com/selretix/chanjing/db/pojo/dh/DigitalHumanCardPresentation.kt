/*
 * Immutable data class whose only non-null fields are stableId, name and variantCount; the rest
 * may be null.
 */
package com.selretix.chanjing.db.pojo.dh

data class DigitalHumanCardPresentation(
    val stableId: String,
    val spuId: String?,
    val displaySkuId: String?,
    val displayPersonId: String?,
    val name: String,
    val previewUrl: String?,
    val variantCount: Int,
    val favoriteState: Boolean?,
)
