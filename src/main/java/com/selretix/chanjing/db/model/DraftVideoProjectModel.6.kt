/*
 * Declares Moshi-mapped JSON shapes for a draft video project, a theme record and a timeline
 * effect record; every field is nullable with a null default, so a missing key decodes to null.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DraftVideoProjectModel {
    /**
     * Starts as a Theme with every field null.
     */
    private val theme: Theme = Theme()
    @JsonClass(generateAdapter = true)
    data class Theme(
        @Json(name = "themeId")
        val themeId: String? = null,
        @Json(name = "themeName")
        val themeName: String? = null,
        @Json(name = "themeVersion")
        val themeVersion: String? = null,
        @Json(name = "themeData")
        val themeData: Any? = null,
    )

    @JsonClass(generateAdapter = true)
    data class TimelineVideoFx(
        @Json(name = "classType")
        val classType: String? = null,
        @Json(name = "desc")
        val desc: String? = null,
        @Json(name = "fxParams")
        val fxParams: List<VideoTrack.ClipInfo.VideoFx.FxParam>? = null,
        @Json(name = "index")
        val index: Int? = null,
        @Json(name = "intensity")
        val intensity: Double? = null,
        @Json(name = "subType")
        val subType: String? = null,
        @Json(name = "type")
        val type: String? = null,
    )
}
