/*
 * Moshi model of a successful template response; its data array holds the templates.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OralPackingEnvelope(
    val data: List<OralPackingTemplate>,
)
