/*
 * A serializable snapshot of which extension edits a SKU allows; each capability flag is nullable,
 * so an unknown value stays distinct from false.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class PublicFigureExtensionSnapshot(
    val skuId: String,
    val canFigureExtend: Boolean? = null,
    val disableReasonText: String? = null,
    val canFaceSwap: Boolean? = null,
    val canChangeAction: Boolean? = null,
    val canChangeClothes: Boolean? = null,
    val canChangeBackground: Boolean? = null,
    val canChangeBackgroundClothes: Boolean? = null,
    val disableReasons: Map<String, String> = emptyMap()
)
