/*
 * Moshi model of a failed response body, carrying its message in error.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OralPackingHttpError(val error: String)
