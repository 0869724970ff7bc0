/*
 * Describes a video project's JSON shape for Moshi: a top-level model with an untyped attachment
 * map, plus nested track, clip and effect types, each with its own generated adapter. The nesting
 * only scopes names, since no type holds a field or list of the next level, so each class is
 * parsed on its own. Every property is nullable with a null default, so absent keys decode to null
 * instead of failing.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi decodes the untyped attachment map into plain maps, lists, strings, booleans and doubles,
 * so whole-number values arrive as Double.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    @Json(name = "attachment") val attachment: Map<String, Any>? = null
) {

    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "createTag") val createTag: String? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "type") val type: String? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class Attachment(
            @Json(name = "subType") val subType: String? = null,
        )

        /**
         * The attachment property here resolves to VideoTrack.Attachment, which carries only
         * subType. ClipInfo does not appear inside VideoTrack.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "attachment") val attachment: Attachment? = null,
            @Json(name = "createTag") val createTag: String? = null,
            @Json(name = "inPoint") val inPoint: Long? = null,
            @Json(name = "index") val index: Int? = null,
            @Json(name = "outPoint") val outPoint: Long? = null,
            @Json(name = "type")
            val type: String? = null
        ) {

            @JsonClass(generateAdapter = true)
            data class VideoFx(
                @Json(name = "attachment") val attachment: Attachment? = null,
                @Json(name = "classType") val classType: String? = null,
                @Json(name = "createTag") val createTag: String? = null,
                @Json(name = "desc") val desc: String? = null,
                @Json(name = "extraTag") val extraTag: String? = null,
                @Json(name = "filterMask") val filterMask: Boolean? = null,
                @Json(name = "fxParams") val fxParams: Map<String, FxParam>? = null,
                @Json(name = "inPoint") val inPoint: Long? = null,
                @Json(name = "inPointInClip") val inPointInClip: Long? = null,
                @Json(name = "index") val index: Int? = null,
                @Json(name = "intensity") val intensity: Double? = null,
                @Json(name = "isRegional") val isRegional: Boolean? = null,
                @Json(name = "mKeyFrameHolder") val mKeyFrameHolder: KeyFrameHolder? = null,
                @Json(name = "outPoint") val outPoint: Long? = null,
                @Json(name = "outPointInClip") val outPointInClip: Long? = null,
                @Json(name = "subType") val subType: String? = null,
                @Json(name = "type") val type: String? = null,
            ) {

                /**
                 * VideoFx.attachment uses this nested class rather than VideoTrack.Attachment, so
                 * an effect's attachment can also carry createTag.
                 */
                @JsonClass(generateAdapter = true)
                data class Attachment(
                    @Json(name = "subType") val subType: String? = null,
                    @Json(name = "createTag") val createTag: String? = null
                )
            }
        }
    }
}
