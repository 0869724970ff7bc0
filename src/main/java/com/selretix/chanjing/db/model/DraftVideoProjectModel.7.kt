/*
 * Describes a saved draft video-editing project as Moshi-serializable Kotlin classes, with the
 * project at the top and its effect clips and effect tracks nested inside it. Each class has a
 * generated adapter. Every property is nullable with a null default, so a JSON object missing any
 * key still decodes, and the absent values read as null. Nested types are reached only through the
 * top-level model's fields and lists, and no class holds behavior or shared state.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter reads Int fields such as duration strictly, so a JSON value with a
 * fraction or outside the Int range fails the whole decode instead of being rounded. Entries in
 * the List<Any?> fields come back as Moshi's generic maps, lists, strings, booleans and Doubles.
 */
@JsonClass(generateAdapter = true)
data class DraftVideoProjectModel(
    @Json(name = "audioTracks")
    val audioTracks: List<AudioTrack?>? = null,
    @Json(name = "clipAmounts")
    val clipAmounts: Int? = null,
    @Json(name = "cloudArgs")
    val cloudArgs: CloudArgs? = null,
    @Json(name = "coverPath")
    val coverPath: String? = null,
    @Json(name = "createTime")
    val createTime: String? = null,
    @Json(name = "currentFrame")
    val currentFrame: Int? = null,
    @Json(name = "duration")
    val duration: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "outputRatio")
    val outputRatio: Int? = null,
    @Json(name = "projectVersion")
    val projectVersion: String? = null,
    @Json(name = "scaleX")
    val scaleX: Double? = null,
    @Json(name = "scaleY")
    val scaleY: Double? = null,
    @Json(name = "showDashLine")
    val showDashLine: Boolean? = null,
    @Json(name = "showDiagramMode")
    val showDiagramMode: Int? = null,
    @Json(name = "timelineFilterAndAdjustClips")
    val timelineFilterAndAdjustClips: List<Any?>? = null,
    @Json(name = "timelinePictureMattingClips")
    val timelinePictureMattingClips: List<Any?>? = null,
    @Json(name = "timelineVideoFxClips")
    val timelineVideoFxClips: List<TimelineVideoFxClip?>? = null,
    @Json(name = "timelineVideoFxTracks")
    val timelineVideoFxTracks: List<TimelineVideoFxTrack>? = null,
    @Json(name = "updateTime")
    val updateTime: String? = null,
    @Json(name = "videoTracks")
    val videoTracks: List<VideoTrack>? = null,
    @Json(name = "waveformPointPerSecond")
    val waveformPointPerSecond: Int? = null
) {
    // Only modelId maps to a JSON key spelled differently from the property, model_id, so changing
    // that annotation changes which key is read and written.
    @JsonClass(generateAdapter = true)
    data class CloudArgs(
        @Json(name = "cloudType")
        val cloudType: Int? = null,
        @Json(name = "model_id")
        val modelId: String? = null
    )

    // Data-class equality here includes attachment, whose class is not a data class and has no
    // properties. Two clips decoded from identical JSON with a non-null attachment therefore
    // compare unequal.
    @JsonClass(generateAdapter = true)
    data class TimelineVideoFxClip(
        @Json(name = "attachment")
        val attachment: Attachment? = null,
        @Json(name = "clipSubType")
        val clipSubType: Int? = null,
        @Json(name = "clipType")
        val clipType: String? = null,
        @Json(name = "createTag")
        val createTag: String? = null,
        @Json(name = "desc")
        val desc: String? = null,
        @Json(name = "fxParams")
        val fxParams: List<VideoTrack.ClipInfo.VideoFx.FxParam>? = null,
        @Json(name = "inPoint")
        val inPoint: Long? = null,
        @Json(name = "index")
        val index: Int? = null,
        @Json(name = "indicate")
        val indicate: String? = null,
        @Json(name = "intensity")
        val intensity: Double? = null,
        @Json(name = "isIgnoreBackground")
        val isIgnoreBackground: Boolean? = null,
        @Json(name = "isInverseRegion")
        val isInverseRegion: Boolean? = null,
        @Json(name = "isRegional")
        val isRegional: Boolean? = null,
        @Json(name = "keyFrameProcessor")
        val keyFrameProcessor: KeyFrameProcessor? = null,
        @Json(name = "outPoint")
        val outPoint: Long? = null,
        @Json(name = "regionalFeatherWidth")
        val regionalFeatherWidth: Int? = null,
        @Json(name = "subType")
        val subType: String? = null,
        @Json(name = "type")
        val type: String? = null,
        @Json(name = "zValue")
        val zValue: Double? = null
    ) {
        // With no properties, Moshi by default skips every key inside an attachment object and
        // writes it back as an empty object, so its contents do not survive a decode-then-encode
        // round trip.
        @JsonClass(generateAdapter = true)
        class Attachment

        // The wrapper is a data class, but its equality still depends on the identity-compared
        // KeyFrameMap.
        @JsonClass(generateAdapter = true)
        data class KeyFrameProcessor(
            @Json(name = "keyFrameMap")
            val keyFrameMap: KeyFrameMap? = null
        ) {
            /**
             * Like Attachment, it keeps no keys, so any keyframe map decodes to an empty instance
             * and serializes as an empty object.
             */
            @JsonClass(generateAdapter = true)
            class KeyFrameMap
        }
    }

    // Equality again includes an identity-compared Attachment, and index and zValue are stored as
    // read, with no ordering enforced between tracks.
    @JsonClass(generateAdapter = true)
    data class TimelineVideoFxTrack(
        @Json(name = "attachment")
        val attachment: Attachment? = null,
        @Json(name = "clipInfos")
        val clipInfos: List<ClipInfo>? = null,
        @Json(name = "filterAndAdjustClips")
        val filterAndAdjustClips: List<Any?>? = null,
        @Json(name = "index")
        val index: Int? = null,
        @Json(name = "show")
        val show: Boolean? = null,
        @Json(name = "type")
        val type: String? = null,
        @Json(name = "volume")
        val volume: Double? = null,
        @Json(name = "zValue")
        val zValue: Double? = null
    ) {
        /**
         * This is a type separate from the clip's Attachment, though both drop any keys they
         * receive.
         */
        @JsonClass(generateAdapter = true)
        class Attachment
    }
}
