/*
 * Maps the saved JSON of a video editing project onto immutable Kotlin data classes that Moshi
 * reads and writes through generated adapters. The root model holds identifiers, paths, timing and
 * flags. Its projectContent points to a ProjectContent that groups the audio track, the
 * filter-and-adjust track and the timeline tracks. Every property is nullable with a null default,
 * so a missing or null key decodes to null instead of failing, and readers must null-check each
 * level. Loosely typed parts (Map<String, Any>, List<Any>) stay as Moshi's generic maps, lists,
 * strings, doubles and booleans.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    @Json(name = "attachment") val attachment: Map<String, Any>? = null,
    @Json(name = "checkTranscoder") val checkTranscoder: String? = null,
    @Json(name = "contentAttachment") val contentAttachment: Map<String, Any>? = null,
    @Json(name = "coverPath") val coverPath: String? = null,
    @Json(name = "createTag") val createTag: String? = null,
    @Json(name = "createTime") val createTime: Long? = null,
    @Json(name = "dataVersion") val dataVersion: Int? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "mContentAttachment") val mContentAttachment: MContentAttachment? = null,
    @Json(name = "materialRootPath") val materialRootPath: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "projectContent") val projectContent: ProjectContent? = null,
    @Json(name = "projectDuration") val projectDuration: Long? = null,
    @Json(name = "projectFirstName") val projectFirstName: String? = null,
    @Json(name = "projectId") val projectId: String? = null,
    @Json(name = "projectNewId") val projectNewId: String? = null,
    @Json(name = "useDubbing") val useDubbing: Boolean? = null
) {
    /**
     * Holds one audio track with its track-level volume and zValue. clipInfos is declared
     * List<Any>, so each entry decodes as a generic map rather than as a ClipInfo. Getting typed
     * clips means converting those maps in a separate step.
     */
    @JsonClass(generateAdapter = true)
    data class AudioTrack(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "createTag") val createTag: String? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "volume") val volume: Double? = null,
        @Json(name = "zValue") val zValue: Double? = null,
        @Json(name = "clipInfos") val clipInfos: List<Any>? = null
    ) {
        /**
         * Holds the fields of one audio clip as stored in JSON. Here attachment resolves to the
         * Attachment nested just below. The lists audioFxList and recordArray, and the keyFrameMap
         * values, stay generic, with their numbers as Double.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "addIndex") val addIndex: Int? = null,
            @Json(name = "attachment") val attachment: Attachment? = null,
            @Json(name = "audioFxList") val audioFxList: List<Any>? = null,
            @Json(name = "audioType") val audioType: Int? = null,
            @Json(name = "createTag") val createTag: String? = null,
            @Json(name = "drawText") val drawText: String? = null,
            @Json(name = "fadeInDuration") val fadeInDuration: Long? = null,
            @Json(name = "fadeOutDuration") val fadeOutDuration: Long? = null,
            @Json(name = "filePath") val filePath: String? = null,
            @Json(name = "id") val id: Int? = null,
            @Json(name = "inPoint") val inPoint: Long? = null,
            @Json(name = "index") val index: Int? = null,
            @Json(name = "keepAudioPitch") val keepAudioPitch: Boolean? = null,
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
            @Json(name = "leftVolumeGain") val leftVolumeGain: Double? = null,
            @Json(name = "originalDuration") val originalDuration: Long? = null,
            @Json(name = "outPoint") val outPoint: Long? = null,
            @Json(name = "recordArray") val recordArray: List<Any>? = null,
            @Json(name = "resourceId") val resourceId: String? = null,
            @Json(name = "rightVolumeGain") val rightVolumeGain: Double? = null,
            @Json(name = "speed") val speed: Double? = null,
            @Json(name = "trackIndex") val trackIndex: Int? = null,
            @Json(name = "trimIn") val trimIn: Long? = null,
            @Json(name = "trimOut") val trimOut: Long? = null,
            @Json(name = "type") val type: String? = null,
            @Json(name = "volume") val volume: Double? = null,
            @Json(name = "zValue") val zValue: Double? = null
        ) {
            // Holds only a createTag. Nesting it here keeps it apart from the other same-named
            // Attachment classes in this model.
            @JsonClass(generateAdapter = true)
            data class Attachment(
                @Json(name = "createTag") val createTag: String? = null
            )
        }
    }

    /**
     * Describes a track whose filterAndAdjustClips entries are decoded into typed
     * FilterAndAdjustClip objects. Its clipInfos stays a generic list, as on the audio track.
     */
    @JsonClass(generateAdapter = true)
    data class FilterAndAdjustTimelineTrack(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "clipInfos") val clipInfos: List<Any>? = null,
        @Json(name = "createTag") val createTag: String? = null,
        @Json(name = "filterAndAdjustClips") val filterAndAdjustClips: List<FilterAndAdjustClip>? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "show") val show: Boolean? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "volume") val volume: Double? = null,
        @Json(name = "zValue") val zValue: Double? = null
    ) {
        /**
         * Has the same single-createTag shape. FilterAndAdjustClip below also resolves its
         * attachment field to this class, because it is a sibling nested in the same track.
         */
        @JsonClass(generateAdapter = true)
        data class Attachment(
            @Json(name = "createTag") val createTag: String? = null
        )

        /**
         * Describes one filter or adjustment clip on the track. filterAndAdjustClipInfos maps each
         * JSON object key to a FilterAndAdjustClipInfo, and the keys stay strings even when they
         * look numeric.
         */
        @JsonClass(generateAdapter = true)
        data class FilterAndAdjustClip(
            @Json(name = "attachment") val attachment: Attachment? = null,
            @Json(name = "createTag") val createTag: String? = null,
            @Json(name = "filterAndAdjustClipInfos") val filterAndAdjustClipInfos: Map<String, FilterAndAdjustClipInfo>? = null,
            @Json(name = "inPoint") val inPoint: Long? = null,
            @Json(name = "index") val index: Int? = null,
            @Json(name = "indicate") val indicate: String? = null,
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
            @Json(name = "outPoint") val outPoint: Long? = null,
            @Json(name = "text") val text: String? = null,
            @Json(name = "trackIndex") val trackIndex: Int? = null,
            @Json(name = "type") val type: String? = null,
            @Json(name = "zValue") val zValue: Double? = null
        )

    }

}

/**
 * Declared at top level, so it names the track types by their full VideoProjectModel path. Each of
 * its three tracks may be absent independently and then decodes to null.
 */
@JsonClass(generateAdapter = true)
data class ProjectContent(
    @Json(name = "audioTrack") val audioTrack: VideoProjectModel.AudioTrack? = null,
    @Json(name = "filterAndAdjustTimelineTrack") val filterAndAdjustTimelineTrack: VideoProjectModel.FilterAndAdjustTimelineTrack? = null,
    @Json(name = "timelineTracks") val timelineTracks: TimelineTracks? = null
)
