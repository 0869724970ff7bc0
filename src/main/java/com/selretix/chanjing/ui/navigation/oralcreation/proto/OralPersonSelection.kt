/*
 * Chosen person with optional figure, spu, sku, matched-audio and source-tab values; construction,
 * including JSON parsing, fails on a blank personId.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.proto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralPersonSelection(val personId: String, val figureId: String? = null, val spuId: String? = null, val skuId: String? = null, val matchedAudioId: String? = null, val matchedAudioSpeed: Double? = null, val sourceTab: String? = null) { init { require(personId.isNotBlank()) } }
